/*
 * Table from okhttp3 Protocol ordinal to case labels 1 to 6, in the order HTTP_1_0, HTTP_1_1,
 * SPDY_3, HTTP_2, H2_PRIOR_KNOWLEDGE, QUIC.
 */
package protocol;

import okhttp3.Protocol;

public abstract class ProtocolSwitchMap {
    public static final int[] $SwitchMap$okhttp3$Protocol;

    // Maps enum ordinals to switch case labels, tolerating constants missing at runtime.
    static {
        // Sized from values() at runtime, so each ordinal indexes the enum that is actually
        // loaded.
        int[] ordinals = new int[Protocol.values().length];
        try {
            // Each constant has its own try block, so a NoSuchFieldError for one constant leaves
            // only its slot at 0 while the others are still filled.
            ordinals[Protocol.HTTP_1_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.HTTP_1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.SPDY_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.HTTP_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Protocol.QUIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$okhttp3$Protocol = ordinals;
    }
}
