// Stand-in for Realm Java (io.realm), not the real SDK: error codes of App Services errors.
// There is no server here, so nothing produces them; they are compared against AppException codes.
package io.realm.mongodb;

public enum ErrorCode {
    INVALID_EMAIL_PASSWORD,
    CLIENT_RESET,
    BAD_AUTHENTICATION
}
