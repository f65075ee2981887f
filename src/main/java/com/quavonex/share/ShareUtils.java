/*
 * Wraps the Umeng social SDK for sharing to WeChat, WeChat Moments, QQ and Sina Weibo, both
 * through direct calls and through a reusable bottom-sheet picker. The host app calls preInit and
 * init with its keys, and forwards activity results through onActivityResult. For the picker,
 * setShareContent stores title, text, link and image in static fields, and showBottomSheet builds
 * or reuses the dialog. A tap then reads those fields and chooses a plain-text share or a web-card
 * share. All sheet paths share the static activity and dialog, so content must be set before the
 * sheet is shown.
 */
package com.quavonex.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareUtils {
    /**
     * Activity the sheet was last built for. The toast helper and the text-share paths also use
     * it, so it must be set by showBottomSheet before those run.
     */
    private static Activity context;
    /**
     * Null until the first showBottomSheet call. It is rebuilt each time the activity changes.
     */
    private static BottomSheetDialog sheet;
    /**
     * Read by click at tap time, not when the sheet is shown, so whatever setShareContent stored
     * last is what gets shared.
     */
    public static String title;
    public static String text;
    public static String url;
    public static String imageurl;

    /**
     * 友盟预初始化
     *
     * @param activity
     * @param key
     */
    public static void preInit(Context activity, String key) {
        // Uses the same channel string that init passes later.
        UMConfigure.preInit(activity, key, "umeng");
    }

    /**
     * 设置友盟参数
     *
     * @param context
     * @param key
     * @param weixin
     * @param qq
     * @param weibo
     */
    public static void init(Context context, String key,
                            Pair<String, String> weixin,
                            Pair<String, String> qq,
                            Pair<String, String> weibo) {
        // Logging is switched off right after init. UMShareAPI.get is then called once with this
        // context before any platform keys are set.
        UMConfigure.init(context, key, "umeng", 1, "");
        UMConfigure.setLogEnabled(false);
        UMShareAPI.get(context);
        // A platform is configured only when its pair is non-null and its first element is
        // non-empty. The file-provider authority is the package name plus ".fileprovider"; for
        // example, com.example.app gives com.example.app.fileprovider.
        if (weixin != null && !TextUtils.isEmpty(weixin.first)) {
            PlatformConfig.setWeixin(weixin.first, weixin.second);
            PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileprovider");
        }

        if (qq != null && !TextUtils.isEmpty(qq.first)) {
            PlatformConfig.setQQZone(qq.first, qq.second);
            PlatformConfig.setQQFileProvider(context.getPackageName() + ".fileprovider");
        }

        // Logs the Weibo key, or null, whether or not Weibo ends up configured.
        Log.d("ccc", "ShareUtils.init: app key " + (weibo != null ? weibo.first : null));

        if (weibo != null && !TextUtils.isEmpty(weibo.first)) {
            PlatformConfig.setSinaWeibo(weibo.first, weibo.second, "http://sns.whalecloud.com/sina2/callback");
            PlatformConfig.setSinaFileProvider(context.getPackageName() + ".fileprovider");
        }
    }


    /**
     * The host activity must forward its own onActivityResult here so the SDK receives results
     * from platforms that return through an activity result.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeiXinAvailable() {
        return isAppInstalled("com.tencent.mm");
    }

    /**
     * 判断QQ是否安装
     */
    public static boolean isQQAvailable() {
        return isAppInstalled("com.tencent.mobileqq");
    }

    /**
     * 判断微博是否安装
     */
    public static boolean isWeiboAvailable() {
        return isAppInstalled("com.sina.weibo");
    }

    /**
     * Checks by package name; the three availability helpers above call this with fixed package
     * names.
     */
    public static boolean isAppInstalled(String pkg) {
        return AppUtils.isAppInstalled(pkg);
    }

    /**
     * Each of these helpers fixes the target platform and delegates to shareImage.
     */
    public static void shareImageToWeixin(Activity context, String filePath) {

        shareImage(context, SHARE_MEDIA.WEIXIN, filePath);
    }

    public static void shareImageToWeixinCircle(Activity context, String filePath) {
        shareImage(context, SHARE_MEDIA.WEIXIN_CIRCLE, filePath);
    }

    public static void shareImageToQQ(Activity context, String filePath) {
        shareImage(context, SHARE_MEDIA.QQ, filePath);
    }

    public static void shareImageToWeibo(Activity context, String filePath) {
        shareImage(context, SHARE_MEDIA.SINA, filePath);

    }

    /**
     * The same file is used for both the image and its thumbnail. Its toasts use the activity that
     * was passed in, so this path works without the sheet ever being shown.
     */
    public static void shareImage(Activity activity, SHARE_MEDIA media, String filePath) {
        UMImage image = new UMImage(activity, FileUtils.getFileByPath(filePath));
        image.setThumb(new UMImage(activity, FileUtils.getFileByPath(filePath)));
        new ShareAction(activity).setPlatform(media)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.d("ccc", "ShareUtils.onStart: ==========");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d("ccc", "ShareUtils.onError: " + throwable.getMessage());
                        // Only Sina error code 2003, a repeated post, gets a user-facing hint.
                        // Every other error on this path is only logged.
                        if (share_media == SHARE_MEDIA.SINA && throwable.getMessage().contains("错误码：2003")) {
                            ToastUtils.showShort("重复内容，新浪不允许在短时间内发送同一内容，请做修改再发送或稍等片刻再发送");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.d("ccc", "ShareUtils.onCancel: ====== ");
                    }
                })
                .share();
    }


    /**
     * Inflates a new dialog for the current context. The four platform views and the cancel button
     * all route to click.
     */
    private static void createSheet() {
        sheet = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_share, null);
        setOnClickListener(view.findViewById(R.id.tv_share_to_weichat));
        setOnClickListener(view.findViewById(R.id.tv_share_to_circle));
        setOnClickListener(view.findViewById(R.id.tv_share_to_qq));
        setOnClickListener(view.findViewById(R.id.tv_share_to_sina));
        setOnClickListener(view.findViewById(R.id.btn_cancel));
        sheet.setContentView(view);
    }

    public static void setShareContent(String t, String c, String u, String imageUrl) {
        title = t;
        text = c;
        url = u;
        imageurl = imageUrl;
    }

    /**
     * Rebuilds only on the first call or when a different activity is passed. For example, calling
     * with A and then A again reuses one dialog, while a later call with B builds a new one.
     */
    public static void showBottomSheet(Activity c) {
        if (context == null) {
            context = c;
            createSheet();
        }
        if (context != c) {
            context = c;
            createSheet();
        }
        sheet.show();
    }

    private static void setOnClickListener(View v) {
        v.setOnClickListener(ShareUtils::click);
    }

    private static void click(View v) {
        // Each platform branch returns early with a toast when the target app is missing, so no
        // share is started. Cancel closes the sheet and also returns before sharing.
        SHARE_MEDIA media = SHARE_MEDIA.SINA;
        if (v.getId() == R.id.tv_share_to_weichat) {
            if (!isWeiXinAvailable()) {
                toast("未安装微信");
                return;
            }
            media = SHARE_MEDIA.WEIXIN;
        } else if (v.getId() == R.id.tv_share_to_circle) {
            if (!isWeiXinAvailable()) {
                toast("未安装微信");
                return;
            }
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (v.getId() == R.id.tv_share_to_qq) {
            if (!isQQAvailable()) {
                toast("未安装QQ");
                return;
            }
            media = SHARE_MEDIA.QQ;
        } else if (v.getId() == R.id.tv_share_to_sina) {
            if (!isWeiboAvailable()) {
                toast("未安装微博");
                return;
            }
            media = SHARE_MEDIA.SINA;
        } else if (v.getId() == R.id.btn_cancel) {
            sheet.cancel();
            return;
        }

        // An empty or null url means a plain-text share of text. Otherwise a web card is built
        // from url, title and text, with imageurl as the thumbnail or the bundled logo when
        // imageurl is empty.
        if (TextUtils.isEmpty(url)) {
            shareText(text, media);
        } else {
            shareWeb(context, url, title, text, imageurl, R.drawable.ic_share_logo, media);
        }
    }

    private static void shareText(String text, SHARE_MEDIA media) {
        Log.e("ccc", "shareText: ================= ");
        // QQ text skips the SDK and goes through an explicit intent instead. No callback runs on
        // that path, so the sheet is not dismissed and no result toast appears.
        if (media == SHARE_MEDIA.QQ) {
            shareQqText(text);
            return;
        }
        new ShareAction(context).setPlatform(media)
                .withText(text)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The sheet closes once the SDK starts sharing, not when the user taps.
                        sheet.dismiss();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        toast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d("ccc", "onError: " + throwable.getMessage());
                        toast(" 分享失败：" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    /**
     * 纯文本分享到QQ时直接调起QQ的分享页面
     */
    private static void shareQqText(String text) {
        // Targets a fixed QQ activity by component name. FLAG_ACTIVITY_NEW_TASK lets the start
        // happen from the stored context.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        context.startActivity(intent);
    }

    /**
     * Public so callers can share a link directly without the sheet. The thumbnail is loaded from
     * the image string when it is non-empty, otherwise from the defaultImage resource id.
     */
    public static void shareWeb(Activity activity, String url, String title, String summary, String image, int defaultImage, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(summary);
        if (TextUtils.isEmpty(image)) {
            web.setThumb(new UMImage(activity, defaultImage));
        } else {
            web.setThumb(new UMImage(activity, image));
        }
        Log.wtf("ccc", "ShareUtils.shareWeb: =======================>");
        new ShareAction(activity).setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("ccc", "ShareUtils.onStart: ");
                        // Null check needed because shareWeb can run before any sheet has been
                        // created.
                        if (sheet != null) {
                            sheet.dismiss();
                        }

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e("ccc", "ShareUtils.onError: " + throwable.getMessage());
                        toast(" 分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        toast(" 分享取消");
                    }
                })
                .share();
    }

    /**
     * 在主线程显示提示
     */
    private static void toast(String content) {
        // Posts a single item to the Android main thread so callers on any thread can show the
        // toast. It uses the static context that showBottomSheet stored.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> Toast.makeText(context, content, Toast.LENGTH_SHORT).show(),
                        e -> Log.e("ShareUtils", "ShareUtils.onResult: e = " + e.getMessage()));
    }

    /**
     * Sets an empty url, so any platform tap takes the plain-text path and shares "content".
     */
    public static void test(Activity activity) {
        ShareUtils.setShareContent("title", "content", "", "");
        ShareUtils.showBottomSheet(activity);
    }
}
