package dev.belnelix.loader;

import dev.belnelix.loader.hook.HookState;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ResLoader$$ExternalSyntheticBackport0 {
    private static final short[] ENCODED_MESSAGE = {939, 954, 959, 931, 934, 940, 942, 955, 938, 1007, 932, 938, 950, 1013, 1007};

    // Builds an unmodifiable map from the entries; null keys or values and duplicate keys are rejected.
    public static Map m(Map.Entry[] entries) {
        HashMap map = new HashMap<>(entries.length);
        for (int i = 0; i < entries.length; i++) {
            Map.Entry entry = entries[i];
            Object key = Objects.requireNonNull(entry.getKey());
            if (map.put(key, Objects.requireNonNull(entry.getValue())) != null) {
                throw new IllegalArgumentException(HookState.decodeChars(ENCODED_MESSAGE, 0, 15, 975) + key);
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
