// Stand-in for Realm Java (io.realm), not the real SDK: the sync session of a synced
// Realm. There is no sync server here, so no session exists and no error handler is ever called.
package io.realm.mongodb.sync;

import io.realm.mongodb.AppException;

public class SyncSession {

    private SyncSession() {
    }

    public interface ErrorHandler {
        void onError(SyncSession session, AppException error);
    }
}
