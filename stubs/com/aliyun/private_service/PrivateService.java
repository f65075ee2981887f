// Stand-in for the Aliyun player SDK's private service (not served here): the SDK reads its
// encryption key file here; this stand-in decrypts nothing and only records that it was called.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    private static String encryptFilePath;

    public static void initService(Context context, String filePath) {
        encryptFilePath = filePath;
    }

    /** The path given to the last initService call, null before any. */
    public static String getEncryptFilePath() {
        return encryptFilePath;
    }
}
