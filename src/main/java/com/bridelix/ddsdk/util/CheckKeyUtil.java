/*
 * Turns a string into the MD5 digest of its UTF-8 bytes, written as 32 lowercase hex characters.
 */
package com.bridelix.ddsdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CheckKeyUtil {

    /**
     * 请求与上报的校验值：MD5 的小写十六进制
     */
    public static String getCheckKey(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking makes each byte unsigned and %02x pads it, so 0x05 becomes "05" and -1
                // becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is not expected. A null s throws
            // NullPointerException earlier.
            throw new IllegalStateException(e);
        }
    }

}
