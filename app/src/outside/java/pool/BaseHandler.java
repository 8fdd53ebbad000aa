/*
 * Abstract base that is both an ElementBase, built with null, and an Interceptor; subclasses also
 * share the static IntTag pool.
 */
package pool;

import context.ElementBase;
import context.Interceptor;

import tags.IntTag;

public abstract class BaseHandler extends ElementBase implements Interceptor {
    public static final IntTag pool = new IntTag(16);

    protected BaseHandler() {
        super(null);
    }
}
