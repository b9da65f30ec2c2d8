/*
 * Checks that Zipper writes exactly one entry with the given name that holds the text one byte per
 * char. It checks this for the byte-array result and for the string result after turning the
 * string back into bytes.
 */
package com.nortera.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

import com.nortera.util.string.StringUtils;

class ZipperTest {
    private static final String CONTENT = "Zipovan sadr\u017eaj: caf\u00e9 \u00ff\n";

    private static void assertOneEntry(byte[] zip) throws Exception {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        ZipEntry entry = in.getNextEntry();
        assertEquals("sadrzaj.txt", entry.getName());
        // One byte a char, its low byte: \u017e is written as 0x7e ('~').
        assertArrayEquals(CONTENT.replace('\u017e', '~').getBytes(StandardCharsets.ISO_8859_1),
                          in.readAllBytes());
        assertNull(in.getNextEntry());
    }

    @Test
    void zipsTheContentAsOneEntry() throws Exception {
        assertOneEntry(Zipper.zipToByteArray(CONTENT, "sadrzaj.txt"));
        // zipToString is turned back into bytes with getLowerBytes, so each of its chars must hold
        // one zip byte in its low 8 bits.
        assertOneEntry(StringUtils.getLowerBytes(Zipper.zipToString(CONTENT, "sadrzaj.txt")));
    }
}
