/*
 * Orders values by a rule picked with the integer mode given at construction. Each compare call
 * switches on that mode and casts both arguments to the type its branch expects, so an argument of
 * another type throws ClassCastException. The modes order byte arrays, files by modification time
 * or by name, named sortables, samples and cache entries by timestamp, and doubles for any other
 * mode.
 */
package app.telnovel.repository

import report.NamedSortable
import report.Sortable
import persistence.FileNameConstants
import features.SortFeature
import safety.Guard
import cache.CacheEntry
import instrument.Sample
import java.io.File

class MultiComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                val a1 = o1 as ByteArray
                val a2 = o2 as ByteArray
                // A shorter array sorts first whatever its contents. Arrays of equal length
                // compare byte by byte as signed values: 0x7F against 0x80 gives 127 - (-128) =
                // 255, so the array holding 0x80 sorts first.
                if (a1.size == a2.size) {
                    for (I in a1.indices) {
                        if(a1[I]!=a2[I]) return a1[I]-a2[I]
                    }
                    return 0
                }
                return a1.size-a2.size
            }
            1 -> {
                val f1 = o1 as File
                // The arguments are swapped, so the file with the later lastModified sorts first.
                return (o2 as File).lastModified().compareTo(f1.lastModified())
            }
            2 -> {
                val sortable1 = o1 as Sortable
                val sortable2 = o2 as Sortable
                // A Sortable that is not a NamedSortable throws here.
                return (sortable1 as NamedSortable).name.compareTo((sortable2 as NamedSortable).name)
            }
            3 -> {
                val f1 = o1 as File
                // Reversed lexical order: "b" sorts before "a".
                return (o2 as File).name.compareTo(f1.name)
            }
            4 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Only the first PREFIX_LENGTH characters are compared, in ascending order. Files
                // sharing that prefix compare equal, and a shorter name throws
                // StringIndexOutOfBoundsException.
                return f1.name.substring(0, FileNameConstants.PREFIX_LENGTH).compareTo(f2.name.substring(0, FileNameConstants.PREFIX_LENGTH))
            }
            5 -> {
                val paymentV1 = o1 as Sample
                val paymentV2 = o2 as Sample
                // When the guard reports the feature disabled, every pair compares equal. Any
                // throwable is reported and also treated as equal.
                return if (!Guard.isDisabled(SortFeature::class.java)) {
                    try {
                        if (paymentV1.timestamp != null) {
                            // Newest first. A null timestamp on the first sample gives -1, and on
                            // the second gives 1; two null timestamps compare equal.
                            paymentV2.timestamp?.compareTo(paymentV1.timestamp!!) ?: 1
                        } else if (paymentV2.timestamp != null) -1 else 0
                    } catch (e: Throwable) {
                        Guard.report(SortFeature::class.java, e)
                        0
                    }
                } else 0
            }
            6 -> {
                val paymentV1 = o1 as Sample
                val paymentV2 = o2 as Sample
                // Same null handling as mode 5, but without the guard or the catch.
                return if (paymentV1.timestamp != null) {
                    if (paymentV2.timestamp != null) {
                        paymentV2.timestamp!!.compareTo(paymentV1.timestamp!!)
                    } else 1
                } else if (paymentV2.timestamp != null) -1 else 0
            }
            7 -> {
                val entry1 = o1 as CacheEntry
                val entry2 = o2 as CacheEntry
                return if (entry1.timestamp != null) {
                    // Newest first, and a null timestamp sorts before any set one.
                    entry2.timestamp?.compareTo(entry1.timestamp!!) ?: 1
                } else if (entry2.timestamp != null) -1 else 0
            }
            else -> {
                return (o1 as Double).compareTo(o2 as Double)
            }
        }
    }
}
