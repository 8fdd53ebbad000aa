package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel.eventsList, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelEventsListField : MutablePropertyReference1Impl(StoredChannel::class.java, "eventsList", "getEventsList()Lio/realm/kotlin/types/RealmList;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel).eventsList

    /**
     * T is inferred as eventsList's type; erasure means only RealmList itself is checked on
     * assignment, never the element type.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel).eventsList = castToPropertyType(value)
    }

    // Generic so the cast takes the property's own RealmList type.
    @Suppress("UNCHECKED_CAST")
    private fun <T> castToPropertyType(value: Any?): T = value as T
}
