/*
 * Reports and clears the app's cache. getCacheSize walks both cache folders and formats the byte
 * total. clearAppCache empties the same two folders with a depth-first delete.
 */
package com.telnovel.ycme.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class LocalUtil {
    private final Context context;

    public LocalUtil(Context context) {
        this.context = context;
    }

    /**
     * Total cache size for display, e.g. "1.20 MB".
     */
    public String getCacheSize() {
        // getExternalCacheDir returns null when external storage is not available, and sizeOf
        // counts null as 0 bytes.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public void clearAppCache() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            // Children are emptied first because File.delete fails on a non-empty folder. A failed
            // delete is ignored, and the walk goes on.
            child.delete();
        }
    }
}
