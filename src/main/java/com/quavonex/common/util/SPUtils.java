/*
 * Stores app settings in one private SharedPreferences file, which is looked up through the App
 * instance on every call. The typed get and put pairs read and write that file directly. putSecret
 * encrypts a value with AES-GCM under a key that secretKey creates in the Android Keystore on
 * first use, and stores it through putString. getSecret splits the stored text and decrypts it
 * with the same key, so a secret can be read back only while that Keystore key exists.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.quavonex.common.app.App;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 本地存储（SharedPreferences），重启后仍保留
 */
public class SPUtils {
    private static final String NAME = "app_data";
    private static final String SECRET_KEY_ALIAS = "app_data_secret";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String SECRET_CIPHER = "AES/GCM/NoPadding";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Keeps a secret, such as the saved password, encrypted with a key held in the Android Keystore.
     * Where there is no Keystore key (before Android 6, or the Keystore fails) nothing is kept; an
     * empty value clears it.
     */
    public static void putSecret(String key, String value) {
        // Starting from an empty string means that empty input, Android before 6 and each failure
        // all store "", and getSecret reads that back as "".
        String stored = "";
        if (!TextUtils.isEmpty(value) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance(SECRET_CIPHER);
                // No IV is passed, so the cipher picks its own; it is read back with getIV for
                // storing.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey());
                byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
                // The stored text is the IV, a colon, then the ciphertext with its GCM tag. Base64
                // never contains a colon, and NO_WRAP adds no line breaks, so getSecret's split
                // yields exactly two parts.
                stored = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(data, Base64.NO_WRAP);
            } catch (GeneralSecurityException | IOException e) {
                // The Keystore failed, so nothing is kept.
            }
        }
        // This write happens on every path, so a failed encryption replaces any earlier secret
        // under the key.
        putString(key, stored);
    }

    /**
     * The secret kept by putSecret, or "" when there is none or it cannot be read.
     */
    public static String getSecret(String key) {
        // An empty or colon-free value splits into one part, and the method returns "".
        String[] parts = getString(key, "").split(":");
        if (parts.length != 2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(SECRET_CIPHER);
            // The IV is the first part. The 128-bit tag length must match the tag that encryption
            // appended, which is the GCM default.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            // This is reached on bad Base64, on a changed value or key (the GCM tag check then
            // fails), or when the Keystore cannot load.
            return "";
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private static SecretKey secretKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        // Reusing the existing key keeps earlier secrets readable; a new key under the alias would
        // leave them undecryptable.
        if (keyStore.containsAlias(SECRET_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(SECRET_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The GCM block mode with no padding must match SECRET_CIPHER, or cipher init fails in
        // both putSecret and getSecret.
        generator.init(new KeyGenParameterSpec.Builder(SECRET_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
