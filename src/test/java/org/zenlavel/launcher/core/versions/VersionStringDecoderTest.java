package org.zenlavel.launcher.core.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionStringDecoderTest {

    @Test
    public void decodeStringGivesEachHexByteXorADigit() {
        byte[] bytes = {0x41, 0x5a, 0x07, 0x6e, 0x12};
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        String decoded = VersionStringDecoder.decodeString(hex.toString());
        assertEquals(bytes.length, decoded.length());
        for (int i = 0; i < bytes.length; i++) {
            char digit = (char) (decoded.charAt(i) ^ bytes[i]);
            assertTrue(digit >= '0' && digit <= '9');
        }
    }
}
