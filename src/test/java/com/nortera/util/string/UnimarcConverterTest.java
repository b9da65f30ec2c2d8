package com.nortera.util.string;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UnimarcConverterTest {
    private final UnimarcConverter converter = new UnimarcConverter();

    @Test
    void roundTripsEveryScript() {
        String s = "\u0110or\u0111e M\u00fcller \u010ca\u010dak \u0402\u043e\u0440\u0452\u0435 "
                 + "\u0408\u043e\u0432\u0430\u043d\u043e\u0432\u0438\u045b \u0429\u0443\u043a\u0430 "
                 + "\u03b1\u03b2\u03b3 \u0393\u03a9 \u00c6\u00df \u042a\u044a \u0409\u040a\u040f \u00e9";
        assertEquals(s, converter.Unimarc2Unicode(converter.Unicode2Unimarc(s, true)));
    }

    @Test
    void encodesByTheUnimarcSets() {
        assertEquals("\u00c2e", converter.Unicode2Unimarc("\u00e9", true));
        assertEquals("\u00cfC", converter.Unicode2Unimarc("\u010c", true));
        assertEquals("\u00e2", converter.Unicode2Unimarc("\u0110", true));
        assertEquals("\u001d\u00c1", converter.Unicode2Unimarc("\u0430", true));
        assertEquals("\u001d\u0016\u00c1", converter.Unicode2Unimarc("\u0452", true));
        assertEquals("\u0001\u00e1", converter.Unicode2Unimarc("\u03b1", true));
        assertEquals("a\u2014b", converter.Unicode2Unimarc("a\u2014b", true));
    }

    @Test
    void putsLanguageCodesWhereTheScriptChangesAndStripsThem() {
        String unimarc = converter.Unicode2Unimarc("a\u0430\u0431\u03b1a", true);
        assertEquals("a\u001d\u00c1\u00c2\u0001\u00e1\u001ca", unimarc);
        assertEquals("a\u00c1\u00c2\u00e1a", converter.stripLangCodes(unimarc));
        assertEquals("a\u00c1\u00c2\u00e1a", converter.Unicode2Unimarc("a\u0430\u0431\u03b1a", false));
    }
}
