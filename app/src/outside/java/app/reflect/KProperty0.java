package app.reflect;

import kotlin.jvm.functions.Function0;

/**
 * Represents a Kotlin read-only property with no parameters.
 * Extends Function0 to provide callable access to the property getter.
 */
public interface KProperty0 extends KPropertyBase, Function0 {
    Object getValue();

    /**
     * Narrows the getter to the zero-argument form that backs getValue.
     */
    SuspendGetter0 getGetter();
}
