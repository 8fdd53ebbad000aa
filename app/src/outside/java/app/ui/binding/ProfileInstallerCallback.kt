/*
 * Serves two roles. As a crypto engine factory, resultCode picks which JCA engine class
 * getInstance creates. As a diagnostic callback, it logs profile-installer result codes under the
 * tag "ProfileInstaller".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.binding

import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.booking.checkin.CryptoEngineFactory
import y1.DiagnosticCallback
import y5.CacheStorageManager
import y5.LockedStorageManager
import java.io.Serializable
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import kotlin.collections.EmptyList

class ProfileInstallerCallback(@JvmField val resultCode: Int) : CryptoEngineFactory, DiagnosticCallback {

    /**
     * This form sets resultCode to 2, so getInstance yields Mac engines.
     */
    constructor(storageManager: CacheStorageManager, samWithReceiverResolvers: EmptyList) : this(2) {
        val packageName = LockedStorageManager.packageName
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Code 4 yields a KeyAgreement and every other code a Mac; a null provider uses the
        // default provider lookup, and an unknown algorithm throws NoSuchAlgorithmException.
        return when (resultCode) {
            4 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            else -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
        }
    }

    override fun onResult(int: Int, value: Serializable?) {
        val str = when (int) {
            1    -> "RESULT_INSTALL_SUCCESS"
            2    -> "RESULT_ALREADY_INSTALLED"
            3    -> "RESULT_UNSUPPORTED_ART_VERSION"
            4    -> "RESULT_NOT_WRITABLE"
            5    -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6    -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7    -> "RESULT_IO_EXCEPTION"
            8    -> "RESULT_PARSE_EXCEPTION"
            10   -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11   -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with value passed as the Throwable. Every other
        // code goes to debug, including unlisted ones such as 9, which map to an empty message.
        if (int != 6 && int != 7 && int != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, value as Throwable?)
        }
    }

    override fun onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View?): ProfileInstallerCallback {
            // A null view throws NullPointerException and a view that is not a Toolbar fails the
            // cast; otherwise the result has resultCode 0, which getInstance treats as Mac.
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            rootView as Toolbar
            return ProfileInstallerCallback(0)
        }
    }
}
