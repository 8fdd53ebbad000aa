package app.reflect;

/**
 * Adds nothing to ClassifierElement; it exists only as a distinct type.
 */
public interface KTypeLike extends ClassifierElement {
    // Marker interface - no methods required
}
