/*
 * Lets generic code read and write StoredRsvp.typeText on any receiver through one property
 * reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpTypeTextField : MutablePropertyReference1Impl(StoredRsvp::class.java, "typeText", "getTypeText()Ljava/lang/String;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).typeText

  /**
   * The cast is to non-null String, so null throws here.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).typeText = value as String
  }
}
