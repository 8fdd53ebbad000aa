/*
 * Table from InstrumentData.Type ordinal to case label, sized by the number of Type constants
 * present at runtime.
 */
package instrument;

import com.facebook.internal.instrument.InstrumentData;

public abstract class InstrumentTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type;

    // Maps enum ordinals to switch case labels.
    static {
        int[] ordinals = new int[InstrumentData.Type.values().length];
        // Ordinals 1 to 5 map to labels 1 to 5, while ordinal 0 and any ordinal above 5 keep the
        // default value 0.
        ordinals[1] = 1;
        ordinals[2] = 2;
        ordinals[3] = 3;
        ordinals[4] = 4;
        ordinals[5] = 5;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type = ordinals;
    }
}
