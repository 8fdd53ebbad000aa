/*
 * Marker whose instance ErrorHelper.parseMonolithError hands to Retrofit's converter lookup.
 */
package me.daldelia.telnovel.data.network

internal class MonolithErrorConverter : Annotation
