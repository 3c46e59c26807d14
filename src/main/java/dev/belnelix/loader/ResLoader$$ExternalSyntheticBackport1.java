package dev.belnelix.loader;

import java.util.List;

public final class ResLoader$$ExternalSyntheticBackport1 {
    public static List m(Object obj, Object obj2, Object obj3) {
        return ResLoader$$ExternalSyntheticBackport3.m(new Object[]{obj, obj2, obj3});
    }
}
