/*
 * Lets generic code read and write StoredRsvp.about on any receiver through one property reference
 * object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpAboutField : MutablePropertyReference1Impl(StoredRsvp::class.java, "about", "getAbout()Ljava/lang/String;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp).about

  /**
   * Accepts null; a non-String value throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp).about = value as String?
  }
}
