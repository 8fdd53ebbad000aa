/*
 * Wraps one object reference in a volatile field that callers read directly or swap atomically
 * through the shared static VALUE_UPDATER.
 */
package app.atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * An atomic reference wrapper around another object.
 */
public final class ObjectHolder {

	public volatile Object a;

	public static final AtomicReferenceFieldUpdater<ObjectHolder, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ObjectHolder.class, Object.class, "a");

	@Override
	public final String toString() {
		return String.valueOf(a);
	}
}
