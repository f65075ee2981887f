/*
 * Signs a user in by phone number and password, or by WeChat, from one screen. onCreate restores
 * the saved agreement flag and credentials, wires the listeners, and subscribes to the
 * "weixin_union_id" event that feeds wechatLogin. login and wechatLogin each send a request on the
 * io scheduler and handle the result on the main thread. On success both save the profile, start
 * the IM login, reset the download manager and reconcile major IDs, then post
 * "event_login_success", set RESULT_OK and finish.
 */
package com.telnovel.ycme.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.telnovel.ycme.databinding.ActivityLoginBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.register.RegisterActivity;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.IMHelper;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.share.WechatLogin;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Assigned in onCreate; every method here reads views through it, so none may run before
     * onCreate has inflated the layout.
     */
    private ActivityLoginBinding binding;
    /**
     * The JPush registration ID, read once in onCreate and sent with both kinds of login request.
     */
    private String deviceId;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This flag is written true only after a successful password login, so on a first run both
        // login buttons stay disabled until the checkbox is ticked.
        boolean isCheckYhxy = SPUtils.getBoolean("sp_key_login_is_checked", false);
        binding.btnLogin.setEnabled(isCheckYhxy);
        binding.checkbox.setChecked(isCheckYhxy);
        binding.wechatLogin.setEnabled(isCheckYhxy);
        setListener();
        deviceId = JPushInterface.getRegistrationID(this);
        // These fields are filled from the values saved by the last successful password login; a
        // WeChat login updates "ID" but not the password.
        String ID = SPUtils.getString("ID", "");
        String PASSWORD = SPUtils.getSecret("password");
        if (!TextUtils.isEmpty(ID)) {
            binding.etAccount.setText(ID);
        }
        if (!TextUtils.isEmpty(PASSWORD)) {
            binding.etPassword.setText(PASSWORD);
        }
        GlideManager.showAvatar(this, App.getInstance().getAppConfigBean().getDefaultAvatar(), binding.ivAvatar);
        // The WeChat union ID comes back through this event, not from getUnionId; an empty result
        // is dropped, and any other value starts wechatLogin.
        EventUtils.subscribe(this, "weixin_union_id", new EventUtils.Callback<String>() {
            @Override
            public void onEvent(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                wechatLogin(result);
            }
        });
    }

    public void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Each change clears the error, then sets it again unless the text is an exact mobile
        // number, so the hint only reflects the current text.
        textChanges(binding.etAccount, s -> {
            binding.accountLayout.setError("");
            if (RegexUtils.isMobileExact(s)) {
                return;
            }
            binding.accountLayout.setError("请输入正确格式的手机号");
        });
        textChanges(binding.etPassword, s -> {
            binding.passwordLayout.setError("");
            // The hint accepts 6 to 16 characters inclusive; for example, 5 characters show the
            // error and 16 do not.
            if (s.length() >= 6 && s.length() <= 16) {
                return;
            }
            binding.passwordLayout.setError("密码长度请设置在6-16位之间");
        });
        binding.tvForgetPassword.setOnClickListener(v -> ForgetPassWordActivity.start(getContext()));
        binding.tvRegister.setOnClickListener(v -> RegisterActivity.start(getContext()));
        binding.btnLogin.setOnClickListener(v -> login());
        // Ticking or unticking the agreement box enables or disables both login buttons together.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> updateBtStatus());
        binding.tvUserProtocol.setOnClickListener(v -> {
            UserProtocolDialogFragment userProtocolDialogFragment = UserProtocolDialogFragment.newInstance("服务协议和隐私政策", "");
            userProtocolDialogFragment.show(getSupportFragmentManager(), "tag");
            userProtocolDialogFragment.setCancelable(false);
        });
        binding.wechatLogin.setOnClickListener(v -> getUnionId());
    }

    public void updateBtStatus() {
        binding.btnLogin.setEnabled(binding.checkbox.isChecked());
        binding.wechatLogin.setEnabled(binding.checkbox.isChecked());
    }

    /**
     * Validates the form, then posts the phone number, the password passed through shaEncrypt, the
     * platform, device ID, model and MAC address.
     */
    private void login() {
        // This submit check uses isMobileSimple, while the live field hint uses isMobileExact.
        if (!RegexUtils.isMobileSimple(binding.etAccount.getText())) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }

        // The submit check allows 6 to 18 characters, so a 17-character password shows the field
        // hint but is still sent.
        if (binding.etPassword.getText().length() < 6 || binding.etPassword.getText().length() > 18) {
            ToastUtil.showShort("密码长度应在6-18位之间");
            return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        String ID = binding.etAccount.getText().toString();
        String PASSWORD = binding.etPassword.getText().toString();

        String brand = DeviceUtils.getModel();
        // A MAC address saved in preferences takes priority; the device's own MAC is read only
        // when nothing is saved.
        String mac = SPUtils.getString("phoneMacAdress", "");
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtils.getMacAddress();
        }
        // The callbacks touch views and call finish, so they are observed on the main thread.
        Network.getInstance()
                .getLoginApi()
                .login(ID, MD5Util.shaEncrypt(PASSWORD), "android", deviceId, brand, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData data) {
                        if (data == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        CrashReport.setUserId(data.getUserInfo().getUsername());// crashreport组件，日志上报
                        // Saving true here means the agreement box starts ticked on the next
                        // visit.
                        SPUtils.putBoolean("sp_key_login_is_checked", true);
                        SPUtils.putString("ID", ID);
                        // The plain password, not the hashed one, is saved so onCreate can refill
                        // the field.
                        SPUtils.putSecret("password", PASSWORD);
                        SPUtils.putString("imPassword", data.getUserInfo().getImPassword());
                        // The IM login result is not checked; this screen closes whether it
                        // succeeds or fails.
                        loginIm();
                        SPUtils.putString("nickname", data.getUserInfo().getNickname());
                        SPUtils.putString("headurl", data.getUserInfo().getAvatar());
                        // reset is called before init, so the download manager is reinitialised
                        // for the new account.
                        DownloadManager.getInstance().reset();
                        DownloadManager.getInstance().init();

                        setSelectMajors(data.getUserInfo().getMajorId());
                        EventUtils.postEvent("event_login_success");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Stops with a toast when WeChat is not installed; otherwise the union ID arrives later as the
     * "weixin_union_id" event.
     */
    private void getUnionId() {
        if (!WechatLogin.checkInstall()) {
            ToastUtil.showToast("您未安装微信");
            return;
        }
        WechatLogin.getPlatformInfo(this);
    }

    /**
     * Sends the same device details as login, but with deviceId after the MAC address and a
     * trailing 0.
     */
    private void wechatLogin(String unionId) {
        String brand = DeviceUtils.getModel();
        String mac = SPUtils.getString("phoneMacAdress", "");
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtils.getMacAddress();
        }
        Network.getInstance()
                .getLoginApi()
                .wechatLogin(unionId, "android", brand, mac, deviceId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<LoginData>() {
                    // For response code 1096, opens AssociateMobileActivity with the union ID and
                    // device ID, and closes this screen.
                    @Override
                    protected void onResponse(int res) {
                        // 1096: this WeChat account has no bound mobile yet
                        if (res == 1096) {
                            AssociateMobileActivity.start(getContext(), unionId, deviceId);
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(LoginData data) {
                        if (data == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        CrashReport.setUserId(data.getUserInfo().getUsername());// crashreport组件，日志上报
                        // The username is saved as "ID", but the agreement flag and password are
                        // not stored as they are on a password login.
                        SPUtils.putString("ID", data.getUserInfo().getUsername());
                        SPUtils.putString("imPassword", data.getUserInfo().getImPassword());
                        loginIm();
                        SPUtils.putString("nickname", data.getUserInfo().getNickname());
                        SPUtils.putString("headurl", data.getUserInfo().getAvatar());
                        DownloadManager.getInstance().reset();
                        DownloadManager.getInstance().init();

                        setSelectMajors(data.getUserInfo().getMajorId());
                        EventUtils.postEvent("event_login_success");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Both callbacks are empty, so callers get no signal about the IM login result.
     */
    private void loginIm() {
        IMHelper.getInstance().loginIm(new IMHelper.LoginListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * The server's majors take priority: a non-empty majorIds replaces the local value, and an
     * empty one causes the local selection to be uploaded, if there is one. For example, server ""
     * with local "3,5" uploads "3,5", and server "7" sets local to "7".
     */
    private void setSelectMajors(String majorIds) {
        String selectMajorIds = App.getInstance().getMajorIds();
        if (TextUtils.isEmpty(majorIds)) {
            if (!TextUtils.isEmpty(selectMajorIds)) {
                uploadMajorIds(selectMajorIds);
            }
        } else {
            App.getInstance().setMajorIds(majorIds);
        }
    }

    /**
     * Failures show the server message as a toast, and success does nothing, so the local
     * selection stays as it was either way.
     */
    private void uploadMajorIds(String ids) {
        Network.getInstance()
                .getAppApi()
                .upLoadMajorIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }
                });
    }
}
