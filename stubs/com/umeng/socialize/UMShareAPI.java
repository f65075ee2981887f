// Stand-in for the Umeng share SDK (not served here; no network): hands the platform app's answer to the share
// that is waiting for it: RESULT_OK gives onResult, RESULT_CANCELED onCancel, anything else onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int REQUEST_SHARE = 21000;
    private static final UMShareAPI instance = new UMShareAPI();
    private static SHARE_MEDIA waitingPlatform;
    private static UMShareListener waitingListener;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    static synchronized void pending(SHARE_MEDIA platform, UMShareListener listener) {
        waitingPlatform = platform;
        waitingListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SHARE_MEDIA platform;
        UMShareListener listener;
        synchronized (UMShareAPI.class) {
            if (requestCode != REQUEST_SHARE || waitingPlatform == null) return;
            platform = waitingPlatform;
            listener = waitingListener;
            waitingPlatform = null;
            waitingListener = null;
        }
        if (listener == null) return;
        if (resultCode == Activity.RESULT_OK) listener.onResult(platform);
        else if (resultCode == Activity.RESULT_CANCELED) listener.onCancel(platform);
        else listener.onError(platform, new Throwable("分享失败：" + resultCode));
    }
}
