/*
 * Lets generic code read and write StoredRsvp.name on any receiver through one property reference
 * object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpNameField : MutablePropertyReference1Impl(StoredRsvp::class.java, "name", "getName()Ljava/lang/String;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).name

  /**
   * Accepts null; a non-String value throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).name = value as String?
  }
}
