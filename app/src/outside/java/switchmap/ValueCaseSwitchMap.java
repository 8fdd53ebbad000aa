/*
 * Table from PreferencesProto ValueCase ordinal to case labels 1 to 8, sized by the number of
 * constants at runtime.
 */
package switchmap;

import androidx.datastore.preferences.PreferencesProto;

public abstract class ValueCaseSwitchMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    // Maps enum ordinals to switch case labels.
    static {
        int[] ordinals = new int[PreferencesProto.Value.ValueCase.values().length];
        ordinals[0] = 1;
        ordinals[1] = 2;
        // Labels do not follow ordinal order: ordinal 6 gets label 3, ordinals 2 to 5 get labels 4
        // to 7, and ordinal 7 gets label 8.
        ordinals[6] = 3;
        ordinals[2] = 4;
        ordinals[3] = 5;
        ordinals[4] = 6;
        ordinals[5] = 7;
        ordinals[7] = 8;
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = ordinals;
    }
}
