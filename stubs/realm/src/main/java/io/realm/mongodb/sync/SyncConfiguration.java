// Stand-in for Realm Java (io.realm), not the real SDK: configuration of a Realm synced
// with a partition. There is no sync server: the data stays local, in a store named after the user
// id and the partition value (mongodb-realm/<user id>/<partition>.realm under Realm.init's
// directory), so each user and partition has its own data, kept across logins. The error handler is
// kept but never called.
package io.realm.mongodb.sync;

import io.realm.RealmConfiguration;
import io.realm.mongodb.User;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class SyncConfiguration extends RealmConfiguration {

    private final SyncSession.ErrorHandler errorHandler;

    private SyncConfiguration(String relativePath, List<Object> modules, boolean allowWritesOnUiThread,
            boolean allowQueriesOnUiThread, SyncSession.ErrorHandler errorHandler) {
        super(relativePath, modules, false, allowWritesOnUiThread, allowQueriesOnUiThread);
        this.errorHandler = errorHandler;
    }

    public static final class Builder {

        private final String relativePath;
        private List<Object> modules = Collections.emptyList();
        private SyncSession.ErrorHandler errorHandler;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder(User user, String partitionValue) {
            if (user == null || !user.isLoggedIn()) {
                throw new IllegalArgumentException("User not authenticated or authentication expired.");
            }
            if (partitionValue == null) {
                throw new IllegalArgumentException("Non-null 'partitionValue' required.");
            }
            this.relativePath = "mongodb-realm/" + user.getId() + "/"
                    + URLEncoder.encode(partitionValue, StandardCharsets.UTF_8) + ".realm";
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules = moduleList(baseModule, additionalModules);
            return this;
        }

        public Builder errorHandler(SyncSession.ErrorHandler errorHandler) {
            if (errorHandler == null) {
                throw new IllegalArgumentException("Non-null 'errorHandler' required.");
            }
            this.errorHandler = errorHandler;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public SyncConfiguration build() {
            return new SyncConfiguration(relativePath, modules, allowWritesOnUiThread,
                    allowQueriesOnUiThread, errorHandler);
        }
    }
}
