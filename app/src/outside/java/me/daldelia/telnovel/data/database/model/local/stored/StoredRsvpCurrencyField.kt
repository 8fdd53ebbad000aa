/*
 * Lets generic code read and write StoredRsvp.currency on any receiver through one property
 * reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpCurrencyField : MutablePropertyReference1Impl(StoredRsvp::class.java, "currency", "getCurrency()Ljava/lang/String;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).currency

  /**
   * Accepts null; any non-String value throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).currency = value as String?
  }
}
