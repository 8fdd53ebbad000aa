/*
 * A JVM type signature for one primitive kind; the eight shared instances live in
 * JvmTypeSignature.
 */
package app.reflect3;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import org.jetbrains.annotations.NotNull;

public final class PrimitiveTypeSignature extends JvmTypeSignature {
   /**
    * Which primitive this signature stands for, fixed at construction.
    */
   @NotNull
   public final JvmPrimitiveType primitiveType;

   public PrimitiveTypeSignature(@NotNull JvmPrimitiveType primitiveType) {
      this.primitiveType = primitiveType;
   }
}
