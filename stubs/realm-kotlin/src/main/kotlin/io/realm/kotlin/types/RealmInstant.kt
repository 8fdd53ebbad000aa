// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a point in time, as seconds since
// 1970-01-01T00:00:00Z and the nanoseconds within that second. The parts are normalized like
// java.time.Instant: nanosecondsOfSecond is always 0..999_999_999 and epochSeconds carries the sign,
// so from(-1, 500_000_000) is half a second before the epoch.
package io.realm.kotlin.types

class RealmInstant private constructor(
    val epochSeconds: Long,
    val nanosecondsOfSecond: Int
) {

    override fun equals(other: Any?): Boolean =
        other is RealmInstant && other.epochSeconds == epochSeconds && other.nanosecondsOfSecond == nanosecondsOfSecond

    override fun hashCode(): Int = 31 * epochSeconds.hashCode() + nanosecondsOfSecond

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"

    companion object {
        private const val NANOS_PER_SECOND = 1_000_000_000L

        /** The instant epochSeconds plus nanosecondAdjustment nanoseconds after the epoch. */
        fun from(epochSeconds: Long, nanosecondAdjustment: Int): RealmInstant {
            val seconds = Math.addExact(epochSeconds, Math.floorDiv(nanosecondAdjustment.toLong(), NANOS_PER_SECOND))
            val nanos = Math.floorMod(nanosecondAdjustment.toLong(), NANOS_PER_SECOND).toInt()
            return RealmInstant(seconds, nanos)
        }
    }
}
