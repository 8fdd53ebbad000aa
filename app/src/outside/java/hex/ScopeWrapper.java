/*
 * Adapts a CloseableScope to ScopedChannel: getScope returns the wrapped scope itself, and close
 * is passed straight to it.
 */
package hex;

import app.coroutines.CloseableScope;

public final class ScopeWrapper implements ScopedChannel {
    public final CloseableScope scope;

    @Override // hex.ScopedChannel
    public final kotlinx.coroutines.b_2 getScope() {
        return this.scope;
    }

    public ScopeWrapper(CloseableScope scope) {
        this.scope = scope;
    }

    @Override // hex.ScopedChannel
    public final void close() {
        this.scope.close();
    }
}
