/*
 * Stand-in for blankj UtilCode's EncryptUtils (not served here): MD5 of a string's UTF-8 bytes as upper-case hex,
 * handed to the platform's MessageDigest.
 */
package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String encryptMD5ToString(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
