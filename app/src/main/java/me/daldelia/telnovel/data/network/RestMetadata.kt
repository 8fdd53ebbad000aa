/*
 * Shared constants: the platform name and a 100 by 100 thumbnail size.
 */
package me.daldelia.telnovel.data.network

class RestMetadata {
    companion object {
        val PLATFORM = "android"
        val THUMB_WIDTH = 100
        val THUMB_HEIGHT = 100
    }
}
