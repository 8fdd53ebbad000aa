package app.reflect;

import kotlin.jvm.functions.Function2;

/**
 * Getter of a property with two parameters.
 */
public interface SuspendGetter2 extends SuspendAccessor, Function2 {
    // Marker interface - no methods required
}
