/*
 * Sets up the customer-service chat client and opens the chat screen for the stored user.
 * startCustomService reads the saved user ID and chat password. If the client is already logged
 * in, it opens the chat at once; otherwise it shows a progress dialog and logs in. A login error
 * with code 204 asks the server for a new chat account, stores the returned password and retries
 * the login with it. Each path in startCustomService and its callbacks ends by finishing the
 * calling activity, either after starting CustomServiceActivity or on failure. The progress dialog
 * lives in a field that these callbacks share.
 */
package com.quavonex.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.quavonex.chat.ui.custom.CustomServiceActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomServiceHelper {
    public static String appKey = "YOUR_APP_KEY";

    private String tenantId = "YOUR_TENANT_ID";
    private String serviceIMNumber = "admin";


    /**
     * Created eagerly, so getInstance only returns this field.
     */
    private static CustomServiceHelper instance = new CustomServiceHelper();
    private ProgressDialog progressDialog;


    public synchronized static CustomServiceHelper getInstance() {
        return instance;
    }

    /**
     * The UI provider is initialized only when the chat client's init returns true.
     */
    public void init(){
        ChatClient.Options options = new ChatClient.Options();
        options.setConsoleLog(false);
        options.setAppkey(appKey);
        options.setTenantId(tenantId);
        if(ChatClient.getInstance().init(App.getInstance(), options)){
            UIProvider.getInstance().init(App.getInstance());
        }
    }

    public void startCustomService(Activity activity){
        String userId  = SPUtils.getString("ID","");
        String password  = SPUtils.getString("imPassword","");
        // With no stored ID or password, the caller is finished without any chat attempt.
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(password)){
            activity.finish();
        }else {
            // An existing login skips the login step, and no dialog is shown on this path.
            if(ChatClient.getInstance().isLoggedInBefore()) {
                startActivity(activity);
            }else{
                progressDialog = getProgressDialog(activity);
                progressDialog.setMessage("正在呼叫客服……");
                progressDialog.show();
                loginCustomService(userId,password,activity);
            }
        }
    }

    private void loginCustomService(String userId,String password,Activity activity){
        ChatClient.getInstance().login(userId, password, new Callback() {//登录接口
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                startActivity(activity);
            }

            @Override
            public void onError(int code, String error) {
                // Only code 204 leads to registration, which calls loginCustomService again with
                // the new password. The dialog stays visible across both attempts.
                if(204 == code){
                    registerCustomerService(userId,password,activity);
                }else{
                    progressDialog.dismiss();
                    activity.finish();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    private void registerCustomerService(final String user,final String pass,Activity activity){
        BaseNetwork.getInstance().getApi()
                .createImAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String password) {
                        // Saved so that later startCustomService calls read this password instead
                        // of the one that failed.
                        SPUtils.putString("imPassword",password);
                        loginCustomService(user,password,activity);
                    }

                    @Override
                    public void onFail(String msg) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        activity.finish();
                    }
                });

    }

    /**
     * Finishes the calling activity right after starting the chat screen, so the caller only
     * serves to launch it.
     */
    private void startActivity(Activity activity){
        setNickName();
        CustomServiceActivity.start(activity,serviceIMNumber);
        activity.finish();
    }

    private void setNickName(){
    }


    private ProgressDialog getProgressDialog(Activity activity){
        // Sets the field as well as returning it; the caller assigns it again, so both refer to
        // the same dialog.
        progressDialog = new ProgressDialog(activity);
        // Touches outside the dialog don't close it. A cancel runs an empty listener, so a login
        // already in progress keeps going.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        return progressDialog;
    }


    public void logout(){
        // All three callbacks are empty, so the result of logout is never observed.
        ChatClient.getInstance().logout(false, new Callback() {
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
