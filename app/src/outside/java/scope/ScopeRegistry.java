/*
 * Singleton whose loading also loads RealmScope through the realm field.
 */
package scope;

public final class ScopeRegistry {
    public static final ScopeRegistry INSTANCE = new ScopeRegistry();
    public static final RealmScope realm = RealmScope.INSTANCE;
}
