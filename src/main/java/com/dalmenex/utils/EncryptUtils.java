/*
 * Passes its four arguments unchanged to the utility library's encryptor and returns the Base64
 * bytes.
 */
package com.dalmenex.utils;

public class EncryptUtils {
    public static byte[] encrypt3DES2Base64(byte[] data, byte[] key, String transformation, byte[] iv) {
        return com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(data, key, transformation, iv);
    }
}
