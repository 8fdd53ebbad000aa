// Stand-in for Realm Java (io.realm), not the real SDK: configuration of an App. Without a
// sync server no sync error ever happens, so the default sync error handler is kept but never called.
package io.realm.mongodb;

import io.realm.mongodb.sync.SyncSession;

public class AppConfiguration {

    private final String appId;
    private final SyncSession.ErrorHandler defaultErrorHandler;

    private AppConfiguration(String appId, SyncSession.ErrorHandler defaultErrorHandler) {
        this.appId = appId;
        this.defaultErrorHandler = defaultErrorHandler;
    }

    String appId() {
        return appId;
    }

    public static class Builder {

        private final String appId;
        private SyncSession.ErrorHandler defaultErrorHandler;

        public Builder(String appId) {
            if (appId == null || appId.isEmpty()) {
                throw new IllegalArgumentException("Non-empty 'appId' required.");
            }
            this.appId = appId;
        }

        public Builder defaultSyncErrorHandler(SyncSession.ErrorHandler errorHandler) {
            if (errorHandler == null) {
                throw new IllegalArgumentException("Non-null 'errorHandler' required.");
            }
            this.defaultErrorHandler = errorHandler;
            return this;
        }

        public AppConfiguration build() {
            return new AppConfiguration(appId, defaultErrorHandler);
        }
    }
}
