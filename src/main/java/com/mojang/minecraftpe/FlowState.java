package com.mojang.minecraftpe;

/**
 * Shared counter read by the proxy's branch tests; the constant keeps maskedState() negative.
 */
public class FlowState {
    public static int state = -575;

    public static int maskedState() {
        return 0x1b0 ^ state;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }
}
