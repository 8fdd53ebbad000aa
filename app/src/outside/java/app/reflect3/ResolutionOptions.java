/*
 * Immutable set of resolution flags plus three optional links to other option sets. The
 * constructor takes an explicit value for every field and a bit mask; each set bit discards the
 * passed value and applies a built-in default before the fields are assigned. DEFAULT is built in
 * two steps so it can link to a fully defaulted set.
 */
package app.reflect3;

import org.jetbrains.annotations.NotNull;

public final class ResolutionOptions {
   public final boolean allowUnknown;
   public final boolean allowNullable;
   public final boolean skipSynthetic;
   public final boolean skipDeprecated;
   public final boolean verbose;
   public final ResolutionOptions fallbackOptions;
   public final boolean strict;
   public final ResolutionOptions primaryOptions;
   public final ResolutionOptions secondaryOptions;
   public final boolean lenient;
   @NotNull
   public static final ResolutionOptions DEFAULT;

   static {
      // Mask 1023 sets all ten bits, so every argument is replaced: allowUnknown, allowNullable
      // and strict become true, the other flags false, and all three links null.
      ResolutionOptions defaults = new ResolutionOptions(false, false, false, false, false, (ResolutionOptions)null, false, (ResolutionOptions)null, (ResolutionOptions)null, false, 1023);
      // 988 is 4+8+16+64+128+256+512: bits 1, 2 and 32 are clear, so allowUnknown and
      // allowNullable stay false as passed and fallbackOptions keeps the set built above. The set
      // bits then make strict true, leave the other flags false and point primaryOptions and
      // secondaryOptions at that same fallback set.
      DEFAULT = new ResolutionOptions(false, false, false, false, false, defaults, false, (ResolutionOptions)null, (ResolutionOptions)null, false, 988);
   }

   // Each set bit of defaultsMask replaces the matching parameter with its default value
   public ResolutionOptions(boolean allowUnknown, boolean allowNullable, boolean skipSynthetic, boolean skipDeprecated, boolean verbose, ResolutionOptions fallbackOptions, boolean strict, ResolutionOptions primaryOptions, ResolutionOptions secondaryOptions, boolean lenient, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         allowUnknown = true;
      }

      if ((defaultsMask & 2) != 0) {
         allowNullable = true;
      }

      if ((defaultsMask & 4) != 0) {
         skipSynthetic = false;
      }

      if ((defaultsMask & 8) != 0) {
         skipDeprecated = false;
      }

      if ((defaultsMask & 16) != 0) {
         verbose = false;
      }

      if ((defaultsMask & 32) != 0) {
         fallbackOptions = null;
      }

      if ((defaultsMask & 64) != 0) {
         strict = true;
      }

      // This must follow the fallbackOptions step: primaryOptions copies fallbackOptions as it
      // stands after bit 32 is applied, so with both bits set it becomes null, not the passed
      // fallback.
      if ((defaultsMask & 128) != 0) {
         primaryOptions = fallbackOptions;
      }

      if ((defaultsMask & 256) != 0) {
         secondaryOptions = fallbackOptions;
      }

      if ((defaultsMask & 512) != 0) {
         lenient = false;
      }

      this.allowUnknown = allowUnknown;
      this.allowNullable = allowNullable;
      this.skipSynthetic = skipSynthetic;
      this.skipDeprecated = skipDeprecated;
      this.verbose = verbose;
      this.fallbackOptions = fallbackOptions;
      this.strict = strict;
      this.primaryOptions = primaryOptions;
      this.secondaryOptions = secondaryOptions;
      this.lenient = lenient;
   }
}
