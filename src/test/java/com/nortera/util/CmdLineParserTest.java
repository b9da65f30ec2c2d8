/*
 * Checks that CmdLineParser returns the argument after a code, using the first value when a code
 * repeats.
 */
package com.nortera.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CmdLineParserTest {
    @Test
    void readsTheValueAfterItsCode() {
        CmdLineParser p = new CmdLineParser(new String[] {"-u", "ana", "-p", "tajna", "-u", "bob", "-x"});
        assertEquals("tajna", p.getParameterValue("-p"));
        assertEquals("ana", p.getParameterValue("-u"));
        assertNull(p.getParameterValue("-q"));
        // -x is the last argument, so it has no value after it and reads as null, like the absent
        // -q.
        assertNull(p.getParameterValue("-x"));
    }
}
