/*
 * Lets generic code read and write StoredRsvp._partition on any receiver through one property
 * reference object.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StoredRsvpPartitionField : MutablePropertyReference1Impl(StoredRsvp::class.java, "_partition", "get_partition()Ljava/lang/String;") {
  override fun get(receiver: Any?): Any? = (receiver as StoredRsvp)._partition

  /**
   * Unlike the nullable String fields, this cast is to non-null String, so null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as StoredRsvp)._partition = value as String
  }
}
