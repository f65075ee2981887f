/*
 * Formats numbers as short text. Every public method ends in trim, which rounds to two decimals
 * and drops trailing zeros; the formatting methods then fill a pattern using Locale.CHINA.
 */
package com.quavonex.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 字符串格式化：价格、分数等数字去掉多余的小数位（10.0 → "10"，9.90 → "9.9"）
 */
public class StringUtil {

    public static String format(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }

    public static String formatPrice(Object price) {
        return trim(price);
    }

    /**
     * Each price is trimmed first, so the format uses %s, e.g. formatPrice("￥%s", 12.50) gives
     * "￥12.5".
     */
    public static String formatPrice(String format, Object... prices) {
        Object[] texts = new Object[prices.length];
        for (int i = 0; i < prices.length; i++) {
            texts[i] = trim(prices[i]);
        }
        return format(format, texts);
    }

    public static String numberFormat(Number number) {
        return trim(number);
    }

    public static String numberFormat(String format, Number... numbers) {
        // Numbers go through the same trimming as prices, so numberFormat("%s pts", 4.50) gives
        // "4.5 pts".
        return formatPrice(format, (Object[]) numbers);
    }

    /**
     * At most two decimals, rounded half up; text that is no number comes back unchanged and null
     * counts as 0.
     */
    private static String trim(Object number) {
        if (number == null) {
            return "0";
        }
        try {
            // Works from toString, so a double goes in as its shortest decimal text. For example,
            // 9.995 rounds to 10.00, and stripping the zeros then printing plainly gives "10"
            // rather than "1E+1".
            return new BigDecimal(number.toString()).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number.toString();
        }
    }
}
