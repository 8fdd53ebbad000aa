package app.reflect;

import kotlin.jvm.functions.Function0;

/**
 * Getter of a property with no parameters.
 */
public interface SuspendGetter0 extends SuspendAccessor, Function0 {
    // Marker interface - no methods required
}
