/*
 * Parses the query part of a URL into a map of decoded keys and values. Whenever there is no
 * usable query it returns an empty map, never null.
 */
package com.telnovel.ycme.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BaseTools {
    public static Map<String,String> getParameters(String url)
    {
        Map<String,String> params = new HashMap<>();
        if (url == null || "".equals(url.trim()))
        {
            return params;
        }
        // The split is on a literal question mark, so a URL with two of them gives three parts and
        // is rejected below; for example "a?x=1?y=2" yields an empty map.
        String[] urlParts = url.split("[?]");
        if (urlParts.length != 2 || "".equals(urlParts[1].trim()))
        {
            return params;
        }

        String[] pairs = urlParts[1].split("&");
        if (pairs == null || pairs.length == 0)
        {
            return params;
        }
        for (int i = 0; i < pairs.length; ++i)
        {
            if (pairs[i] == null || !pairs[i].trim().contains("="))
            {
                continue;
            }
            // A pair like "k=" splits to one element because trailing empty strings are dropped,
            // so k maps to "". "k=a=b" gives three parts and "=v" has an empty key; both are
            // skipped.
            String[] item = pairs[i].split("=");
            if (item.length == 1)
            {
                params.put(decode(item[0]),"");
            }
            else if (item.length == 2 && !"".equals(item[0].trim()))
            {
                params.put(decode(item[0]), decode(item[1]));
            }
        }

        return params;
    }

    /**
     * If UTF-8 is reported unsupported, the raw undecoded text is returned instead.
     */
    private static String decode(String s)
    {
        try {
            return URLDecoder.decode(s,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        }
    }
}
