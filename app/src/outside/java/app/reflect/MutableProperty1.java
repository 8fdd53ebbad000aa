package app.reflect;

/**
 * Represents a Kotlin mutable property with one parameter.
 * Extends KProperty1 and adds setter access.
 */
public interface MutableProperty1 extends KProperty1, MutableProperty {
    /**
     * Narrows the setter to the two-argument form, matching set(receiver, value).
     */
    SuspendFunction2 getSetter();

    void set(Object receiver, Object value);
}
