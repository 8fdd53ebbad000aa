/*
 * Lets generic code read and write StoredRsvp.type, an Int, through one property reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpTypeField : MutablePropertyReference1Impl(StoredRsvp::class.java, "type", "getType()I") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).type

  /**
   * Any Number is narrowed with toInt, so 7L stores 7; null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).type = (value as Number).toInt()
  }
}
