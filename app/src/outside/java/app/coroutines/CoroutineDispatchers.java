/*
 * Static holders for the default and IO dispatcher singletons and a shared instance from
 * kotlinx.coroutines.f_2.
 */
package app.coroutines;

import app.coroutines.scheduling.DefaultDispatcher;
import app.coroutines.scheduling.IoDispatcher;

public abstract class CoroutineDispatchers {

	public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
	public static final IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
	public static final kotlinx.coroutines.f_2 defaultScope = kotlinx.coroutines.f_2.k;
}
