package app.reflect;

/**
 * Base getter type for properties.
 */
public interface SuspendAccessor extends SuspendableFunction {
    // Marker interface - no methods required
}
