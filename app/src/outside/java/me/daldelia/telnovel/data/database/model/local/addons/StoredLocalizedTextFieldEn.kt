/*
 * Reads and writes StoredLocalizedText.en through a mutable property reference, casting the
 * untyped receiver and value on every call.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Realm field accessor for [StoredLocalizedText.en]. */
internal object StoredLocalizedTextFieldEn : MutablePropertyReference1Impl(StoredLocalizedText::class, "en", "getEn()Ljava/lang/String;") {
  override fun get(obj: Any): String? = (obj as StoredLocalizedText).en

  /**
   * Null is accepted and stored as is; any other non-String value fails the cast.
   */
  override fun set(obj: Any, value: Any?) {
    (obj as StoredLocalizedText).en = value as String?
  }
}
