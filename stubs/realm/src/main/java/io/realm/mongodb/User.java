// Stand-in for Realm Java (io.realm), not the real SDK: a user of an App, logged in locally
// (see App). Logging out always succeeds; the callback is posted like App's.
package io.realm.mongodb;

public class User {

    private final App app;
    private final String id;
    private volatile boolean loggedIn;

    User(App app, String id) {
        this.app = app;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void logOutAsync(App.Callback<User> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Non-null 'callback' required.");
        }
        App.post(() -> {
            app.logOut(this);
            callback.onResult(App.Result.success());
        });
    }

    void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
