/*
 * Four scalar kinds with no fields, distinct only by identity.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class NumberKind extends ScalarKind {
   @NotNull
   public static final NumberKind INSTANCE = new NumberKind();
   @NotNull
   public static final NumberKind SECOND = new NumberKind();
   @NotNull
   public static final NumberKind THIRD = new NumberKind();
   @NotNull
   public static final NumberKind FOURTH = new NumberKind();
}
