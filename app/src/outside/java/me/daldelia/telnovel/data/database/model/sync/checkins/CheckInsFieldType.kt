/*
 * Mutable property reference that reads and writes the String type of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldType : MutablePropertyReference1Impl(CheckIns::class.java, "type", "getType()Ljava/lang/String;") {
    override fun get(receiver: Any) = (receiver as CheckIns).type

    /**
     * A null or non-String value fails the cast and throws, leaving type unchanged.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).type = value as String
    }

}
