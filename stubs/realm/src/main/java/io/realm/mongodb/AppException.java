// Stand-in for Realm Java (io.realm), not the real SDK: an error reported by App Services.
// There is no server here, so the stand-in never fails with one; it is the error type of callbacks.
package io.realm.mongodb;

public class AppException extends RuntimeException {

    private final ErrorCode errorCode;
    private final String errorMessage;

    public AppException(ErrorCode errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
