// Stand-in for the QQ open SDK (not served here; no network): sharing to QQ. shareToQQ hands the share to the QQ
// app (ACTION_SEND to its package, for result with REQUEST_QQ_SHARE) or reports an error when QQ is not
// installed; onActivityResultData turns QQ's answer into onComplete (RESULT_OK, with the result's extras),
// onCancel (RESULT_CANCELED) or onError (any other result).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final String authority;

    private Tencent(String appId, String authority) {
        this.appId = appId;
        this.authority = authority;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId, authority);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params)
                .putExtra("appId", appId).putExtra("authority", authority);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onError(new UiError(-1, "QQ未安装", null));
            return;
        }
        activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
    }

    /**
     * This stub ignores requestCode and always returns true; the SDK reacts only to its own
     * request codes.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, "分享失败", data == null ? null : data.toUri(0)));
        }
        return true;
    }
}
