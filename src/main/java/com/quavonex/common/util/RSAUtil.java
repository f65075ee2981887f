/*
 * RSA helpers using RSA/ECB/PKCS1Padding. encrypt turns text into Base64 ciphertext with an X.509
 * public key, and decrypt turns Base64 ciphertext back into text with a PKCS#8 private key. Both
 * keys are read from Base64 string constants each time a method runs. Both public methods report a
 * failure by returning the string "ERROR" instead of throwing.
 */
package com.quavonex.common.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    private static final String CHARSET = "utf-8";
    private static final String PUBLIC_KEY = "";

    private static final String decryptKey = "YOUR_RSA_PRIVATE_KEY";

    private void key() {
        KeyPairGenerator keyPairGen = null;
        try {
            keyPairGen = KeyPairGenerator.getInstance("RSA");
            keyPairGen.initialize(1024);
            keyPairGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    public static String encrypt(String text) {
        // If no public key is configured, the input is returned unchanged.
        if (TextUtils.isEmpty(PUBLIC_KEY)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            // A single doFinal call encrypts the whole text, so its bytes, in the platform default
            // charset, must fit in one RSA block.
            byte[] output = cipher.doFinal(text.getBytes());
            try {
                return new String(EncodeUtils.base64Encode(output), CHARSET);
            } catch (UnsupportedEncodingException e) {
            }
            // Reached only if the charset is unsupported, and that case returns null rather than
            // "ERROR".
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return "ERROR";
        }
    }


    private static PublicKey getPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes;
        keyBytes = EncodeUtils.base64Decode(PUBLIC_KEY.getBytes());
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    public static String decrypt(String text) {
        try {
            StringBuilder result = new StringBuilder();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, getDecryptKey(decryptKey));
            byte[] output = EncodeUtils.base64Decode(text);
            // Decrypt in 256-byte blocks
            for (int i = 0; i < output.length; i = i + 256) {
                // Each block gets its own doFinal call and its plaintext is appended, so 512
                // decoded bytes yield two calls, at offsets 0 and 256.
                byte[] temp = cipher.doFinal(ArrayUtils.subArray(output, i, i + 256));
                // Decoded with the platform default charset, matching how encrypt reads its input
                // bytes.
                result.append(new String(temp));
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("ccc", "RSAUtil.decrypt: " + e.getMessage());
            return "ERROR";
        }
    }

    /**
     * Decodes the Base64 key text into PKCS#8 bytes and builds an RSA private key. An invalid key
     * throws, which decrypt turns into "ERROR".
     */
    private static PrivateKey getDecryptKey(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes;
        keyBytes = EncodeUtils.base64Decode(privateKey.getBytes());
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }
}
