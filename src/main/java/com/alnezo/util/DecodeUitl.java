package com.alnezo.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * Decodes the answers of the POST requests, which come back encrypted as their parameters went.
 */
public class DecodeUitl {

    /**
     * @return the JSON text of the answer, or the answer itself when it is not encrypted.
     */
    public static String decodeData(String response) {
        try {
            byte[] plain = EncryptUtil.crypt(Cipher.DECRYPT_MODE, Base64.decode(response, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return response;
        }
    }
}
