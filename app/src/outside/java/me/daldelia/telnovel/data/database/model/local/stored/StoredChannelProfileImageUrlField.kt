/*
 * Reads and writes StoredChannel.profileImageUrl through a property reference whose descriptor
 * names a getter returning String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel.profileImageUrl, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelProfileImageUrlField : MutablePropertyReference1Impl(StoredChannel::class.java, "profileImageUrl", "getProfileImageUrl()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel).profileImageUrl

    /**
     * The receiver must be a StoredChannel, and a null value fails the non-null String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel).profileImageUrl = value as String
    }
}
