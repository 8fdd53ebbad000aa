/*
 * Two simple kinds with no fields; which one a caller holds is known only by identity.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class PrimitiveKind extends SimpleKind {
   @NotNull
   public static final PrimitiveKind INSTANCE = new PrimitiveKind();
   @NotNull
   public static final PrimitiveKind NullableInstance = new PrimitiveKind();
}
