package scope;

/**
 * Contract for a named scope; reading registry loads ScopeRegistry and, through it, RealmScope.
 */
public interface Scope {
    public static final ScopeRegistry registry = ScopeRegistry.INSTANCE;

    String getName();
}
