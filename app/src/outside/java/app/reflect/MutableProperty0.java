package app.reflect;

/**
 * Represents a Kotlin mutable property with no parameters.
 * Extends KProperty0 and adds setter access.
 */
public interface MutableProperty0 extends KProperty0, MutableProperty {
    /**
     * Narrows the setter to the one-argument form that takes the new value.
     */
    SuspendFunction1 getSetter();

    void set(Object value);
}
