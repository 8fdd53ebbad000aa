/*
 * Defines the Client scope under SyncScope. Loading the class first creates INSTANCE. The static
 * block then loads Session, Changeset, Network and Reset, and each of these passes
 * ClientScope.INSTANCE to ScopeNodes.create as its parent.
 */
package scope;

import factory.ScopeNodes;

public final class ClientScope implements Scope {
    /**
     * Assigned before the static block runs, so the child scopes built during that block get a
     * non-null parent.
     */
    public static final ClientScope INSTANCE = new ClientScope();
    public final ScopeNode node = ScopeNodes.create("Client", SyncScope.INSTANCE);

    // Forces initialization of the child scopes.
    static {
        int session = SessionScope.index;
        int changeset = ChangesetScope.index;
        int network = NetworkScope.index;
        int reset = ResetScope.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientScope)) {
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
        return 1326343911;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
