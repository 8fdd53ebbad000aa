/*
 * Defines the App scope, whose node is created under RealmScope; RealmScope's static block reads
 * index to load this class.
 */
package scope;

import factory.ScopeNodes;

public final class AppScope implements Scope {
    // Read by the parent scope to trigger this class's initialization.
    public static final int index;
    public final ScopeNode node = ScopeNodes.create("App", RealmScope.INSTANCE);

    static {
        // Because index is assigned here rather than at its declaration, it is not a compile-time
        // constant, so reading it from another class really runs this block.
        index = 0;
        new AppScope();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppScope)) {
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
        // All AppScope objects are equal to each other, so they share one fixed hash value.
        return -494923215;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
