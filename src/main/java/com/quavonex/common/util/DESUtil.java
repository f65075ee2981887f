/*
 * Turns a Base64 DES ciphertext back into UTF-8 text. A new Cipher is made on every call, so
 * concurrent callers share no cipher state.
 */
package com.quavonex.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 直播流地址由服务端 DES 加密后下发：DES/ECB/PKCS5Padding，密钥为 KEY 的 8 个字节，密文为 Base64
 */
public class DESUtil {
    private static final String KEY = "quavonex";

    /**
     * Text that does not decrypt gives an empty address, which the live screens treat as no
     * stream.
     */
    public static String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure ends here and yields the empty string instead of an exception,
            // including bad Base64, wrong padding or a null input.
            e.printStackTrace();
            return "";
        }
    }
}
