/*
 * A shared no-argument function that touches SetHolder.values and then hands back Kotlin's single
 * empty list.
 */
package app.reflect3;

import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class EmptySetSupplier implements Function0 {
   @NotNull
   public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

   @Override
   public final Object invoke() {
      // Reading this static field forces SetHolder to initialize first; the value read is not used
      // in the result.
      Set values = SetHolder.values;
      return EmptyList.INSTANCE;
   }
}
