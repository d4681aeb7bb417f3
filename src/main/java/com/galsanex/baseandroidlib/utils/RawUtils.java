/*
 * Reads a raw resource into a string in 4096-byte chunks.
 */
package com.galsanex.baseandroidlib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class RawUtils {

    /**
     * The whole raw resource as UTF-8 text, or null when it cannot be read.
     */
    public static String getJsonFromResourceId(Context context, int rawResId) {
        // try-with-resources closes the stream on both the return path and the error path.
        try (InputStream inputStream = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // Decoding happens once at the end, so a multi-byte character split across two chunks
            // stays whole.
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
