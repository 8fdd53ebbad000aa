/*
 * Named scope with an optional parent; for example, a parent whose text is Realm.Storage and the
 * name Query give Realm.Storage.Query.
 */
package scope;

public final class ScopeNode implements Scope {
    public final String name;
    public final Scope parent;

    public ScopeNode(String name, Scope scope) {
        this.name = name;
        this.parent = scope;
    }

    @Override // scope.Scope
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        String str = this.name;
        Scope scope = this.parent;
        // A null parent gives just the name with no leading dot.
        return scope != null ? scope + "." + str : str;
    }
}
