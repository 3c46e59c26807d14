package dev.belnelix.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ResLoader$$ExternalSyntheticBackport3 {
    // Builds an unmodifiable list from the elements; null elements are rejected.
    public static List m(Object[] objArr) {
        ArrayList arrayList = new ArrayList<>(objArr.length);
        for (int i = 0; i < objArr.length; i++) {
            arrayList.add(Objects.requireNonNull(objArr[i]));
        }
        return Collections.unmodifiableList(arrayList);
    }
}
