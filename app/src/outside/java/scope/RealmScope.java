/*
 * Defines the root Realm scope, whose node has no parent. Loading the class creates INSTANCE, then
 * loads Storage, Sync, App and SDK. Those classes load their own children, so this block reaches
 * every scope class in the package.
 */
package scope;

import factory.ScopeNodes;

public final class RealmScope implements Scope {
    /**
     * Set before the static block so that children built during it receive this instance, not
     * null, as their parent.
     */
    public static final RealmScope INSTANCE = new RealmScope();
    public final ScopeNode node = ScopeNodes.create("Realm", null);

    // Forces initialization of the child scopes.
    static {
        StorageScope storage = StorageScope.INSTANCE;
        SyncScope sync = SyncScope.INSTANCE;
        int app = AppScope.index;
        SdkScope sdk = SdkScope.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealmScope)) {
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
        return 134927619;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
