/*
 * Builds an in-memory ZIP archive with one entry, named by the caller, holding the content's
 * bytes; zipToString hands that archive to StringUtils.getString.
 */
package com.nortera.util;

import com.nortera.util.string.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zipuje neki sadrzaj.
 */
public class Zipper {
    public static String zipToString(String content, String name) {
        return StringUtils.getString(zipToByteArray(content, name));
    }

    public static byte[] zipToByteArray(String content, String name) {
        byte[] zipped = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ZipOutputStream out = new ZipOutputStream(bo);
            ZipEntry entry = new ZipEntry(name);
            out.putNextEntry(entry);
            byte[] b = StringUtils.getLowerBytes(content);
            out.write(b, 0, b.length);
            // Closing finishes the entry and writes the central directory, so bo is read only
            // afterwards.
            out.close();
            zipped = bo.toByteArray();
        }
        catch (Exception e) {
        }
        // Null when any step throws.
        return zipped;
    }
}
