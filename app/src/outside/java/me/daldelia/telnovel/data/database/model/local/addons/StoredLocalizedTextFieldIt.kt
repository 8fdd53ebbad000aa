/*
 * Reads and writes StoredLocalizedText.it through a mutable property reference, casting the
 * untyped receiver and value on every call.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Realm field accessor for [StoredLocalizedText.it]. */
internal object StoredLocalizedTextFieldIt : MutablePropertyReference1Impl(StoredLocalizedText::class, "it", "getIt()Ljava/lang/String;") {
  override fun get(obj: Any): String? = (obj as StoredLocalizedText).it

  /**
   * Null is accepted and stored as is; any other non-String value fails the cast.
   */
  override fun set(obj: Any, value: Any?) {
    (obj as StoredLocalizedText).it = value as String?
  }
}
