/*
 * Single shared instance of a RealmListFactory kind with no state.
 */
package app.serialization;

import app.model.RealmListFactory;
import org.jetbrains.annotations.NotNull;

public final class UnitKind extends RealmListFactory {
   @NotNull
   public static final UnitKind INSTANCE = new UnitKind();
}
