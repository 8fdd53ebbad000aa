/*
 * Lets generic code read and write StoredRsvp.validUntil, a RealmInstant, on any receiver through
 * one property reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import h4.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpValidUntilField : MutablePropertyReference1Impl(StoredRsvp::class.java, "validUntil", "getValidUntil()Lio/realm/kotlin/types/RealmInstant;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).validUntil

  /**
   * Accepts null; any value that is not a RealmInstant throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).validUntil = value as RealmInstant?
  }
}
