/*
 * Resets a forgotten password by SMS: the user requests a code for a mobile number, then submits
 * the number, the code and a new password. Text watchers give live format hints on each field,
 * while getVerifyCode() and reset() run their own checks before calling the network. A successful
 * code request starts a 60-second countdown held in the timer field, which onDestroy() cancels. A
 * successful reset opens the login screen and closes this one.
 */
package com.telnovel.ycme.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telnovel.ycme.databinding.ActivityForgetPasswordBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class ForgetPassWordActivity extends BaseActivity {
    private ActivityForgetPasswordBinding binding;
    private CountDownTimer timer;

    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPassWordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
    }

    public void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Each watcher first clears the field error and sets it again only when the input fails.
        // "1380013" is not an exact mobile number, so the hint stays; a 6-character code clears
        // it, and so does a password of 6 to 16 characters. Only the length of the code is tested.
        textChanges(binding.etMobile, s -> {
            binding.mobileLayout.setError("");
            if (RegexUtils.isMobileExact(s)) {
                return;
            }
            binding.mobileLayout.setError("请输入正确格式的手机号");
        });
        textChanges(binding.etVerifyCode, s -> {
            binding.verifyCodeLayout.setError("");
            if (s.length() == 6) {
                return;
            }
            binding.verifyCodeLayout.setError("请输入6位数字验证码");
        });
        textChanges(binding.etPassword, s -> {
            binding.passwordLayout.setError("");
            if (s.length() >= 6 && s.length() <= 16) {
                return;
            }
            binding.passwordLayout.setError("密码长度请设置在6-16位之间");
        });
        // The code and reset buttons go through BaseActivity's throttleFirstClick rather than
        // plain click listeners.
        throttleFirstClick(binding.btnGetCode, view -> getVerifyCode());
        throttleFirstClick(binding.btnReset, view -> reset());
    }

    private void getVerifyCode() {
        String mobile = binding.etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileLayout.setError("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            binding.mobileLayout.setError("请输入正确格式的手机号");
            return;
        }
        // Only a number that passes both checks is RSA-encrypted and sent; the countdown starts
        // only after the server reports success.
        String encode = RSAUtil.encrypt(mobile);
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
     * Checks only that the three fields are non-empty, so the watchers' format hints do not stop
     * the request. The request carries MD5Util.shaEncrypt(password), not the typed text.
     */
    private void reset() {
        String account = binding.etMobile.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            binding.mobileLayout.setError("手机号不能为空");
            return;
        }
        String code = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            binding.verifyCodeLayout.setError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.passwordLayout.setError("密码不能为空");
            return;
        }
        Network.getInstance().getAppApi()
                .forgetPassword(account, code, MD5Util.shaEncrypt(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("重置密码成功！");
                        // On success the user goes to the login screen, and this activity finishes
                        // so Back does not return here.
                        ActivityJumpUtil.jumpToLogin(getContext());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Runs 60,000 ms with 1,000 ms ticks; integer division makes 8,900 ms left read as 8.
        timer = new CountDownTimer(60 * 1000, 1000) {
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
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null when no code was sent; cancelling stops ticks from touching views after
        // destruction.
        if (timer != null) {
            timer.cancel();
        }
    }
}
