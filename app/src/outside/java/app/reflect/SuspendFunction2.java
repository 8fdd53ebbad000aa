package app.reflect;

import kotlin.jvm.functions.Function2;

/**
 * Setter of a mutable property with one parameter.
 */
public interface SuspendFunction2 extends SuspendFunctionMarker, Function2 {
    // Marker interface - no methods required
}
