/*
 * Reads and writes StoredLocalizedText.fr through a mutable property reference, casting the
 * untyped receiver and value on every call.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Realm field accessor for [StoredLocalizedText.fr]. */
internal object StoredLocalizedTextFieldFr : MutablePropertyReference1Impl(StoredLocalizedText::class, "fr", "getFr()Ljava/lang/String;") {
  override fun get(obj: Any): String? = (obj as StoredLocalizedText).fr

  /**
   * A receiver that is not a StoredLocalizedText, or a non-null non-String value, fails its cast.
   */
  override fun set(obj: Any, value: Any?) {
    (obj as StoredLocalizedText).fr = value as String?
  }
}
