/*
 * Gathers unrelated callback implementations into one class, where kind only matters to o and
 * toString. The companion holds stateless codecs: Base64 and hex decoding into okio ByteString,
 * decimal128 exponent reading, and the java.util.logging level mapping that both EventBus log
 * methods use. Instance callbacks mostly log, rethrow or forward; only getInstance touches shared
 * state, lazily creating the ProfileCacheManager singleton.
 */
package app.util2

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.datastore.core.CorruptionException
import app.actions.SimpleAction
import app.arrays.ArrayChecks
import app.binding.BindingHost
import app.binding.BindingReference
import app.binding.FieldListener
import app.binding.ReferenceFactory
import app.booking.BookingDisplayHelper
import app.broadcast.BroadcastManager
import app.bytes.ByteChecks
import app.cache.LocalCache
import app.callbacks.ResultListener
import app.components.AnalyticsComponentCreator
import app.crashlytics.CrashlyticsEventLogger
import app.datastore.CorruptionCallback
import app.decimal.Decimal128Value
import app.eventbus.BusLogger
import app.facebook.MeRequestCallback
import app.hex.HexDigits
import app.profile.ProfileCacheManager
import app.profile.ProfileRegistry
import app.profile.SdkContext
import app.stacktrace.StackTraceTrimmer
import app.text.TextCharsets
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.logging.Level
import okio.ByteString
import org.json.JSONObject

