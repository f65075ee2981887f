/*
 * Static text helpers: one form-encodes text for URLs. The other removes every code point from
 * U+10000 upward, which Java's regex matches as one character even though each is two UTF-16
 * chars.
 */
package com.quavonex.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonUtils {

    /**
     * URL 编码（UTF-8）
     */
    public static String toURLEncoded(String text) {
        try {
            // Spaces become "+" and non-ASCII text becomes %XX UTF-8 bytes, following the
            // form-encoding rules.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 过滤表情符号（四字节字符），服务端不能保存它们
     */
    public static String stringFilter(String text) {
        return text.replaceAll("[\\x{10000}-\\x{10FFFF}]", "");
    }
}
