/*
 * Mutable property reference that reads and writes the String version of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldVersion : MutablePropertyReference1Impl(CheckIns::class.java, "version", "getVersion()Ljava/lang/String;") {
    override fun get(receiver: Any) = (receiver as CheckIns).version

    /**
     * A null or non-String value fails the cast and throws, leaving version unchanged.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).version = value as String
    }

}
