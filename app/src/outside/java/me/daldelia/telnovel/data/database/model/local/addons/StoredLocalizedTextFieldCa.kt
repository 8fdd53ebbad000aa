/*
 * Reads and writes StoredLocalizedText.ca through a mutable property reference, casting the
 * untyped receiver and value on every call.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Realm field accessor for [StoredLocalizedText.ca]. */
internal object StoredLocalizedTextFieldCa : MutablePropertyReference1Impl(StoredLocalizedText::class, "ca", "getCa()Ljava/lang/String;") {
  override fun get(obj: Any): String? = (obj as StoredLocalizedText).ca

  /**
   * A non-null value that is not a String fails the cast with ClassCastException.
   */
  override fun set(obj: Any, value: Any?) {
    (obj as StoredLocalizedText).ca = value as String?
  }
}
