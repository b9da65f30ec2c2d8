/*
 * Sorts twelve Serbian words in Latin script with each of SortUtils' two collators. One collator
 * gives Cyrillic alphabet order and the other gives Latin alphabet order. A further test checks
 * that a Latin spelling compares equal to the Cyrillic one.
 */
package com.nortera.util.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.Collator;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SortUtilsTest {
    private static final List<String> WORDS = List.of("\u0161al", "mama", "d\u017eak", "Zec", "vuk",
            "\u010daj", "ljubav", "dan", "\u0106uk", "\u0111ak", "lopta", "grad");

    private static List<String> sorted(Collator c) {
        String[] a = WORDS.toArray(new String[0]);
        Arrays.sort(a, c);
        return Arrays.asList(a);
    }

    @Test
    void sortsInAzbukaAndAbecedaOrder() {
        // In Cyrillic order v comes before g, lj sorts as one letter after l, and ć comes before č
        // with dž after both, so vuk leads and šal ends; case is ignored for Zec.
        assertEquals(List.of("vuk", "grad", "dan", "\u0111ak", "Zec", "lopta", "ljubav", "mama",
                "\u0106uk", "\u010daj", "d\u017eak", "\u0161al"), sorted(SortUtils.getCyrLatCollator()));
        // In Latin order č comes before ć, dž falls between d and đ, and lj follows l, so čaj
        // leads and Zec ends.
        assertEquals(List.of("\u010daj", "\u0106uk", "dan", "d\u017eak", "\u0111ak", "grad", "lopta",
                "ljubav", "mama", "\u0161al", "vuk", "Zec"), sorted(SortUtils.getLatCyrCollator()));
    }

    @Test
    void latinEqualsCyrillic() {
        Collator c = SortUtils.getCyrLatCollator();
        assertEquals(0, c.compare("Beograd", "\u0411\u0435\u043e\u0433\u0440\u0430\u0434"));
        // The digraph dž matches the single letter џ.
        assertEquals(0, c.compare("d\u017eak", "\u045f\u0430\u043a"));
    }
}
