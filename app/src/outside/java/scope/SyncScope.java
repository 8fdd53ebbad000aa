/*
 * Defines the Sync scope under RealmScope. Loading the class creates INSTANCE, then the static
 * block loads ClientScope, which brings in Client's four children, and ServerScope.
 */
package scope;

import factory.ScopeNodes;

public final class SyncScope implements Scope {
    /**
     * Assigned before the static block, so ClientScope and ServerScope find a non-null parent when
     * they build their nodes.
     */
    public static final SyncScope INSTANCE = new SyncScope();
    public final ScopeNode node = ScopeNodes.create("Sync", RealmScope.INSTANCE);

    // Forces initialization of the child scopes.
    static {
        ClientScope client = ClientScope.INSTANCE;
        int server = ServerScope.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncScope)) {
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
        return -1538166249;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