class AppHelpers(val kind: Int) : ResultListener, CrashlyticsEventLogger, MeRequestCallback, AnalyticsComponentCreator,
    ReferenceFactory, CorruptionCallback, SimpleAction, StackTraceTrimmer, com.google.gson.internal.g_2, BusLogger {
    companion object {
        /**
         * Reads the exponent from the high 64 bits of a decimal128 value. When the two bits below
         * the sign are not both set, the 14-bit field sits in bits 62..49. Otherwise bits 62..59
         * must be 1100, 1101 or 1110 and the field sits in bits 60..47; 1111 throws.
         */
        @JvmStatic
        fun getDecimal128Exponent(bits: Long): Int {
            val i: Int
            if (java.lang.Long.compareUnsigned(bits and 0x6000000000000000L, 0x4000000000000000L) <= 0) {
                i = ((bits and 0x7ffe000000000000L) ushr 49).toInt()
                if (i <= 6111) {
                    return i
                }
            } else {
                val cmpNanLo: Long = bits and 0x7800000000000000L
                if (java.lang.Long.compareUnsigned(cmpNanLo, 0x6000000000000000L) < 0
                    || java.lang.Long.compareUnsigned(cmpNanLo, 0x7000000000000000L) > 0
                ) {
                    throw IllegalStateException("getExponent cannot be called for Infinity or NaN.")
                }
                i = ((bits and 0x1fff800000000000L) ushr 47).toInt()
                if (i <= 6111) {
                    return i
                }
            }
            // Raw values up to 6111 are returned unchanged and larger ones become negative, so
            // 6112 gives -6176 and 12287 gives -1.
            return i - 12288
        }

        // Accepts the standard and the URL-safe alphabet; returns null on malformed input.
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            var limit = text.length
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Six bits per character, eight per byte, computed in Long so a long input cannot
            // overflow. Embedded whitespace makes this an overestimate, which the final copy
            // trims.
            val capacity = (limit * 6L / 8L).toInt()
            var out = ByteArray(capacity)
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = text[pos].code
                val bits: Int
                // Maps A-Z to 0-25, a-z to 26-51 (code minus 71), 0-9 to 52-61 (code plus 4), '+'
                // or '-' to 62 and '/' or '_' to 63.
                if (c in 65..90) {
                    bits = c - 65
                } else if (c in 97..122) {
                    bits = c - 71
                } else if (c in 48..57) {
                    bits = c + 4
                } else if (c == 43 || c == 45) {
                    bits = 62
                } else if (c == 47 || c == 95) {
                    bits = 63
                } else if (c == 10 || c == 13 || c == 32 || c == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // word is never reset; only its low 24 bits matter, because each byte written
                // takes bits 16-23, 8-15 or 0-7.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // A single leftover character has only six bits, too few for a byte, so it is
            // rejected; two leftovers give one byte and three give two. Example: "TWE=" trims to
            // TWE with values 19, 22, 4, so word is 79236, and shifted left 6 it yields bytes 77
            // and 97, "Ma".
            when (inCount % 4) {
                1 -> return null
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != capacity) {
                out = Arrays.copyOf(out, outCount)
            }
            return ByteString(out)
        }

        /**
         * Odd lengths are rejected before any decoding. Each pair becomes one byte, the first
         * digit's value shifted left four bits plus the second's: digit values 10 and 11 give 171,
         * stored as byte -85.
         */
        @JvmStatic
        fun decodeHex(text: String): ByteString {
            if (text.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $text")
            }
            val size = text.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val offset = index * 2
                val high = HexDigits.decodeDigit(text[offset]) shl 4
                bytes[index] = (HexDigits.decodeDigit(text[offset + 1]) + high).toByte()
            }
            return ByteString(bytes)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val bytes = text.toByteArray(TextCharsets.UTF_8)
            val string = ByteString(bytes)
            string.k = text
            return string
        }

        @JvmStatic
        fun newDecimal128(high: Long, low: Long): Decimal128Value {
            return Decimal128Value(high, low)
        }

        /**
         * Below FINE (500) maps to VERBOSE 2; FINE and CONFIG to DEBUG 3; INFO (800) to INFO 4;
         * WARNING (900) to WARN 5; SEVERE (1000) and above to ERROR 6.
         */
        @JvmStatic
        fun toAndroidLogLevel(level: Level): Int {
            val value = level.intValue()
            if (value < 800) {
                if (value < 500) {
                    return 2
                }
                return 3
            }
            if (value < 900) {
                return 4
            }
            if (value < 1000) {
                return 5
            }
            return 6
        }

        @JvmStatic
        fun byteStringOf(data: ByteArray, offset: Int, byteCount: Int): ByteString {
            var count = byteCount
            // -1234567890 means: use the size of the array.
            if (count == -1234567890) {
                count = data.size
            }
            // ByteChecks checks offset and count against the array size before the end is derived.
            // The copied range is not shared with data: a 10-byte array with offset 2 and count 3
            // yields indices 2 to 4.
            ByteChecks.checkOffsetAndCount(data.size, offset, count)
            val end = count + offset
            ArrayChecks.checkEndIndex(end, data.size)
            val copy = Arrays.copyOfRange(data, offset, end)
            return ByteString(copy)
        }
    }

    /**
     * The bundle is ignored; the only effect is a debug message, written when the
     * FirebaseCrashlytics tag is loggable at DEBUG.
     */
    override fun logCrashlyticsEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Up to 1024 frames returns the same array. Longer traces keep the first and last 512
        // frames: with 2000 frames, indices 0-511 and 1488-1999 survive.
        if (stackTrace.size <= 1024) {
            return stackTrace
        } else {
            var trimmedStackTrace = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, 512)
            System.arraycopy(
                stackTrace,
                stackTrace.size - 512,
                trimmedStackTrace,
                512,
                512
            )
            @Suppress("UNCHECKED_CAST")
            return trimmedStackTrace as Array<StackTraceElement>
        }
    }

    override fun onFacebookError(error: FacebookException) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    override fun handleMeResponse(response: JSONObject?) {
        val userId = response?.optString("id")
        if (response == null || userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        // optString without a default gives an empty string for a missing link, which is still
        // parsed. The picture's null default leaves its Uri null when absent.
        val linkUriString = response.optString("link")
        val picUriString = response.optString("profile_picture", null)
        val profile = Profile(
            userId,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            linkUriString?.let { Uri.parse(linkUriString) },
            picUriString?.let { Uri.parse(picUriString) }
        )
        ProfileRegistry.Companion.getInstance().setCurrentProfile(profile, true)
    }

    override fun onResult(t: Any?) {
        // A null t becomes a NullPointerException cause; a non-null value that is not a Throwable
        // fails the cast with ClassCastException.
        BookingDisplayHelper.onError(OnErrorNotImplementedException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $t", t as Throwable? ?: NullPointerException()))
    }

    override fun handleCorruption(ex: CorruptionException): Any {
        throw ex
    }

    override fun createReference(binder: BindingHost?, viewId: Int, referenceQueue: ReferenceQueue<BindingHost>?): BindingReference<FieldListener> {
        return FieldListener(binder, viewId, referenceQueue).listener
    }

    override fun o(): Any? {
        // Builds a new empty container on each call: kind 23 gives an insertion-ordered set, 24 a
        // sorted concurrent map, and any other kind an insertion-ordered map.
        when (kind) {
            23 -> {
                return LinkedHashSet<Any?>()
            }

            24 -> {
                return ConcurrentSkipListMap<Any, Any>()
            }

            else -> return LinkedHashMap<Any?, Any?>()
        }
    }

    override fun getComponents(q: com.google.crypto.tink.internal.q_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(q)
    }

    override fun toString(): String {
        when (kind) {
            1 -> return "EmptyAction"
            else -> return super.toString()
        }
    }

    override fun log(level: Level?, message: String?) {
        // A null level passes the OFF check and then throws NullPointerException at the !!
        // operator.
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level!!), "EventBus", message)
        }
    }

    override fun logWithThrowable(level: Level?, message: String?, error: Throwable?) {
        if (level != Level.OFF) {
            Log.println(
                toAndroidLogLevel(level!!),
                "EventBus",
                message + "\n" + Log.getStackTraceString(error)
            )
        }
    }

    fun getInstance(): ProfileCacheManager {
        // The unlocked read returns an existing instance quickly. The second read inside the lock
        // stops callers that lock this same object from each creating one.
        return ProfileCacheManager.instance
            ?: synchronized(this) {
                ProfileCacheManager.instance
                    ?: ProfileCacheManager(
                        BroadcastManager.getInstance(SdkContext.getApplicationContext()),
                        LocalCache(3)
                    ).also { ProfileCacheManager.instance = it }
            }
    }
}
