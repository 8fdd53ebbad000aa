/*
 * Holds a shared NO_OWNER marker and a factory that returns a new instance, built with false, on
 * every call.
 */
package semaphore;

import markers.Marker;

public abstract class MutexSupport {
    public static final Marker noOwner = new Marker("NO_OWNER", 2);

    public static kotlinx.coroutines.sync.b_2 createMutex() {
        return new kotlinx.coroutines.sync.b_2(false);
    }
}
