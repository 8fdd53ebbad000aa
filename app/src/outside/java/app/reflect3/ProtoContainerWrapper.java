/*
 * A ContainerSource that carries a ClassKey and names it in its text form.
 */
package app.reflect3;

import app.deserialization.ContainerSource;
import app.reflect2.ClassKey;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtoContainerWrapper implements ContainerSource {
   @NotNull
   public final ClassKey wrapped;

   public ProtoContainerWrapper(@NotNull ClassKey wrapped, @Nullable DeserializedContainerAbiStability abiStability) {
      this.wrapped = wrapped;
   }

   @Override
   @NotNull
   public final String toString() {
      // The simple name leaves out the package, so a wrapped key whose text is K prints as
      // "ProtoContainerWrapper: K".
      String simpleName = ProtoContainerWrapper.class.getSimpleName();
      return simpleName + ": " + this.wrapped;
   }
}
