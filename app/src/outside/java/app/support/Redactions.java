/*
 * Exposes the same path-to-redactor table as RedactionRules through a second holder.
 */
package app.support;

import org.jetbrains.annotations.NotNull;

public final class Redactions {
   @NotNull
   public static final Redactions INSTANCE = new Redactions();
   @NotNull
   public static final Object rules;

   static {
      rules = RedactionRules.rulesByPath;
   }
}
