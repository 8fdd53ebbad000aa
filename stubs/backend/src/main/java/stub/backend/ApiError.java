// Stand-in for the app's REST backend (not the real service): the failure a route throws. It
// carries the HTTP status, a numeric error code and a message; StubBackend turns it into the
// error body shape of the API the route belongs to.
package stub.backend;

final class ApiError extends RuntimeException {
    final int status;
    final int code;

    ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** An error whose code is the HTTP status itself. */
    ApiError(int status, String message) {
        this(status, status, message);
    }
}
