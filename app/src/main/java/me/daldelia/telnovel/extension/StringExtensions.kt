/*
 * Exposes a contact email address as a shared constant through a companion object.
 */
package me.daldelia.telnovel.extension

class StringExtensions {
    companion object {
        val contactUsEmail = "hello@company.example"
    }
}
