// Stand-in for the zzhoujay Html library (not served here), a copy of the platform's HTML parser:
// this one hands the parsing to android.text.Html.
package com.zzhoujay.html;

import android.text.Spanned;

public final class Html {
    private Html() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source == null ? "" : source, flags);
    }
}
