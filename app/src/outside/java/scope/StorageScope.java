/*
 * Defines the Storage scope under RealmScope. Loading the class creates INSTANCE first, then the
 * static block loads Transaction, Query, Object and Notification, and each of these passes
 * StorageScope.INSTANCE to ScopeNodes.create as its parent.
 */
package scope;

import factory.ScopeNodes;

public final class StorageScope implements Scope {
    public static final StorageScope INSTANCE = new StorageScope();
    public final ScopeNode node = ScopeNodes.create("Storage", RealmScope.INSTANCE);

    // Forces initialization of the child scopes.
    static {
        // Each read of index runs that class's static block only the first time; later reads just
        // return 0.
        int transaction = TransactionScope.index;
        int query = QueryScope.index;
        int object = ObjectScope.index;
        int notification = NotificationScope.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageScope)) {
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
        return -2033216105;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
