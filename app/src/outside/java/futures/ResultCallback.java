/*
 * Receives either the value of a finished computation or the Throwable that made it fail.
 */
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
