/*
 * Integer-divides by 1000, truncating toward zero: 1999 gives 1.
 */
package me.daldelia.telnovel.data.extensions

inline fun Long.toSeconds(): Long = this / 1000
