package app.reflect;

/**
 * Base setter type for mutable properties.
 */
public interface SuspendFunctionMarker extends SuspendableFunction {
    // Marker interface - no methods required
}
