/*
 * Lets generic code read and write the Boolean StoredRsvp.isPrepaid on any receiver through one
 * property reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpPrepaidField : MutablePropertyReference1Impl(StoredRsvp::class.java, "isPrepaid", "isPrepaid()Z") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).isPrepaid

  /**
   * Only a non-null Boolean passes the cast; null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).isPrepaid = value as Boolean
  }
}
