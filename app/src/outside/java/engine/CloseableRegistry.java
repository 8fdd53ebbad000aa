/*
 * Contract for a closeable context provider that also exposes its entries as a Set.
 */
package engine;

import app.coroutines.ContextProvider;

import java.io.Closeable;
import java.util.Set;

public interface CloseableRegistry extends ContextProvider, Closeable {
    Set entries();
}
