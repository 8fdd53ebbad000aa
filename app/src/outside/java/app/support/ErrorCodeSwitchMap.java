/*
 * Lookup table that turns an ErrorCode's ordinal into a small case number, filled once when the
 * class initializes.
 */
package app.support;

import io.realm.kotlin.internal.interop.ErrorCode;

public abstract class ErrorCodeSwitchMap {
   // Maps ErrorCode ordinals to switch case labels
   public static final int[] $SwitchMap$io$realm$kotlin$internal$interop$ErrorCode;

   static {
      // Sized to the count of ErrorCode constants, so every ordinal not set below stays 0, which
      // no case label uses.
      int[] table = new int[ErrorCode.values().length];
      // Each entry sits in its own try so a NoSuchFieldError skips only that entry and the rest of
      // the table still fills.
      try {
         io.realm.kotlin.internal.interop.f_2 companion = ErrorCode.k;
         // For example, an ErrorCode whose ordinal is 44 maps to case 1, while ordinal 0 maps to
         // 0.
         table[44] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         io.realm.kotlin.internal.interop.f_2 companion = ErrorCode.k;
         table[32] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         io.realm.kotlin.internal.interop.f_2 companion = ErrorCode.k;
         table[34] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         io.realm.kotlin.internal.interop.f_2 companion = ErrorCode.k;
         table[39] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         io.realm.kotlin.internal.interop.f_2 companion = ErrorCode.k;
         table[40] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         io.realm.kotlin.internal.interop.f_2 companion = ErrorCode.k;
         table[38] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$io$realm$kotlin$internal$interop$ErrorCode = table;
   }
}
