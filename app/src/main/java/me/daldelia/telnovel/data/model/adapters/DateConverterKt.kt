/*
 * Multiplies by 1000 to turn seconds into milliseconds, so 5 gives 5000.
 */
package me.daldelia.telnovel.data.model.adapters

inline fun Long.toMilliseconds(): Long = this * 1000
