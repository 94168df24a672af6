/*
 * Encrypts a UTF-8 string with DES in CBC mode and returns the cipher text as one line of Base64.
 */
package com.bridelix.ddsdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

    /**
     * 上报参数加密：DES/CBC/PKCS5Padding，8 位密钥同时作向量，结果 Base64（不换行）
     */
    public static String encrypt(String plain, String key) {
        try {
            // The key needs at least 8 UTF-8 bytes. Only the first 8 serve as both key and IV, and
            // shorter keys fail.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                    new IvParameterSpec(keyBytes, 0, 8));
            // PKCS5 padding always adds 1 to 8 bytes, so 10 bytes of plain text become 16 bytes of
            // cipher text, or 24 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

}
