package me.daldelia.telnovel

import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import me.daldelia.telnovel.modules.forceupdate.ForceUpdateManager

/**
 * The Application (the manifest's android:name). Hilt_App builds the singleton component and
 * injects this class before onCreate's own work.
 */
@HiltAndroidApp
class App : Hilt_App() {

    companion object {
        /** The manifest's versionCode. ForceUpdateManager compares Remote Config's value with it. */
        const val appVersionCode: Int = 188

        /** The manifest's versionName, sent with the version code by MetadataHelper. */
        const val appVersionName: String = "2.5"
    }

    private var forceUpdateManager: ForceUpdateManager? = null

    override fun onCreate() {
        super.onCreate()
        // Before any RealmConfiguration is built (DataModule builds them on first use).
        Realm.init(this)
        // Remote Config needs the default FirebaseApp; null when the app has no Firebase options.
        if (FirebaseApp.initializeApp(this) != null) {
            // Registers itself as an observer of the process lifecycle and of activity starts.
            forceUpdateManager = ForceUpdateManager(this)
        }
    }
}
