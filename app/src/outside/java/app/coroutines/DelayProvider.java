package app.coroutines;

import app.coroutines.internal.MainDispatcherLoader;
import app.coroutines.internal.SystemProps;
import app.coroutines.scheduling.DefaultDispatcher;

/**
 * Holds the delay implementation: the main dispatcher when the
 * "kotlinx.coroutines.main.delay" property is true and the dispatcher
 * supports delays, otherwise the default executor.
 */
public abstract class DelayProvider {
	public static final Delay mainDelay;

	static {
		int props = SystemProps.value;
		String str = null;
		try {
			str = System.getProperty("kotlinx.coroutines.main.delay");
		} catch (SecurityException e) {
			// Property not readable; the default applies.
		}
		Delay delay;
		// Boolean.parseBoolean accepts only "true" in any case, so unset or other values choose
		// c_2.r.
		if (str != null ? !Boolean.parseBoolean(str) : true) {
			delay = kotlinx.coroutines.c_2.r;
		} else {
			DefaultDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
			kotlinx.coroutines.android.a_2 main = MainDispatcherLoader.dispatcher;
			kotlinx.coroutines.android.a_2 immediate = main.n;
			// The main dispatcher is used only if it implements Delay; otherwise c_2.r applies.
			delay = !(main instanceof Delay) ? kotlinx.coroutines.c_2.r : (Delay) main;
		}
		mainDelay = delay;
	}
}
