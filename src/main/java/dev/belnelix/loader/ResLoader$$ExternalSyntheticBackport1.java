package dev.belnelix.loader;

import java.util.List;

public final class ResLoader$$ExternalSyntheticBackport1 {
    public static List m(Object first, Object second, Object third) {
        return ResLoader$$ExternalSyntheticBackport3.m(new Object[]{first, second, third});
    }
}
