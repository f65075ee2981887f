/*
 * Hashes text into lowercase hex strings. Both public methods turn the text into bytes and share
 * one digest routine that formats each byte as two hex digits.
 */
package com.quavonex.common.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具。登录、注册和改密码时上传的密码是 shaEncrypt 的结果，不是明文
 */
public class MD5Util {

    /**
     * SHA-256 of the UTF-8 text, as 64 lowercase hex digits.
     */
    public static String shaEncrypt(String text) {
        return digest("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * MD5 of the text in the given charset, as 32 lowercase hex digits.
     */
    public static String MD5Encode(String origin, String charsetName) {
        // Charset.forName throws for an unknown charset name rather than falling back to a
        // default.
        return digest("MD5", origin.getBytes(Charset.forName(charsetName)));
    }

    private static String digest(String algorithm, byte[] input) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(input)) {
                // Masking with 0xff stops negative bytes from sign-extending: byte -1 becomes 255
                // and prints "ff". The zero padding makes byte 10 print "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5 and SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
