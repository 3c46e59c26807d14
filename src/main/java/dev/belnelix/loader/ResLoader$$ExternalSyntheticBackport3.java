package dev.belnelix.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ResLoader$$ExternalSyntheticBackport3 {
    // Builds an unmodifiable list from the elements; null elements are rejected.
    public static List m(Object[] elements) {
        ArrayList list = new ArrayList<>(elements.length);
        for (int i = 0; i < elements.length; i++) {
            list.add(Objects.requireNonNull(elements[i]));
        }
        return Collections.unmodifiableList(list);
    }
}
