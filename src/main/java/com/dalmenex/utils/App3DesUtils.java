/*
 * Builds a 24-byte key: the constant's 22 UTF-8 bytes followed by two zero bytes added by
 * Arrays.copyOf.
 */
package com.dalmenex.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class App3DesUtils {
    private static final String KEY = "com.dalmenex.heartbeat";

    public static byte[] build3DesKey() {
        return Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 24);
    }
}
