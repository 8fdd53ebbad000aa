// The rest of app.addguest.callbacks.DeferredAction (app/src/main/java/app/addguest/callbacks/
// DeferredAction.kt holds its add-guest kinds 0, 1, 2, 7 and the last one, and kind 4): the kinds for the other
// versions' Bookings, Channels and channel check-in screens (not built: the program's own copies are),
// and library internals (Realm Kotlin, ktor, the key store); kind 4, the offline-payment screen's, is
// built. Not compiled; the lines stand as they were: the imports, then
// the other branches of invoke()'s `when (kind)`.
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.fragment.app.K_2
import bookingactions.BookingsAction
import calls.PendingCall
import clientblocks.ClientConfigBlock
import clientsettings.ClientSettings
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import keystorelock.KeyStoreLock
import masterkey.KeyHandle
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInActivity
import realmbridge.RealmContext
import realmbridge.RealmWrapper
import realmquery.QueryHolder
import requests.RequestHolder
import securestorage.EncryptedPreferencesFactory
import sync.HttpClientSetup
import sync.SyncSessionSource

            /**
             * The search is cleared by sending CLEAR_SEARCH to the view model instead of editing
             * the views, and the branch yields Unit.
             */
            3 -> {
                (a as BookingsActivity).viewModel.onAction(BookingsAction.CLEAR_SEARCH)
                Unit
            }
            5 -> {
                // Here the search bar is cleared directly: the clear button is hidden and the
                // input's Editable is emptied in place.
                val activity = a as ChannelsActivity
                activity.binding.searchBar.clearButton.visibility = View.GONE
                activity.binding.searchBar.searchInput.text.clear()
            }
            6 -> (a as ChannelsCheckInActivity).finish()
            8 -> RealmWrapper(a as io.realm.kotlin.internal.c_2)
            9 -> {
                ((a as RequestHolder).call as PendingCall).cancel()
                Unit
            }
            10 -> {
                val owner = a as io.realm.kotlin.internal.d_2
                val realm = owner.d
                RealmContext(realm, realm.i, owner.e)
            }
            11 -> {
                val query = a as QueryHolder
                val ptr = query.queryPointer.ptr
                // The native query pointer is passed to realm_query_find_all, and the returned
                // native handle is wrapped in a LongPointerWrapper.
                LongPointerWrapper<Nothing>(realmcJNI.realm_query_find_all(ptr))
            }
            12 -> {
                (a as K_2).reportFullyDrawn()
                // This branch yields null after the call, not Unit.
                null
            }
            13 -> {
                val settings = a as ClientSettings
                val setup = HttpClientSetup(settings, 0)
                io.ktor.client.c_2.a(ClientConfigBlock(setup, 3))
            }
            14 -> {
                val source = a as SyncSessionSource
                val realm = source.realm
                val realmPointer = realm.a().j
                // The sync session is looked up through the realm's native pointer, and the
                // returned handle is wrapped with the realm.
                val ptr = (realmPointer as LongPointerWrapper<*>).ptr
                io.realm.kotlin.mongodb.internal.e_2(
                    realm,
                    LongPointerWrapper(realmcJNI.realm_sync_session_get(ptr)),
                )
            }
            15 -> {
                val ctx = a as Context
                // The key alias is the package name plus a fixed suffix. For example, package a.b
                // gives a.b_preferences_key.
                val fileName = ctx.packageName + "_preferences_key"
                ctx.applicationContext
                // The spec asks for a 256-bit key used for both encryption and decryption, with
                // GCM blocks and no padding. The checks below require exactly these settings.
                val daKeyGenParample = KeyGenParameterSpec.Builder(
                    "$fileName",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).apply {
                    setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    setKeySize(256)
                }.build()
                if (daKeyGenParample == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                // Validate the spec, then create the AES key in the Android keystore if it is missing.
                if (daKeyGenParample.keySize != 256) {
                    throw IllegalArgumentException(
                        "invalid key size, want 256 bits got " + daKeyGenParample.keySize + " bits"
                    )
                }
                // BLOCK_MODE_GCM has the value "GCM", so the spec just built passes this check.
                if (!Arrays.equals(daKeyGenParample.blockModes, arrayOf("GCM"))) {
                    throw IllegalArgumentException(
                        "invalid block mode, want GCM got " + Arrays.toString(daKeyGenParample.blockModes)
                    )
                }
                // PURPOSE_ENCRYPT is 1 and PURPOSE_DECRYPT is 2, so their OR is 3, which this
                // check requires.
                if (daKeyGenParample.purposes != 3) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " +
                            daKeyGenParample.purposes
                    )
                }
                // ENCRYPTION_PADDING_NONE has the value "NoPadding", the only padding accepted
                // here.
                if (!Arrays.equals(daKeyGenParample.encryptionPaddings, arrayOf("NoPadding"))) {
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got " +
                            Arrays.toString(daKeyGenParample.encryptionPaddings)
                    )
                }
                // A spec that requires user authentication must allow at least one second of
                // validity. This spec never asks for authentication, so the check passes.
                if (daKeyGenParample.isUserAuthenticationRequired &&
                    daKeyGenParample.userAuthenticationValidityDurationSeconds < 1
                ) {
                    throw IllegalArgumentException(
                        "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
                    )
                }
                // Checking for the alias and creating the key happen under one shared lock. Two
                // callers therefore cannot both find the alias missing and generate the key twice.
                synchronized(KeyStoreLock.lock) {
                    val keystoreAlias = daKeyGenParample.keystoreAlias
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // The Android keystore must be loaded, with a null parameter, before
                    // containsAlias can be used.
                    keyStore.load(null)
                    // An existing key under the alias is reused. Data encrypted on earlier runs
                    // therefore stays readable.
                    if (!keyStore.containsAlias(keystoreAlias)) {
                        try {
                            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            generator.init(daKeyGenParample)
                            generator.generateKey()
                        } catch (e: ProviderException) {
                            // The unchecked ProviderException from key generation is rethrown as
                            // the checked GeneralSecurityException, with the original kept as the
                            // cause.
                            throw GeneralSecurityException(e.message, e)
                        }
                    }
                }
                val blobEncryptor = KeyHandle(daKeyGenParample.keystoreAlias, daKeyGenParample)
                var preferences = try {
                    // Any exception from opening the preferences is turned into null, which leads
                    // to the recovery step below.
                    EncryptedPreferencesFactory.create(ctx, blobEncryptor)
                } catch (e: Exception) {
                    null
                }
                if (preferences == null) {
                    // The preferences could not be opened: delete the file and create it again
                    ctx.deleteSharedPreferences("daldelia_encrypted_preferences")
                    preferences = EncryptedPreferencesFactory.create(ctx, blobEncryptor)
                }
                // The opened encrypted preferences are the value that this branch returns from
                // invoke.
                preferences
            }
