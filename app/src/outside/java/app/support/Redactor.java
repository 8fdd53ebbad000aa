/*
 * A redactor turns input text into its redacted form.
 */
package app.support;

import org.jetbrains.annotations.NotNull;

public interface Redactor {
   @NotNull
    RedactionRules INSTANCE = RedactionRules.INSTANCE;

   @NotNull
    String redact(@NotNull String input);
}
