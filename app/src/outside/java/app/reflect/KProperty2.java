package app.reflect;

import kotlin.jvm.functions.Function2;

/**
 * Represents a Kotlin read-only property with two parameters.
 * Extends Function2 to provide callable access to the property getter.
 */
public interface KProperty2 extends KPropertyBase, Function2 {
    /**
     * Narrows the getter to the two-argument function form.
     */
    SuspendGetter2 getGetter();
}
