/*
 * Same kind of ordinal-to-label table as VarianceIndexMap, but with the first two slots swapped:
 * ordinal 1 maps to 1, ordinal 0 to 2 and ordinal 2 to 3.
 */
package app.reflect;

import kotlin.reflect.KVariance;

// Maps KVariance ordinals to switch case labels
public abstract class VarianceOrdinalMap {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance;

    static {
        // Each write is guarded separately against NoSuchFieldError; a slot that is skipped stays
        // 0, outside the labels 1 to 3.
        int[] map = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$KVariance = map;
    }
}
