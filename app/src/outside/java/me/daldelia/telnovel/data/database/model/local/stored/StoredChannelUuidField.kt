/*
 * Reads and writes StoredChannel.uuid through a property reference whose descriptor names a getter
 * returning String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel.uuid, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelUuidField : MutablePropertyReference1Impl(StoredChannel::class.java, "uuid", "getUuid()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel).uuid

    /**
     * A null or non-String value throws before uuid changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel).uuid = value as String
    }
}
