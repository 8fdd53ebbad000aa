/*
 * Holds two shared keys: a context-element key named call-context and a named key client-config.
 */
package engine;

import app.coroutines.ContextElementKey;

import keys.NamedKey;

public abstract class ContextKeys {
    public static final ContextElementKey callContext = new ContextElementKey("call-context");
    public static final NamedKey clientConfig = new NamedKey("client-config");
}
