/*
 * Reflective accessor for StoredBuyer's profileImageUrl; set needs a non-null String value and a
 * StoredBuyer receiver, since both are cast before assignment.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ProfileImageUrlFieldRef : MutablePropertyReference1Impl(StoredBuyer::class.java, "profileImageUrl", "getProfileImageUrl()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer).profileImageUrl
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer).profileImageUrl = value as String
    }
}
