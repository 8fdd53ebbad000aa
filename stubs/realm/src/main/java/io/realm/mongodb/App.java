// Stand-in for Realm Java (io.realm), not the real SDK: an App Services application, with
// no server behind it. Logging in always succeeds, locally: an API key gives a user whose id is
// derived from the app id and the key, so logging in again with the same key gives the same user
// (and the same synced Realm files); that user becomes the current user until it logs out.
// Callbacks are posted to the calling thread's Looper, or run at once on a thread without one.
package io.realm.mongodb;

import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class App {

    private final AppConfiguration configuration;
    private final Map<String, User> users = new HashMap<>();
    private User currentUser;

    public App(AppConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Non-null 'configuration' required.");
        }
        this.configuration = configuration;
    }

    public synchronized User currentUser() {
        return currentUser;
    }

    public void loginAsync(Credentials credentials, Callback<User> callback) {
        if (credentials == null || callback == null) {
            throw new IllegalArgumentException("Non-null 'credentials' and 'callback' required.");
        }
        post(() -> {
            logIn(credentials);
            callback.onResult(Result.success());
        });
    }

    private synchronized User logIn(Credentials credentials) {
        String seed = configuration.appId() + "/api-key/" + credentials.key();
        String id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        User user = users.computeIfAbsent(id, key -> new User(this, key));
        user.setLoggedIn(true);
        currentUser = user;
        return user;
    }

    synchronized void logOut(User user) {
        user.setLoggedIn(false);
        if (currentUser == user) {
            currentUser = null;
        }
    }

    static void post(Runnable task) {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(task);
        } else {
            task.run();
        }
    }

    public interface Callback<T> {
        void onResult(Result<T> result);
    }

    public static class Result<T> {

        private final AppException error;

        private Result(AppException error) {
            this.error = error;
        }

        static <T> Result<T> success() {
            return new Result<>(null);
        }

        public boolean isSuccess() {
            return error == null;
        }

        public AppException getError() {
            return error;
        }
    }
}
