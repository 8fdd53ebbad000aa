package app.reflect;

import kotlin.jvm.functions.Function1;

/**
 * Setter of a mutable property with no parameters.
 */
public interface SuspendFunction1 extends SuspendFunctionMarker, Function1 {
    // Marker interface - no methods required
}
