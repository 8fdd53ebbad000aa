/*
 * Lets generic code read and write StoredRsvp.displayName on any receiver through one property
 * reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpDisplayNameField : MutablePropertyReference1Impl(StoredRsvp::class.java, "displayName", "getDisplayName()Ljava/lang/String;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).displayName

  /**
   * Accepts null; a non-String value throws ClassCastException before anything is assigned.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).displayName = value as String?
  }
}
