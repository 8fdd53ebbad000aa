package app.reflect;

import kotlin.jvm.functions.Function1;

/**
 * Getter of a property with one parameter.
 */
public interface SuspendGetter1 extends SuspendAccessor, Function1 {
    // Marker interface - no methods required
}
