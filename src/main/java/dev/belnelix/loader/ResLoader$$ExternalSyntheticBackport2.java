package dev.belnelix.loader;

import java.util.AbstractMap;
import java.util.Map;

public final class ResLoader$$ExternalSyntheticBackport2 {
    public static Map m(Object key1, Object value1, Object key2, Object value2) {
        return ResLoader$$ExternalSyntheticBackport0.m(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key1, value1),
                new AbstractMap.SimpleEntry<>(key2, value2)});
    }
}
