// Stand-in for Realm Java (io.realm), not the real SDK: Realm's logger, writing to logcat (under
// Robolectric, to ShadowLog) with the tag REALM_JAVA.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    public static void warn(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }
}
