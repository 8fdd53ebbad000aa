/*
 * Marker whose instance ErrorHelper.parseError hands to Retrofit's converter lookup.
 */
package me.daldelia.telnovel.data.network

internal class ErrorConverter : Annotation
