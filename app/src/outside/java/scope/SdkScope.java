/*
 * Defines the SDK scope, a leaf under RealmScope that keeps one INSTANCE and has no static block
 * of its own; RealmScope's block loads it by reading INSTANCE.
 */
package scope;

import factory.ScopeNodes;

public final class SdkScope implements Scope {
    public static final SdkScope INSTANCE = new SdkScope();
    public final ScopeNode node = ScopeNodes.create("SDK", RealmScope.INSTANCE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkScope)) {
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
        // All SdkScope objects are equal, so a single constant hash matches equals.
        return 1870378616;
    }

    @Override
    public final String toString() {
        return this.node.toString();
    }
}
