/*
 * Holds a mutable static state that the hook classes read and overwrite, plus small helpers: an
 * XOR mask over that state, a plain hash, and two string decoders. decodeChars XORs one slice of a
 * short array per call.
 */
package dev.belnelix.loader.hook;

import java.io.ByteArrayOutputStream;

public class HookState {
    /**
     * Shared counter that InstrumentationProxy's branches test and reassign; it starts at -221.
     */
    public static int state = -221;

    /**
     * For the initial -221 (0xFFFFFF23) the result is 0x133 = 307, which is positive; after state
     * is set to 5 it becomes 0xFFFFFE15, which is negative.
     */
    public static int maskedState() {
        return 0xfffffe10 ^ state;
    }

    /**
     * Returns the object's own hashCode, so a null argument throws NullPointerException.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }

    /**
     * Each of the count entries starting at offset is XORed with key and kept as a 16-bit char;
     * offset+count past the array end throws.
     */
    public static String decodeChars(short[] encoded, int offset, int count, int key) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String decodeText(String encoded) {
        String base1 = "";
        String base2 = "";
        // base1 becomes the fifteen hex digits 0 to e; base2 gets a random digit XOR index per
        // step, so it varies per call.
        for (int i = 0; i < 15; i++) {
            base1 = new StringBuffer().append(base1).append(Integer.toHexString(i)).toString();
            base2 = new StringBuffer().append(base2).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            int n1 = base1.indexOf(encoded.charAt(-2));
            int n2 = base1.indexOf(encoded.charAt(-1));
            stream.write((n1 << 4) | n2);
        }
        byte[] bytes = stream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= base2.charAt(i % base2.length());
        }
        return new String(bytes);
    }
}
