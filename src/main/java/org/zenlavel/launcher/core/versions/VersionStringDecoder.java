/*
 * Turns encoded data into strings in two ways: by XORing short values with a key, and by reading
 * hex pairs into bytes that are then XORed with a generated digit string.
 */
package org.zenlavel.launcher.core.versions;

import com.mojang.minecraftpe.ObfuscationKeys;

import java.io.ByteArrayOutputStream;

public class VersionStringDecoder {

    public static int state = -988;

    /**
     * Each short is XORed with key and cast to char, which keeps only the low 16 bits, so offset
     * plus length must stay within chars.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(result);
    }

    public static int computeKey() {
        return 0xcc ^ ObfuscationKeys.baseKey;
    }

        // Decodes a hex string (digits 0-e) and XORs each byte with a random noise digit string.
        public static  String decodeString(String data) {
            String hex = "", noise = "";
            for(int i=0;i<15;i++) { hex += Integer.toHexString(i); noise += (int)(Math.random()*10)^i; }

            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
            // Each pair of characters becomes one byte, high nibble first, so data must have even
            // length or charAt(i+1) throws.
            for(int i=0;i<data.length();i+=2)
                out.write((hex.indexOf(data.charAt(i))<<4) | hex.indexOf(data.charAt(i+1)));

            byte[] raw = out.toByteArray();
            // The noise digits repeat cyclically over the bytes through i % j.
            for(int i=raw.length, j=noise.length(); i-->0;)
                raw[i] ^= noise.charAt(i%j);

            return new String(raw);
        }

    public static int hashOf(Object o) {
        return o.hashCode();
    }
}
