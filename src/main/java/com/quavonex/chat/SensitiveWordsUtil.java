/*
 * Masks listed words in text with asterisks, going through the shared static list in order, one
 * word at a time.
 */
package com.quavonex.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Masks the live room's sensitive words in chat text. The live room fills the list from the
 * server.
 */
public class SensitiveWordsUtil {
    public static final List<String> sensitiveWordList = new ArrayList<>();

    /**
     * Each occurrence of a listed word becomes as many "*" as it has characters, e.g. "ab" in
     * "xaby" gives "x**y". Empty words are skipped.
     */
    public static String replaceSensitiveWords(String content) {
        if (TextUtils.isEmpty(content)) return content == null ? "" : content;
        String result = content;
        for (String word : sensitiveWordList) {
            if (TextUtils.isEmpty(word)) continue;
            // The words run in list order, so an earlier match can hide a later one: with ["ab",
            // "abc"], "abcd" becomes "**cd" and "abc" no longer matches.
            result = result.replace(word, new String(new char[word.length()]).replace('\0', '*'));
        }
        return result;
    }
}
