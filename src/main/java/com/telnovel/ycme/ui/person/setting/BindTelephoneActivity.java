/*
 * First step of changing the bound phone number: the user enters the current number, requests an
 * SMS code and submits both to checkOldPhone. On success the app opens UpdateTelephoneActivity for
 * the new number. Before it requests a code, the activity checks the number's format and then
 * sends it RSA-encrypted. A confirmed send starts a 60-second countdown that disables the request
 * button. The timer is kept in a field so that onDestroy can cancel it.
 */
package com.telnovel.ycme.ui.person.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telnovel.ycme.databinding.ActivityBindTelephoneBinding;
import com.telnovel.ycme.network.Network;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class BindTelephoneActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindTelephoneActivity.class));
    }

    /**
     * Null until the first code is sent. Each new countdown replaces it.
     */
    private CountDownTimer timer;
    private ActivityBindTelephoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBindTelephoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setListener();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        // The error is cleared first and set again only if the text is still invalid, so a valid
        // entry removes a stale message.
        textChanges(binding.etMobile, s -> {
            binding.mobileLayout.setError("");
            if (!RegexUtils.isMobileExact(s)) {
                binding.mobileLayout.setError("请输入正确格式的手机号");
            }
        });
        textChanges(binding.etVerifyCode, s -> {
            binding.verifyCodeLayout.setError("");
            // Only the length is checked here, so any six characters pass.
            if (s.length() != 6) {
                binding.verifyCodeLayout.setError("请输入6位数字验证码");
            }
        });

        throttleFirstClick(binding.btnGetCode, o -> getVerifyCode());
        throttleFirstClick(binding.btnNext, o -> next());
    }

    private void getVerifyCode() {
        String mobile = binding.etMobile.getText().toString();
        // The empty check comes first, so an empty field gets its own message rather than the
        // format message.
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileLayout.setError("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            binding.mobileLayout.setError("请输入正确格式的手机号");
            return;
        }
        // The code request sends the number encrypted, while next() sends it as typed.
        String appMobile = RSAUtil.encrypt(mobile);
        Network.getInstance().getCommonApi().getVerifyCode(appMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        // The countdown starts only after the server confirms the send. A failed
                        // request leaves the button enabled for another try.
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);

                    }
                });
    }

    private void next() {
        String oldPhone = binding.etMobile.getText().toString();
        // Submission checks only that both fields are non-empty, in field order, and stops at the
        // first empty one.
        if (TextUtils.isEmpty(oldPhone)) {
            binding.mobileLayout.setError("手机号不能为空");
            return;
        }
        String code = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            binding.verifyCodeLayout.setError("验证码不能为空");
            return;
        }
        // UpdateTelephoneActivity uses the same endpoint, passing 2 and the new number in place of
        // 1 and the current number.
        Network
                .getInstance()
                .getAppApi()
                .checkOldPhone(1, oldPhone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("验证旧手机号成功！");
                        // Opens the next step, and this screen is not finished.
                        UpdateTelephoneActivity.start(getContext());
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void startCountDown() {
        timer =
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.btnGetCode.setText(String.format(Locale.CHINA, "%d秒后重新获取", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        binding.btnGetCode.setEnabled(true);
                        binding.btnGetCode.setText("重新获取");
                    }
                };
        // The button is disabled before the countdown starts so it cannot request another code
        // until onFinish enables it again.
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
