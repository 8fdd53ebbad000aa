/*
 * Runs a block of edits on one editor, then saves them asynchronously with apply.
 */
package me.daldelia.telnovel.extension

import android.content.SharedPreferences

inline fun SharedPreferences.edit(func: SharedPreferences.Editor.() -> Unit) {
    val editor = this.edit()
    func(editor)
    editor.apply()
}
