package dev.belnelix.loader;

import java.util.AbstractMap;
import java.util.Map;

public final class ResLoader$$ExternalSyntheticBackport2 {
    public static Map m(Object obj, Object obj2, Object obj3, Object obj4) {
        return ResLoader$$ExternalSyntheticBackport0.m(new Map.Entry[]{new AbstractMap.SimpleEntry<>(obj, obj2),
                new AbstractMap.SimpleEntry<>(obj3, obj4)});
    }
}
