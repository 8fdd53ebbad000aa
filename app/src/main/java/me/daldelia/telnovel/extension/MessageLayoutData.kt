/*
 * Groups a message's optional title, its description, an optional button label and an optional
 * action callback.
 */
package me.daldelia.telnovel.extension

data class MessageLayoutData(
    var title: String? = null,
    val description: String,
    val btnLabel: String? = null,
    val action: (() -> Unit)? = null
)
