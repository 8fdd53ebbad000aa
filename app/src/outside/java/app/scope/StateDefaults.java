/*
 * Singleton holding a shared CompositeScopeContributor built from an empty list.
 */
package app.scope;

import kotlin.collections.EmptyList;

public final class StateDefaults {

    public static final StateDefaults instance = new StateDefaults();

    public static final CompositeScopeContributor emptyTask = new CompositeScopeContributor(EmptyList.INSTANCE);
}
