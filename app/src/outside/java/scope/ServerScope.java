/*
 * Defines the Server scope under SyncScope; SyncScope's static block reads index, which builds one
 * instance here.
 */
package scope;

import factory.ScopeNodes;

public final class ServerScope implements Scope {
    // Read by the parent scope to trigger this class's initialization.
    public static final int index;
    public final ScopeNode node = ScopeNodes.create("Server", SyncScope.INSTANCE);

    static {
        index = 0;
        new ServerScope();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerScope)) {
            return false;
        }
        return true;
    }

    @Override // scope.Scope
    public final String getName() {
        return this.node.name;
    }

    @Override
    public final int hashCode() {
        return -450768785;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
