/*
 * Holds three maps, kept as the very objects passed in, with no copying and no checks.
 */
package app.reflect3;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class TypeMappingTables {
   @NotNull
   public final HashMap primary;
   @NotNull
   public final HashMap secondary;
   @NotNull
   public final HashMap tertiary;

   public TypeMappingTables(@NotNull HashMap primary, @NotNull HashMap secondary, @NotNull HashMap tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }
}
