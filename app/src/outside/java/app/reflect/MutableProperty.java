package app.reflect;

/**
 * Base interface for mutable Kotlin properties.
 * Extends KPropertyBase and provides access to the property setter.
 */
public interface MutableProperty extends KPropertyBase {
    /**
     * Subinterfaces narrow this return type to the setter for their arity.
     */
    SuspendFunctionMarker getSetter();
}
