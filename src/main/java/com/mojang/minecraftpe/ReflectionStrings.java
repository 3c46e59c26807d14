package com.mojang.minecraftpe;

/**
 * Shared counter read and written by the proxy's branch tests.
 */
public class ReflectionStrings {
    public static int state = -439;

    public static int maskedState() {
        return 0xfffffe10 ^ state;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }
}
