package com.alnezo.util;

import android.util.Base64;

import com.alnezo.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs values with MD5 and encrypts the parameters of the POST requests with 3DES.
 */
public class EncryptUtil {

    /**
     * @return the lower-case hex MD5 of the UTF-8 bytes, 32 characters long.
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces each value of the map, in place, with the Base64 text of its 3DES cipher. Null
     * values stay null.
     */
    public static void encryptData(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                byte[] cipher = crypt(Cipher.ENCRYPT_MODE, entry.getValue().getBytes(StandardCharsets.UTF_8));
                entry.setValue(Base64.encodeToString(cipher, Base64.NO_WRAP));
            }
        }
    }

    /**
     * DESede/ECB/PKCS5Padding, keyed by the bytes of AppConfig.THREEDSKEY zero-padded to 24.
     */
    static byte[] crypt(int mode, byte[] input) {
        try {
            byte[] key = Arrays.copyOf(AppConfig.THREEDSKEY.getBytes(StandardCharsets.UTF_8), 24);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
