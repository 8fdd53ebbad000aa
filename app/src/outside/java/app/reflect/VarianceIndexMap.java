/*
 * Lookup table indexed by KVariance ordinal whose entries act as switch case labels; ordinals 0, 1
 * and 2 map to 1, 2 and 3 in that order.
 */
package app.reflect;

import kotlin.reflect.KVariance;

// Maps KVariance ordinals to switch case labels
public abstract class VarianceIndexMap {
   public static final int[] $SwitchMap$kotlin$reflect$KVariance;

   static {
      // The table is sized by the enum's constant count; each slot is set in its own try, so a
      // NoSuchFieldError skips only that slot, which stays 0.
      int[] map = new int[KVariance.values().length];
      try {
         KVariance variance = KVariance.INVARIANT;
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         KVariance variance = KVariance.INVARIANT;
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         KVariance variance = KVariance.INVARIANT;
         map[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$kotlin$reflect$KVariance = map;
   }
}
