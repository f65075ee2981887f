// Stand-in for the Umeng share SDK (not served here; no network): a share. share() tells onStart, then hands the
// text, link or image to the platform's app (ACTION_SEND to its package, for result with REQUEST_SHARE);
// a platform without an app id or an installed app gets onError. The app's answer comes back through
// UMShareAPI.onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.appPackage).setType("text/plain");
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text);
        // The image goes only as its path or address text and replaces any withText text, unlike
        // the SDK, which shares the picture itself.
        if (image != null) intent.putExtra(Intent.EXTRA_TEXT, image.source());
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.getUrl());
        }
        String problem = !PlatformConfig.appIds.containsKey(platform) ? "未配置" + platform
                : intent.resolveActivity(activity.getPackageManager()) == null ? "未安装" + platform : null;
        if (problem != null) {
            if (listener != null) listener.onError(platform, new Throwable(problem));
            return;
        }
        UMShareAPI.pending(platform, listener);
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
    }
}
