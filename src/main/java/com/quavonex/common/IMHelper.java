/*
 * Wraps the EMClient instant-messaging SDK behind one shared helper. init configures EMOptions,
 * starts the client and registers the listeners, and loginIm and logoutIm act on that client. The
 * public loginIm(LoginListener) reads the account ID and imPassword from SPUtils, reports failures
 * to crash reporting, then calls back. The private loginIm and registerIm pair retries a login
 * after the server creates the account.
 */
package com.quavonex.common;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.util.PathUtil;
import com.quavonex.chat.CustomServiceHelper;
import com.quavonex.chat.network.Network;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class IMHelper {

    /**
     * Created eagerly at class load, and it is the object that getInstance hands out.
     */
    public static IMHelper instance = new IMHelper();

    public IMHelper() {
    }

    public static synchronized IMHelper getInstance() {
        return instance;
    }

    /**
     * 初始化SDK
     */
    public void init(Context context) {
        PathUtil.getInstance().getVideoPath();
        initImService(context);
    }

    private void initImService(Context context) {
        //获取到EMChatOptions对象
        EMOptions options = new EMOptions();
        //默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //设置是否自动将消息附件上传到环信服务器，默认为true是使用环信的服务器上传下载，如果设为 false，需要开发者自己处理附件消息的上传和下载
        options.setAutoTransferMessageAttachments(true);
        //设置是否自动下载附件类消息的缩略图等，默认为 true 这里和上边这个参数相关联
        options.setAutoDownloadThumbnail(true);
        //设置AppKey
        options.setAppKey(CustomServiceHelper.appKey);

        //调用初始化方法初始化sdk
        EMClient.getInstance().init(context, options);
        //打开或者关闭调试模式
        EMClient.getInstance().setDebugMode(false);

        // Each call to init adds another listener, so a second init would run logoutIm and post
        // the event twice on one 206 disconnect.
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                // Only disconnect code 206 (signed in on another device) triggers a local logout,
                // and the screens that need the session (live room, service chat) are told to close.
                // Every other code is ignored here.
                if (error == 206) {
                    logoutIm();
                    EventUtils.postEvent(EventUtils.EVENT_POST_USER_LOGIN_ANOTHER_DEVICE);
                }
            }

            @Override
            public void onConnected() {
            }
        });
        // Its handlers are empty, so group and contact events from other devices are received and
        // dropped.
        EMClient.getInstance().addMultiDeviceListener(new EMMultiDeviceListener() {
            @Override
            public void onGroupEvent(int i, String s, List<String> list) {
            }

            @Override
            public void onContactEvent(int i, String s, String s1) {
            }
        });
    }

    /**
     * Receives the outcome of loginIm(LoginListener); onError gets no code, because the code and
     * message go only to the crash report.
     */
    public interface LoginListener {
        void onSuccess();

        void onError();
    }

    /**
     * Asks the server to create the IM account, then logs in on the main thread with the same
     * credentials. The request itself sends neither value, and a failure is dropped without
     * notice.
     */
    private void registerIm(String username, String password) {
        Network.getInstance().getChatApi().createImAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        loginIm(username, password);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void loginIm(String username, String password) {
        // Skips the login when the SDK already holds a session from before, so no second login is
        // attempted.
        if (EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
                // 账号不存在时先注册再登录
                if (i == 204) {
                    registerIm(username, password);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Unlike the private overload, this login does not check for an existing session and does not
     * register on error. Stored values that are missing default to empty strings.
     */
    public void loginIm(LoginListener callBack) {
        String username = SPUtils.getString("ID", "");
        String password = SPUtils.getString("imPassword", "");
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                // Logs the SDK error code and message as a caught exception before the listener's
                // onError runs.
                CrashReport.postCatchedException(new Exception(String.format(Locale.CHINA, "登录即时通讯失败：code = %s,msg = %s", i, s)));
                callBack.onError();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    public void logoutIm() {
        // Every outcome is ignored, so callers get no signal when logout finishes or fails.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
