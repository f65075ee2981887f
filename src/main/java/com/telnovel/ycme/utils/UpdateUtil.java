/*
 * Asks the server for a newer app version and, if there is one, shows an upgrade dialog. The
 * dialog either installs an APK downloaded earlier or downloads a new one behind a progress
 * dialog. The result of the last check (whether an update exists, whether it is forced, its URL
 * and version code) is kept in fields, so recheck() can reopen the dialog for forced updates. The
 * APK always lives at one fixed path, which the cached-file check, the download and the installer
 * all share.
 */
package com.telnovel.ycme.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.telnovel.ycme.R;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.network.model.UpdateInfoBean;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class UpdateUtil {
    private boolean hasUpdate = false;
    private boolean forceUpdate;
    private String downloadUrl;
    private String updateText;
    private int versionCode;
    /**
     * Set when the upgrade dialog is shown and cleared by its dismiss listener. recheck() reads it
     * so that a second dialog is not stacked on top of the first.
     */
    private boolean dialogIsShowing = false;
    private Context context;
    private String filePath;

    public UpdateUtil(Context context){
        this.context = context;
        // Index 0 of getExternalFilesDirs is the primary external storage. The path is fixed once
        // here so that every later step works on the same file.
        filePath = context.getExternalFilesDirs(null)[0].getAbsolutePath()+"/update.apk";
    }

    public void checkUpdate(){
        Network.getInstance()
                .getCommonApi()
                .getUpdateInfo(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UpdateInfoBean>() {
                    @Override
                    public void onSuccess(UpdateInfoBean data) {
                        if(data == null){
                            return;
                        }
                        // Only a strictly greater server version counts. For example, installed 5
                        // against server 5 clears hasUpdate and shows nothing.
                        if(AppUtils.getAppVersionCode() < data.getVersionCode()){
                            hasUpdate = true;
                            downloadUrl = data.getDownloadUrl();
                            forceUpdate = data.isForceUpdate();
                            versionCode = data.getVersionCode();
                            hasUpdate(forceUpdate,versionCode);
                        }else{
                            hasUpdate = false;
                        }
                    }

                    // Failures are ignored, so hasUpdate and the other fields keep whatever the
                    // previous successful check set.
                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * Only forced updates are shown again; an optional update appears once per successful check.
     */
    public void recheck(){
        if (dialogIsShowing){
            return;
        }
        if (hasUpdate) {
            if (forceUpdate) {
                hasUpdate(true,versionCode);
            }
        }
    }


    private void hasUpdate(boolean forceUpdate,int versionCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本升级")
                .setIcon(R.mipmap.ic_launcher)
                .setMessage("发现新版本！请及时更新")
                .setPositiveButton("确定", (dialog, which) -> {
                    // An APK downloaded earlier is reused if its version is at least the one
                    // offered; for example, cached 7 against offered 7 installs at once. A
                    // missing, unreadable or older file leads to a fresh download to the same
                    // path.
                    if (FileUtils.isFileExists(filePath)) {
                        AppUtils.AppInfo apk = AppUtils.getApkInfo(filePath);
                        if (apk != null && apk.getVersionCode() >= versionCode) {
                            install();
                            return;
                        }
                    }
                    download();
                });
        builder.setOnDismissListener(dialog -> dialogIsShowing = false);
        // Forced updates get no cancel button, and setCancelable(false) below blocks back-press
        // dismissal, so the confirm button is the only way out.
        if (!forceUpdate) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        dialogIsShowing = true;
        dialog.setCancelable(false);
    }

    private void download() {
        final ProgressDialog pd;
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.show();
        // The listener is keyed by downloadUrl, the same string DownloadUtil requests, which lets
        // the ProgressManager-wrapped client there report to it. The percent runs 0 to 100,
        // matching the progress dialog's default maximum.
        ProgressManager.getInstance().addResponseListener(downloadUrl, new ProgressListener(){

            @Override
            public void onProgress(ProgressInfo progressInfo) {
                int progress = progressInfo.getPercent();
                pd.setProgress(progress);
            }

            @Override
            public void onError(long id, Exception e) {
                pd.dismiss();
            }
        });

        // On success the installer starts before the progress dialog closes. On failure the
        // partial file is deleted, so the next confirm cannot find and try to install it.
        DownloadUtil.download(downloadUrl, filePath, new DownloadUtil.DownloadListener() {
            @Override
            public void onSuccess() {
                install();
                pd.dismiss();
            }

            @Override
            public void onError() {
                FileUtils.delete(filePath);
                ToastUtil.showToast("下载出错，请前往应用市场更新");
                pd.dismiss();
            }
        });
    }

    private void install(){
        // Hands the file at filePath to the system package installer.
        AppUtils.installApp(filePath);
    }

    public void launchAppDetail() {
        String appPkg = context.getPackageName();
        String marketPkg = "";
        // Any exception, such as no installed app handling market links, is caught and only
        // printed.
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            "xiaomi".equalsIgnoreCase(Build.BRAND); // 小米手机

            if(!TextUtils.isEmpty(marketPkg)){
                intent.setPackage(marketPkg);
            }
            // NEW_TASK is needed because the stored context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
