/*
 * Keeps the access and refresh tokens in EncryptedSharedPreferences, encrypted with a master key
 * held in the Android Keystore. The store is created on first use, and every method and the
 * preferences property share that one instance.
 */
package me.daldelia.telnovel.data.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPreferencesDataSource(context: Context) {
    companion object {
        @Deprecated("")
        private const val FILE_NAME = "encryptedSharedPreferences"
        @Deprecated("")
        private const val ACCESS_TOKEN_KEY = "access_token_key"
        @Deprecated("")
        private const val REFRESH_TOKEN_KEY = "refresh_token_key"
    }

    /**
     * Created lazily, so the first caller pays for key creation and file setup. AES256-SIV is
     * deterministic, so key names can be looked up again, while values use AES256-GCM.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        EncryptedSharedPreferences.create(
                FILE_NAME,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    val preferences: SharedPreferences get() = sharedPreferences

    fun saveAccessToken(accessToken: String): Boolean {
        val editor = sharedPreferences?.edit()
        if (editor == null) return false
        editor.putString(ACCESS_TOKEN_KEY, accessToken)
        // commit writes synchronously and returns false if the write failed.
        return editor.commit()
    }

    fun getAccessToken(): String? {
        return sharedPreferences.getString(ACCESS_TOKEN_KEY, null)
    }

    fun saveRefreshToken(refreshToken: String): Boolean {
        val editor = sharedPreferences?.edit()
        if (editor == null) return false
        editor.putString(REFRESH_TOKEN_KEY, refreshToken)
        return editor.commit()
    }

    fun getRefreshToken(): String? {
        return sharedPreferences.getString(REFRESH_TOKEN_KEY, null)
    }

    /**
     * Only checks that an access token is stored, not that it is still valid.
     */
    fun isUserLoggedIn(): Boolean {
        return sharedPreferences.contains(ACCESS_TOKEN_KEY)
    }

    /**
     * Removes both tokens in one commit; other entries written through preferences stay.
     */
    fun clearData(): Boolean {
        val editor = sharedPreferences?.edit()
        if (editor != null) {
            editor.remove(ACCESS_TOKEN_KEY)
            editor.remove(REFRESH_TOKEN_KEY)
            return editor.commit()
        }
        return false
    }
}
