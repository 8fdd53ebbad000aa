package app.atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BooleanFlag {

	// Updated through FLAG_UPDATER; any non-zero value means the flag is set.
	public volatile int a;

	/**
	 * Renaming a breaks this updater when the class loads, since it finds the field by name and
	 * needs a volatile int.
	 */
	public static final AtomicIntegerFieldUpdater<BooleanFlag> FLAG_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BooleanFlag.class, "a");


	public final boolean isSet() {
		return a != 0;
	}

	@Override
	public final String toString() {
		return String.valueOf(isSet());
	}
}
