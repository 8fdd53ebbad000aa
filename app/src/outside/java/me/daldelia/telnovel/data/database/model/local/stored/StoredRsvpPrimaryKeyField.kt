/*
 * Lets generic code read and write StoredRsvp._id through one property reference object, with the
 * same name and getter signature as StoredRsvpIdField.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpPrimaryKeyField : MutablePropertyReference1Impl(StoredRsvp::class.java, "_id", "get_id()I") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp)._id

  /**
   * Numbers are narrowed with toInt; null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp)._id = (value as Number).toInt()
  }
}
