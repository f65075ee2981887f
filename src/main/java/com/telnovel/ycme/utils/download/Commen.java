/*
 * A process-wide singleton, bound to the application context, that copies an asset tree into the
 * first external files folder. copyAssetsToSD starts a worker thread that walks the tree through
 * copyAssets. The thread then posts the outcome to the main thread, reading the callback field
 * only at that moment. So setFileOperateCallback, which can be chained on the returned instance,
 * only has to be called before the copy ends.
 */
package com.telnovel.ycme.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a folder of the app's assets into the app's external files folder, e.g. the player's
 * "encrypt" assets into ".../files/aliyun". The copy runs on its own thread and the callback is
 * called on the main thread.
 */
public class Commen {
    private static Commen instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private Commen(Context context) {
        this.context = context;
    }

    public static synchronized Commen getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton does not hold an Activity.
            instance = new Commen(context.getApplicationContext());
        }
        return instance;
    }

    public Commen copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            try {
                // getExternalFilesDirs(null)[0] is the primary external files folder, and sdPath
                // is resolved relative to it.
                File target = new File(context.getExternalFilesDirs(null)[0], sdPath);
                copyAssets(srcPath, target);
                handler.post(() -> {
                    if (callback != null) callback.onSuccess();
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (callback != null) callback.onFailed(e.getMessage());
                });
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /**
     * An asset folder is copied file by file, recursing into sub-folders; a plain asset is copied
     * as one file.
     */
    private void copyAssets(String assetPath, File target) throws IOException {
        String[] names = context.getAssets().list(assetPath);
        // AssetManager.list returns a folder's entries and an empty array for a plain file. A
        // non-empty result is therefore treated as a folder.
        if (names != null && names.length > 0) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            for (String name : names) {
                copyAssets(assetPath + "/" + name, new File(target, name));
            }
            return;
        }
        // An existing target file is overwritten. try-with-resources closes both streams even if a
        // read or a write fails.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
