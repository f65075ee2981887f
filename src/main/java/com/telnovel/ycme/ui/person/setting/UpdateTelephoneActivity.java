/*
 * Second step of the phone change, opened from BindTelephoneActivity: the user enters the new
 * number, requests an SMS code for it and submits both. Requesting a code works as in the first
 * step: the format is checked, the number is sent RSA-encrypted, and a confirmed send starts a
 * 60-second countdown that disables the button. Submitting calls checkOldPhone with 2 and the new
 * number. On success the stored "password" is blanked and a server logout runs. When that logout
 * succeeds, the app clears the session, opens login, posts the logout event and finishes.
 */
package com.telnovel.ycme.ui.person.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telnovel.ycme.databinding.ActivityUpdateTelephoneBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class UpdateTelephoneActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateTelephoneActivity.class));
    }

    /**
     * Null until the first code is sent. Each new countdown replaces it, and onDestroy cancels
     * whichever one is current.
     */
    private CountDownTimer timer;
    private ActivityUpdateTelephoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUpdateTelephoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setListener();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        // The error is cleared first and set again only if the text is still not an exact mobile
        // number, so a corrected entry removes the message.
        textChanges(binding.etMobile, s -> {
            binding.mobileLayout.setError("");
            if (!RegexUtils.isMobileExact(s)) {
                binding.mobileLayout.setError("请输入正确格式的手机号");
            }
        });
        textChanges(binding.etVerifyCode, s -> {
            binding.verifyCodeLayout.setError("");
            // Only the length is checked, so any six characters pass.
            if (s.length() != 6) {
                binding.verifyCodeLayout.setError("请输入6位数字验证码");
            }
        });

        // The code button and the submit button each go through throttleFirstClick from
        // BaseActivity.
        throttleFirstClick(binding.btnGetCode, o -> getVerifyCode());
        throttleFirstClick(binding.btnModify, o -> modify());
    }

    private void getVerifyCode() {
        String mobile = binding.etMobile.getText().toString();
        // The empty check comes before the format check, so an empty field gets the "enter number"
        // message.
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileLayout.setError("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            binding.mobileLayout.setError("请输入正确格式的手机号");
            return;
        }
        // Only the code request encrypts the number. modify sends newPhone as typed.
        String appMobile = RSAUtil.encrypt(mobile);
        Network.getInstance().getCommonApi().getVerifyCode(appMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        // The countdown starts only after the server confirms the send. A failure
                        // just shows the message and leaves the button enabled.
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);

                    }
                });
    }

    private void modify() {
        String newPhone = binding.etMobile.getText().toString();
        // Submission checks only that both fields are non-empty, stopping at the first empty one.
        if (TextUtils.isEmpty(newPhone)) {
            binding.mobileLayout.setError("手机号不能为空");
            return;
        }
        String code = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            binding.verifyCodeLayout.setError("验证码不能为空");
            return;
        }
        // Same endpoint as the first step, but with 2 and the new number where that step passes 1
        // and the current number.
        Network
                .getInstance()
                .getAppApi()
                .checkOldPhone(2, newPhone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("修改手机号成功，登录已失效，请重新登录！");
                        // Blanks the stored password under the same key that
                        // ChangePassWordActivity clears.
                        SPUtils.putString("password", "");
                        // Logout is chained only after the server accepts the change. If logout
                        // fails, nothing is done and the screen stays open.
                        UpdateTelephoneActivity.this.logout();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void logout() {
        Network.getInstance()
                .getAppApi()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResultObserver<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // The local session is cleared before the login screen opens. The
                                // logout event is posted next, and this activity finishes last.
                                App.getInstance().logout();
                                ActivityJumpUtil.jumpToLogin(getContext());
                                EventUtils.postEvent("event_logout_success");
                                UpdateTelephoneActivity.this.finish();
                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
    }

    private void startCountDown() {
        timer =
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates the remaining milliseconds, so the label
                        // never shows a fraction.
                        binding.btnGetCode.setText(String.format(Locale.CHINA, "%d秒后重新获取", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        binding.btnGetCode.setEnabled(true);
                        binding.btnGetCode.setText("重新获取");
                    }
                };
        // The button is disabled before the countdown starts and stays disabled until onFinish
        // enables it and sets the retry label.
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update binding after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
