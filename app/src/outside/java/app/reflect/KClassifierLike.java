package app.reflect;

/**
 * Declares nothing of its own; it only inherits annotation access.
 */
public interface KClassifierLike extends AnnotatedElement {
    // Marker interface - no methods required
}
