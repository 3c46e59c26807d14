package dev.belnelix.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResLoaderBackportTest {

    @Test
    public void listKeepsOrderIsUnmodifiableAndRejectsNull() {
        List list = ResLoader$$ExternalSyntheticBackport1.m("a", "b", "c");
        assertEquals(Arrays.asList("a", "b", "c"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
        assertThrows(NullPointerException.class, () -> ResLoader$$ExternalSyntheticBackport1.m("a", null, "c"));
    }

    @Test
    public void mapHoldsBothPairsIsUnmodifiableAndRejectsDuplicateKey() {
        Map map = ResLoader$$ExternalSyntheticBackport2.m("k1", 1, "k2", 2);
        assertEquals(Map.of("k1", 1, "k2", 2), map);
        assertThrows(UnsupportedOperationException.class, () -> map.put("k3", 3));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ResLoader$$ExternalSyntheticBackport2.m("dup", 1, "dup", 2));
        assertTrue(e.getMessage().endsWith("dup"));
    }
}
