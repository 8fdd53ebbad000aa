package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel._id, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelIdField : MutablePropertyReference1Impl(StoredChannel::class.java, "_id", "get_id()I", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel)._id

    /**
     * Any Number is narrowed with toInt, so a Long keeps only its low 32 bits: 4294967297 becomes
     * 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel)._id = (value as Number).toInt()
    }
}
