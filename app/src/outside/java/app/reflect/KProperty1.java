package app.reflect;

import kotlin.jvm.functions.Function1;

/**
 * Represents a Kotlin read-only property with one parameter.
 * Extends Function1 to provide callable access to the property getter.
 */
public interface KProperty1 extends KPropertyBase, Function1 {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    /**
     * Narrows the getter to a one-argument function taking the receiver.
     */
    SuspendGetter1 getGetter();
}
