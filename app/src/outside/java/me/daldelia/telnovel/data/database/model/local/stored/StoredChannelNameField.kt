/*
 * Reads and writes StoredChannel.name through a property reference whose descriptor names a getter
 * returning String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel.name, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelNameField : MutablePropertyReference1Impl(StoredChannel::class.java, "name", "getName()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel).name

    /**
     * A null or non-String value fails the cast before name is assigned.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel).name = value as String
    }
}
