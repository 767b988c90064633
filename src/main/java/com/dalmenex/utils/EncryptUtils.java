package com.dalmenex.utils;

public class EncryptUtils {
    // "DES" 只取密钥的前 8 个字节
    public static byte[] encrypt3DES2Base64(byte[] data, byte[] key, String transformation, byte[] iv) {
        return com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(data, key, transformation, iv);
    }
}
