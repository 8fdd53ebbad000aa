/*
 * Reads and writes StoredChannel.nameLowerCase through a property reference whose descriptor names
 * a getter returning String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel.nameLowerCase, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelNameLowerCaseField : MutablePropertyReference1Impl(StoredChannel::class.java, "nameLowerCase", "getNameLowerCase()Ljava/lang/String;", 0) {

    /**
     * A receiver that is not a StoredChannel, null included, makes this cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as StoredChannel).nameLowerCase

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel).nameLowerCase = value as String
    }
}
