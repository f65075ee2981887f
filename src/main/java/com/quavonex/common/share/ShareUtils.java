/*
 * Sends share requests to WeChat (single chat or timeline) and to QQ, built either from a title,
 * text and link or from a local image file. The public entry points first check with AppUtils that
 * the target app is installed, and show a toast and return if it is not. For WeChat, a
 * WXMediaMessage is wrapped in a SendMessageToWX.Req and passed to sendReq. For QQ, a Bundle goes
 * to Tencent.shareToQQ with defaultUiListener, unless the link is not http(s), in which case a
 * plain intent is sent instead. showBottomSheet hands the tapped view back to the caller for
 * share() to dispatch, and QQ results arrive only when the host activity forwards them to the
 * static onActivityResult.
 */
package com.quavonex.common.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavonex.common.R;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;

public class ShareUtils {


    /**
     * Holds the single object returned by getInstance; it is created on the first call and kept
     * for the life of the process.
     */
    private static ShareUtils instance;
    /**
     * Edge length in pixels of the square thumbnail attached to WeChat image shares; a 1200×800
     * photo becomes 150×150, so the aspect ratio is not kept.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * App id handed to WXAPIFactory each time sendReq builds an IWXAPI.
     */
    private static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Package names checked with AppUtils.isAppInstalled before a share; the QQ name is repeated
     * as a literal in the ComponentName of shareQqText.
     */
    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";
    private static final String QQ_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    /**
     * Result callback passed to every Tencent.shareToQQ call from this instance; success and
     * failure each show a toast, while a cancel is silent.
     */
    private final DefaultUiListener defaultUiListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            toast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            // Logs the three UiError fields under the tag "ccc" before reporting the failure.
            Log.d("ccc", "ShareUtils.onError: " + uiError.errorDetail);
            Log.d("ccc", "ShareUtils.onError: " + uiError.errorMessage);
            Log.d("ccc", "ShareUtils.onError: " + uiError.errorCode);
            toast("分享失败");
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * The host activity must call this from its own onActivityResult, or the QQ SDK never delivers
     * the share outcome. Only request codes 10103 and 10104 are forwarded, and any other code is
     * ignored. Being static, this listener calls ToastUtil rather than the instance's toast().
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10103 || requestCode == 10104) {//QQ分享结果
            Tencent.onActivityResultData(
                    requestCode,
                    resultCode, data,
                    new DefaultUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            ToastUtil.showToast( "分享成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Log.d("ccc", "ShareUtils.onError: " + uiError.errorDetail);
                            Log.d("ccc", "ShareUtils.onError: " + uiError.errorMessage);
                            Log.d("ccc", "ShareUtils.onError: " + uiError.errorCode);
                            ToastUtil.showToast("分享失败");
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }

    /**
     * 获取单例
     *
     * @return instance
     */
    public static ShareUtils getInstance() {
        // Lazy creation with no locking; every later call returns the same object.
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    /**
     * 微信分享
     */
    public void shareWechat(Context context, String text, String content, String url, String ImageUrl) {
        WXMediaMessage msg;
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        // An empty or null url (per TextUtils.isEmpty) sends content as a plain text message;
        // otherwise the prepared web page object carries the link. Title and description are set
        // in both cases.
        if (TextUtils.isEmpty(url)) {
            msg = new WXMediaMessage(new WXTextObject(content));
        } else {
            msg = new WXMediaMessage(webPage);
        }
        msg.title = text;
        msg.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds as a string, so two requests made
        // in the same millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends to a chat the user picks in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        sendReq(context, req);
    }

    /**
     * 微信朋友圈分享
     */
    private void shareCircle(Context context, String text, String content, String url, String ImageUrl) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg;
        if (TextUtils.isEmpty(url)) {
            msg = new WXMediaMessage(new WXTextObject(content));
        } else {
            msg = new WXMediaMessage(webPage);
        }
        msg.title = text;
        msg.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline posts to the timeline; apart from this scene, the message is built
        // exactly as in shareWechat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        sendReq(context, req);
    }

    /**
     * A new IWXAPI is created from the given context for each request, with no state kept between
     * shares.
     */
    private void sendReq(Context context, SendMessageToWX.Req req) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_ID);
        //发送数据到微信
        api.sendReq(req);
    }

    /**
     * QQ 分享
     */
    public void shareQQ(Activity context, String text, String content, String url, String imageUrl) {
        // The bundle is filled first but used only when url is an absolute http or https link;
        // req_type 1 and the four string keys are read by the QQ SDK.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", url);
        bundle.putString("summary", content);
        bundle.putString("title", text);
        bundle.putString("imageUrl", imageUrl);
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            shareQqText(context, content);
        } else {
            shareToQQ(context, bundle);
        }
    }

    /**
     * Sends content as text/plain straight to QQ's JumpActivity by explicit component, so no
     * chooser appears. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. If that
     * activity does not exist, startActivity throws ActivityNotFoundException.
     */
    private void shareQqText(Context context, String content) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        context.startActivity(shareIntent);
    }

    /**
     * Each of the three targets dismisses the sheet first and then passes the clicked view to
     * onClickListener, which is expected to hand it to share(). Cancel only closes the sheet.
     */
    public void showBottomSheet(Context context, View.OnClickListener onClickListener) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        View rootView = View.inflate(context, R.layout.bottom_sheet_share, null);
        rootView.findViewById(R.id.tv_share_to_weichat).setOnClickListener((view) -> {
            mBottomSheetDialog.dismiss();
            onClickListener.onClick(view);
        });
        rootView.findViewById(R.id.tv_share_to_circle).setOnClickListener((view) -> {
            mBottomSheetDialog.dismiss();
            onClickListener.onClick(view);
        });
        rootView.findViewById(R.id.tv_share_to_qq).setOnClickListener((view) -> {
            mBottomSheetDialog.dismiss();
            onClickListener.onClick(view);
        });
        rootView.findViewById(R.id.btn_cancel).setOnClickListener((view) -> mBottomSheetDialog.cancel());
        mBottomSheetDialog.setContentView(rootView);
        mBottomSheetDialog.show();
    }

    /**
     * Dispatches on the id of the view from the bottom sheet. The three ids differ, so at most one
     * branch runs, and any other view does nothing.
     */
    public void share(Activity context, View v, String text, String content, String url, String ImageUrl) {
        if (v.getId() == R.id.tv_share_to_weichat) {
            shareToWechat(context, text, content, url, ImageUrl);
        }
        if (v.getId() == R.id.tv_share_to_circle) {
            shareToCircle(context, text, content, url, ImageUrl);
        }
        if (v.getId() == R.id.tv_share_to_qq) {
            shareToQQ(context, text, content, url, ImageUrl);
        }
    }

    //微信分享
    public void shareToWechat(Activity context, String text, String content, String url, String iconUrl) {
        //未安装时不能进行分享操作，提示用户先安装
        if (isWeiXinUnavailable()) {
            toast("手机尚未安装微信,请先安装");
            return;
        }
        shareWechat(context, text, content, url, iconUrl);
    }

    //微信朋友圈分享
    public void shareToCircle(Activity context, String text, String content, String url, String iconUrl) {
        //未安装时不能进行分享操作，提示用户先安装
        if (isWeiXinUnavailable()) {
            toast("手机尚未安装微信,请先安装");
            return;
        }
        shareCircle(context, text, content, url, iconUrl);
    }

    /**
     * Public overload taking the share fields; the private overload of the same name takes a ready
     * Bundle and is the one that reaches the QQ SDK.
     */
    public void shareToQQ(Activity context, String text, String content, String url, String iconUrl) {
        //未安装时不能进行分享操作，提示用户先安装
        if (isQQUnavailable()) {
            toast("未安装QQ");
            return;
        }
        shareQQ(context, text, content, url, iconUrl);
    }

    //分享图片给朋友
    public void shareImageToWeixin(Activity context, String filePath) {
        if (isWeiXinUnavailable()) {
            toast("手机尚未安装微信,请先安装");
            return;
        }
        shareWeiXinImage(context, filePath);
    }

    //分享图片给朋友
    private void shareWeiXinImage(Activity context, String filePath) {
        // Precondition: filePath must name a file BitmapFactory can decode, because the result is
        // used without a null check.
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject mWXImageObject = new WXImageObject(bmp);
        WXMediaMessage mWXMediaMessage = new WXMediaMessage();
        mWXMediaMessage.mediaObject = mWXImageObject;
        //设置缩略图大小
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        mWXMediaMessage.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mWXMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        sendReq(context, req);
    }

    //分享图片到朋友圈
    public void shareImageToWeixinCircle(Activity context, String filePath) {
        if (isWeiXinUnavailable()) {
            toast("手机尚未安装微信,请先安装");
            return;
        }
        shareWeiXinCircleImage(context, filePath);
    }

    //分享图片到朋友圈
    private void shareWeiXinCircleImage(Activity context, String filePath) {
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject mWXImageObject = new WXImageObject(bmp);
        WXMediaMessage mWXMediaMessage = new WXMediaMessage();
        mWXMediaMessage.mediaObject = mWXImageObject;
        //设置缩略图大小
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        mWXMediaMessage.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mWXMediaMessage;
        // Only this scene differs from shareWeiXinImage.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        sendReq(context, req);
    }

    //分享图片给QQ好友
    public void shareImageToQQ(Activity context, String filePath) {
        if (isQQUnavailable()) {
            toast("手机尚未安装QQ软件,请先安装");
            return;
        }
        shareQQImage(context, filePath);
    }

    /**
     * A local image share sends only the path under "imageLocalUrl" with req_type 5, with no title
     * or link.
     */
    private void shareQQImage(Activity context, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", filePath);
        bundle.putInt("req_type", 5);
        shareToQQ(context, bundle);
    }

    private void shareToQQ(Activity context, Bundle params) {
        // The FileProvider authority is derived from the package name, e.g. com.example.app gives
        // com.example.app.fileprovider. A new Tencent instance is created for each share and
        // reports through defaultUiListener.
        String targetAuthority = context.getPackageName() + ".fileprovider";
        Tencent.createInstance(QQ_ID, context, targetAuthority).shareToQQ(context, params, defaultUiListener);
    }

    /**
     * bitmap -> byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value 100.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling after compress is fine because output already holds the encoded bytes; when
        // needRecycle is true, the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so the catch is not expected to run.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void toast(String s) {
        // Moves to the main thread by emitting one dummy item observed on
        // AndroidSchedulers.mainThread(), so SDK callbacks on other threads can still show a
        // toast; errors are swallowed.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {
            ToastUtils.showShort(s);
        }, (e) -> {
        });
    }

    private boolean isWeiXinUnavailable() {
        return isAppUninstalled(WECHAT_PACKAGE_NAME);
    }

    private boolean isQQUnavailable() {
        return isAppUninstalled(QQ_PACKAGE_NAME);
    }

    /**
     * Inverts AppUtils.isAppInstalled so the guards read as "unavailable"; only installation is
     * checked.
     */
    private boolean isAppUninstalled(String packageName) {
        return !AppUtils.isAppInstalled(packageName);
    }

}
