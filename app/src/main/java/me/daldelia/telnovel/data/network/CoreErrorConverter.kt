/*
 * Marker whose instance ErrorHelper.parseCoreError hands to Retrofit's converter lookup.
 */
package me.daldelia.telnovel.data.network

internal class CoreErrorConverter : Annotation
