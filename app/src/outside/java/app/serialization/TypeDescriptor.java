/*
 * Read-only view of a type: its name, annotations, nullability, suspend flag, kind, and an arity
 * with an indexed name and descriptor for each argument.
 */
package app.serialization;

import java.util.List;

import app.model.RealmListFactory;
import org.jetbrains.annotations.NotNull;

public interface TypeDescriptor {
   @NotNull
   String getName();

   @NotNull
   List getAnnotations();

   boolean isSuspend();

   int getArity();

   @NotNull
   String getArgumentName(int index);

   @NotNull
   TypeDescriptor getArgument(int index);

   boolean isNullable();

   @NotNull
   RealmListFactory getSuperType();
}
