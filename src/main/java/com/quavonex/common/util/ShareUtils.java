/*
 * A static share helper built on the social share library. setShareContent stores the title, text,
 * link and image in static fields, and showBottomSheet shows a sheet of platform buttons for the
 * given Activity. A tap checks that the target app is installed, then shares plain text when the
 * link is empty, or a web card through shareWeb otherwise. The sheet and its Activity live in
 * shared static fields, and the content is read when a button is tapped, not when the sheet is
 * shown. shareImage is a separate path that shares a local file.
 */
package com.quavonex.common.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavonex.common.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareUtils {

    /**
     * Always built on the Activity held in context, and rebuilt whenever that Activity changes.
     */
    private static BottomSheetDialog sheet;
    private static Activity context;
    /**
     * Read in click when a button is tapped, so the values from the latest setShareContent call
     * win, even one made after the sheet was shown.
     */
    public static String title;
    public static String url;
    public static String text;
    public static String imageurl;

    /**
     * Uses the passed Activity rather than the static context and does not touch the sheet. The
     * SHARE_MEDIA parameter is the target platform, and the same local file serves as both image
     * and thumbnail.
     */
    public static void shareImage(Activity context, SHARE_MEDIA file, String url) {
        UMImage image = new UMImage(context, FileUtils.getFileByPath(url));//文件
        image.setThumb(new UMImage(context, FileUtils.getFileByPath(url)));//缩略图

        new ShareAction(context).setPlatform(file)//传入平台
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {


                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        //特殊情况处理
                        if (platform == SHARE_MEDIA.SINA) {
                            // Only SINA errors whose message contains that code show a toast;
                            // every other error ends silently.
                            if (t.getMessage().contains("错误码：2003")) {
                                ToastUtil.showShort("重复内容，新浪不允许在短时间内发送同一内容，请做修改再发送或稍等片刻再发送");
                            }
                        }

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .share();
    }


    /**
     * Needs context to be set first, and every button is given the same click handler, which
     * switches on the view id.
     */
    private static void createSheet() {
        sheet = new BottomSheetDialog(context);
        View share_sheet = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_share, null);
        setOnClickListener(share_sheet.findViewById(R.id.tv_share_to_weichat));
        setOnClickListener(share_sheet.findViewById(R.id.tv_share_to_circle));
        setOnClickListener(share_sheet.findViewById(R.id.tv_share_to_qq));
        setOnClickListener(share_sheet.findViewById(R.id.tv_share_to_sina));
        setOnClickListener(share_sheet.findViewById(R.id.btn_cancel));

        sheet.setContentView(share_sheet);
    }

    public static void setShareContent(String title, String text, String url, String imageurl) {
        ShareUtils.title = title;
        ShareUtils.text = text;
        ShareUtils.url = url;
        ShareUtils.imageurl = imageurl;

    }

    /**
     * The sheet is built on the first call and rebuilt only when a different Activity is passed.
     * For example, showing on A, then B, then A again builds it three times, while repeated calls
     * on A reuse one sheet.
     */
    public static void showBottomSheet(Activity context) {
        if (ShareUtils.context == null) {
            ShareUtils.context = context;
            createSheet();
        }
        //确保sheet的context是最新的
        if (ShareUtils.context != context) {
            ShareUtils.context = context;
            createSheet();
        }
        sheet.show();
    }

    private static void setOnClickListener(View view) {
        view.setOnClickListener(ShareUtils::click);
    }

    private static void click(View view) {
        // Every platform branch below overwrites this default, and cancel returns before it is
        // read.
        SHARE_MEDIA file = SHARE_MEDIA.SINA;
        int id = view.getId();
        if (id == R.id.tv_share_to_weichat) {
            // When the app is missing, the tap ends with a toast and the sheet stays open.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                toast("未安装微信");
                return;
            }
            file = SHARE_MEDIA.WEIXIN;
        } else if (id == R.id.tv_share_to_circle) {
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                toast("未安装微信");
                return;
            }
            file = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (id == R.id.tv_share_to_qq) {
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                toast("未安装QQ");
                return;
            }
            file = SHARE_MEDIA.QQ;
        } else if (id == R.id.tv_share_to_sina) {
            if (!AppUtils.isAppInstalled("com.sina.weibo")) {
                toast("未安装微博");
                return;
            }
            file = SHARE_MEDIA.SINA;
        } else if (id == R.id.btn_cancel) {
            sheet.cancel();
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so a missing link falls back to a
        // text-only share.
        if (TextUtils.isEmpty(url)) {
            shareText(text, file);
            return;
        }
        // Falls back to the bundled logo as the thumbnail when no image URL was stored.
        shareWeb(context, url, title, text, imageurl, R.drawable.ic_share_logo, file);
    }

    private static void shareText(String text, SHARE_MEDIA file) {
        // QQ text sharing skips ShareAction and goes through a direct system intent instead.
        if (file == SHARE_MEDIA.QQ) {
            shareQqText(text);
            return;
        }
        new ShareAction(context).setPlatform(file)
                .withText(text)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The sheet closes once sharing starts, and on error the exception message
                        // is toasted.
                        sheet.dismiss();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast(" 分享失败：" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    private static void shareQqText(String text) {
        // A plain-text ACTION_SEND aimed at one explicit QQ activity. The NEW_TASK flag starts it
        // in its own task, and click has already checked that the package is installed.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //跳入qq
        shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        context.startActivity(shareIntent);
    }

    /**
     * 分享网页
     *
     * @param WebUrl    网络地址
     * @param title     标题
     * @param text      描述
     * @param imageUrl  图标网络地址
     * @param imageID   图标资源ID
     * @param platform  分享平台
     * @param activity  Activity
     */
    public static void shareWeb(final Activity activity, String WebUrl, String title, String text,
                                String imageUrl, int imageID, SHARE_MEDIA platform) {
        // Public and callable without the sheet, which is why onStart checks the sheet for null
        // before dismissing it.
        UMWeb web = new UMWeb(WebUrl);
        web.setTitle(title);
        web.setDescription(text);
        // A non-empty image URL is used as the thumbnail; otherwise the drawable resource imageID
        // is used.
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageID));
        } else {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (sheet != null)
                            sheet.dismiss();
                    }

                    @Override
                    public void onResult(final SHARE_MEDIA share_media) {
                        // Compares the enum constant's name, so favoriting to WEIXIN_FAVORITE
                        // shows 收藏成功 while every other platform shows 分享成功.
                        if (share_media.name().equals("WEIXIN_FAVORITE")) {
                            toast(" 收藏成功");
                        } else {
                            toast(" 分享成功");
                        }
                    }

                    @Override
                    public void onError(final SHARE_MEDIA share_media, final Throwable throwable) {
                        toast(" 分享失败");
                    }

                    @Override
                    public void onCancel(final SHARE_MEDIA share_media) {
                        toast(" 分享取消");
                    }
                })
                .share();
    }

    /**
     * Routes the toast through the main thread with Observable.just, so share callbacks can call
     * it from any thread; a failure is only logged.
     */
    private static void toast(String share_failed) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> ToastUtils.showShort(share_failed), e -> Log.e("ShareUtils", "ShareUtils.onResult: e = " + e.getMessage()));
    }
}
