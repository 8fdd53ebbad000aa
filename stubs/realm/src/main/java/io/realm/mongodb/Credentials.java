// Stand-in for Realm Java (io.realm), not the real SDK: login credentials. Only API keys.
package io.realm.mongodb;

public class Credentials {

    private final String apiKey;

    private Credentials(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Credentials apiKey(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'key' required.");
        }
        return new Credentials(key);
    }

    String key() {
        return apiKey;
    }
}
