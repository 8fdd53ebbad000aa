/*
 * Mutable property reference that reads and writes the String platform of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldPlatform : MutablePropertyReference1Impl(CheckIns::class.java, "platform", "getPlatform()Ljava/lang/String;") {
    override fun get(receiver: Any) = (receiver as CheckIns).platform

    /**
     * A null or non-String value fails the cast and throws, leaving platform unchanged.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).platform = value as String
    }

}
