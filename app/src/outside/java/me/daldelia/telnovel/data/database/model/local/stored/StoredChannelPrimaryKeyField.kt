package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel._id, used as the Realm companion's io_realm_kotlin_primaryKey.
internal object StoredChannelPrimaryKeyField : MutablePropertyReference1Impl(StoredChannel::class.java, "_id", "get_id()I", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel)._id

    /**
     * Any Number is narrowed to Int, so 4294967297L keeps only its low 32 bits and becomes 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel)._id = (value as Number).toInt()
    }
}
