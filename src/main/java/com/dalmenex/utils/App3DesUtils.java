package com.dalmenex.utils;

import java.nio.charset.StandardCharsets;

public class App3DesUtils {
    private static final String KEY = "com.dalmenex.heartbeat";

    public static byte[] build3DesKey() {
        byte[] key = new byte[24];
        byte[] temp = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(temp, 0, key, 0, Math.min(key.length, temp.length));
        return key;
    }
}
