/*
 * Turns a range of bytes into a hex string of two characters per byte, high four bits first, each
 * looked up by index in hexChars.
 */
package hex;

import java.util.ArrayList;

import ranges.CharSpan;

public abstract class HexCodec {
    public static final ArrayList hexChars = kotlin.collections.c_2.p0(new CharSpan('0', '9'), new CharSpan('a', 'f'));

    public static final String toHex(byte[] bytes, int start, int end) {
        // Covers bytes from start up to but not including end; an empty range gives an empty
        // string, and end before start gives a negative size, which the array allocation rejects.
        int length = (end - start) * 2;
        char[] chars = new char[length];
        int position = 0;
        while (start < end) {
            // Masking a signed byte gives 0 to 255; for example, byte -85 becomes 171, whose high
            // nibble 10 and low nibble 11 pick hexChars entries 10 and 11.
            int value = bytes[start] & 255;
            int next = position + 1;
            ArrayList arrayList = hexChars;
            chars[position] = (Character) arrayList.get((value >> 4) & 15);
            position = next + 1;
            chars[next] = (Character) arrayList.get(value & 15);
            start++;
        }
        return new String(chars);
    }
}
