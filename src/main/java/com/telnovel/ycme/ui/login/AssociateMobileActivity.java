/*
 * Links a WeChat union id to a mobile number: the user requests an SMS code for the typed number,
 * then submits the number and code once the agreement checkbox is ticked. onCreate reads the union
 * id and device id passed by start(), and confirm() forwards both with the number and code to the
 * login API. A successful reply is stored in SPUtils. It then starts the IM login, resets
 * downloads, syncs the selected majors, posts event_login_success and closes the screen. The timer
 * field is shared by startCountDown() and onDestroy(), so the resend button is locked for 60
 * seconds and the timer stops with the activity.
 */
package com.telnovel.ycme.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telnovel.ycme.databinding.ActivityAssociateMobileBinding;
import com.telnovel.ycme.network.Network;
import com.blankj.utilcode.util.DeviceUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.IMHelper;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class AssociateMobileActivity extends BaseActivity {
    private ActivityAssociateMobileBinding binding;
    private CountDownTimer timer;
    private String unionId;
    private String deviceId;

    /**
     * The extras keys "union_id" and "device_id" must match those read in onCreate; a missing
     * extra comes back as null and is passed on as null in the login request.
     */
    public static void start(Context context, String unionId, String deviceId) {
        Intent starter = new Intent(context, AssociateMobileActivity.class);
        starter.putExtra("union_id", unionId);
        starter.putExtra("device_id", deviceId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unionId = getIntent().getStringExtra("union_id");
        deviceId = getIntent().getStringExtra("device_id");
        binding = ActivityAssociateMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Confirm starts disabled and is enabled only while the agreement checkbox is checked;
        // unchecking it disables the button again.
        binding.confirm.setEnabled(false);
        setListener();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnGetCode.setOnClickListener(v -> getCode());
        binding.confirm.setOnClickListener(v -> confirm());
        binding.tvUserProtocol.setOnClickListener(view -> {
            UserProtocolDialogFragment userProtocolDialogFragment = UserProtocolDialogFragment.newInstance("服务协议和隐私政策", "");
            userProtocolDialogFragment.show(getSupportFragmentManager(), "tag");
            userProtocolDialogFragment.setCancelable(false);
        });
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.confirm.setEnabled(isChecked));
    }

    /**
     * Validates before sending a request: an empty number, or one rejected by Utils.isMobile, sets
     * an error on the field and returns. Only a number that passes is RSA-encrypted and sent, and
     * the countdown starts only after the server reports success, so a failed send leaves the
     * button usable.
     */
    private void getCode() {
        String phone = binding.etAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.accountLayout.setError("请输入手机号");
            return;
        }
        if (!Utils.isMobile(binding.etAccount.getText())) {
            binding.accountLayout.setError("请输入正确格式的手机号");
            return;
        }
        String encode = RSAUtil.encrypt(phone);
        Network.getInstance().getCommonApi()
                .getVerifyCode(encode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Runs the same emptiness and format checks on the number, plus a non-empty code, then builds
     * the device fields. These are the model, and a MAC taken from the stored "phoneMacAdress"
     * value or read from DeviceUtils when that is empty. Unlike getCode, the number is sent
     * unencrypted, and the last argument is 1 where LoginActivity's WeChat call passes 0.
     */
    private void confirm() {
        if (TextUtils.isEmpty(binding.etAccount.getText())) {
            binding.accountLayout.setError("手机号不能为空");
            return;
        }
        if (!Utils.isMobile(binding.etAccount.getText())) {
            binding.accountLayout.setError("手机号格式不正确,请重新输入");
            return;
        }
        if (TextUtils.isEmpty(binding.etVerifyCode.getText())) {
            binding.verifyCodeLayout.setError("验证码不能为空");
            return;
        }
        String brand = DeviceUtils.getModel();
        String mac = SPUtils.getString("phoneMacAdress", "");
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtils.getMacAddress();
        }
        Network.getInstance()
                .getLoginApi()
                .wechatLogin(unionId, binding.etAccount.getText().toString(), binding.etVerifyCode.getText().toString(), "android", brand, mac, deviceId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData data) {
                        // A null body shows a toast and keeps the screen open so the user can try
                        // again.
                        if (data == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        CrashReport.setUserId(data.getUserInfo().getUsername());
                        // The account's username is saved under "ID", the same key LoginActivity
                        // reads to prefill its account field.
                        SPUtils.putString("ID", data.getUserInfo().getUsername());
                        SPUtils.putString("imPassword", data.getUserInfo().getImPassword());
                        // Both listener callbacks are empty, so an IM failure never blocks the
                        // rest of this success path.
                        loginIm();
                        SPUtils.putString("nickname", data.getUserInfo().getNickname());
                        SPUtils.putString("headurl", data.getUserInfo().getAvatar());
                        DownloadManager.getInstance().reset();
                        DownloadManager.getInstance().init();
                        setSelectMajors(data.getUserInfo().getMajorId());
                        EventUtils.postEvent("event_login_success");
                        // RESULT_OK reaches only a caller that launched this screen for a result;
                        // start() uses plain startActivity.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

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
     * Reconciles majors between server and app. When the server returns none, a non-empty local
     * selection is uploaded: server "" with local "3,5" uploads "3,5". When the server returns
     * some, they replace the local value: server "7" sets App's majors to "7". If both are empty,
     * nothing happens.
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
     * Only a failure message is shown; a successful upload is ignored.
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

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Runs 60,000 ms in total with a tick every 1,000 ms; the label uses integer division, so
        // 42,700 ms left shows 42.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnGetCode.setText(String.format(Locale.CHINA, "%d秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setText("重新获取");
            }
        };
        // The button stays disabled until onFinish enables it again, so it cannot start a second
        // timer while one runs.
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever sent; cancelling stops further ticks from writing to
        // the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
