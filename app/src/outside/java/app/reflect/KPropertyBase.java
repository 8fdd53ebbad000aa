package app.reflect;

/**
 * Base interface for Kotlin properties.
 * Provides access to the property getter.
 */
public interface KPropertyBase extends CallableElement {
    /**
     * Each property arity covariantly narrows this to its own getter type.
     */
    SuspendAccessor getGetter();
    boolean isConst();
    boolean isLateinit();
}
