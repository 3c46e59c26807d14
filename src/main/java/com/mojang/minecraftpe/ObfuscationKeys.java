package com.mojang.minecraftpe;

/**
 * Holds the base key that VersionStringDecoder.computeKey() mixes in.
 */
public class ObfuscationKeys {
    public static int baseKey;
}
