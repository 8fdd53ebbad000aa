/*
 * Lets generic code read and write StoredRsvp.amount, a Double, through one property reference
 * object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpAmountField : MutablePropertyReference1Impl(StoredRsvp::class.java, "amount", "getAmount()D") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).amount

  /**
   * Any Number is accepted and widened, so an Int 3 is stored as 3.0; null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).amount = (value as Number).toDouble()
  }
}
