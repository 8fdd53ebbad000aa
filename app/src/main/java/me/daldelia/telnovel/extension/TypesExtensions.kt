/*
 * Holds validation and formatting helpers: email and password checks on strings, and formatting of
 * amounts as currency in the device locale.
 */
package me.daldelia.telnovel.extension

import android.util.Patterns
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun String.isValidEmail() : Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this.trim()).matches()
}

fun String.isValidPassword() : Boolean {
    return length >= 5 &&
            !contains(' ')
}

fun Double.formattedAmountDescription(currency: Currency): String {
    val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
    formatter.currency = currency
    // Hide the fraction digits in case it is 0 for this concrete amount
    formatter.maximumFractionDigits = if ((this * 100) % 100 == 0.0) 0 else 2

    return formatter.format(this)
}
