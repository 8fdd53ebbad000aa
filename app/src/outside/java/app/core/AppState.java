/*
 * Holds a shared logger and a started flag; the flag is atomic, so threads can test and set it
 * without a lock.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class AppState {

    public static final Logger logger = Logger.getLogger(AppState.class.getName());

    public static final AtomicBoolean started = new AtomicBoolean(false);
}
