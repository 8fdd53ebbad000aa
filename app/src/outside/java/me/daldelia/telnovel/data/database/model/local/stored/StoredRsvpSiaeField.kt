/*
 * Lets generic code read and write the Boolean StoredRsvp.isSiae on any receiver through one
 * property reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpSiaeField : MutablePropertyReference1Impl(StoredRsvp::class.java, "isSiae", "isSiae()Z") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).isSiae

  /**
   * Only a non-null Boolean passes the cast; null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).isSiae = value as Boolean
  }
}
