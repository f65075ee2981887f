/*
 * Collects a phone number, password, verification code and invite code, checks them as the user
 * types and again on submit, and sends them to the registration call. onCreate takes the invite
 * code from the launch intent or from the value saved in SPUtils, wires the listeners, and fetches
 * the agreement text that the protocol dialog shows later. Requesting a code starts a 60-second
 * countdown that locks the request button. A successful registration clears the saved invite code
 * and passes the phone and password to RegisterSucceedActivity.
 */
package com.telnovel.ycme.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telnovel.ycme.bean.writting.LoginPrivateBean;
import com.telnovel.ycme.databinding.ActivityRegisterBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.login.UserProtocolDialogFragment;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity {
  private ActivityRegisterBinding binding;

  //倒计时
  private CountDownTimer timer;
  /**
   * Filled by getUserProtocol when its response arrives, so it stays empty if the request fails or
   * has not finished yet.
   */
  private String userProtocol = "";
  private String typeName = "";
  /**
   * Channel value sent with registration: 1 when launched with an invite code, otherwise 0 until
   * register() derives one from the device manufacturer.
   */
  private int type;

  public static void start(Context context) {
    Intent intent = new Intent(context, RegisterActivity.class);
    context.startActivity(intent);
  }

  /**
   * 带有邀请码 直接进入注册码页面跳转传递的邀请码默认不可修改
   */
  public static void start(Context context, String inviteCode, String type) {
    Intent intent = new Intent(context, RegisterActivity.class);
    intent.putExtra("invite_code", inviteCode);
    // A non-numeric type string is swallowed, so the activity still opens, just without the type
    // extra.
    try {
      intent.putExtra("type", Integer.parseInt(type));
    } catch (NumberFormatException e) {
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String inviteCode = getIntent().getStringExtra("invite_code");
    binding = ActivityRegisterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    //如果没有带邀请码信息 就查看保存的邀请码信息  有就显示
    if (inviteCode == null) {
      // Falls back to an invite code saved by an earlier launch, or empty, and the field stays
      // editable in this branch.
      inviteCode = SPUtils.getString("sp_key_invite_code", "");
    } else {
      type = 1;
      // Saves the code so a later launch without one still shows it, and locks the field so the
      // passed code cannot be changed.
      SPUtils.putString("sp_key_invite_code", inviteCode);
      binding.etInviteCode.setEnabled(false);
    }
    binding.etInviteCode.setText(inviteCode);
    setListener();
    getUserProtocol();
  }

  private void setListener() {
    binding.ivBack.setOnClickListener(v -> finish());
    // These watchers only show error hints and block nothing; register() runs its own emptiness
    // checks and sends whatever is typed.
    textChanges(binding.etAccount, s -> {
      binding.accountLayout.setError("");
      if (!RegexUtils.isMobileExact(s)) {
        binding.accountLayout.setError("请输入正确格式的手机号");
      }
    });

    textChanges(binding.etPassword, s -> {
      binding.passwordLayout.setError("");
      // For example, a 5-character password shows the hint, while any length from 6 through 16
      // clears it.
      if (s.length() < 6 || s.length() > 16) {
        binding.passwordLayout.setError("密码长度请设置在6-16位之间");
      }
    });
    textChanges(binding.etVerifyCode, s -> {
      binding.verifyCodeLayout.setError("");
      if (s.length() != 6) {
        binding.verifyCodeLayout.setError("请输入6位数字验证码");
      }
    });
    throttleFirstClick(binding.btnGetCode, o -> getVerifyCode());
    throttleFirstClick(binding.btnRegister, o -> register());
    // Every change of the agreement checkbox enables or disables the register button to match.
    binding.checkbox.setOnCheckedChangeListener((compoundButton, b) -> binding.btnRegister.setEnabled(b));
    binding.tvUserProtocol.setOnClickListener(view -> {
      // Shows whatever agreement text has arrived so far; both strings start empty.
      UserProtocolDialogFragment df = UserProtocolDialogFragment.newInstance(typeName, userProtocol);
      df.show(getSupportFragmentManager(), "tag");
      df.setCancelable(false);
    });
  }

  private void getVerifyCode() {
    String phone = binding.etAccount.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      binding.accountLayout.setError("请输入手机号");
      return;
    }
    if (!RegexUtils.isMobileExact(phone)) {
      binding.accountLayout.setError("请输入正确格式的手机号");
      return;
    }
    // 获取验证码接口需要加密的是手机号
    String encryptMobile = RSAUtil.encrypt(phone);
    Network.getInstance().getCommonApi().getVerifyCode(encryptMobile, 2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver<Object>() {

          @Override
          public void onFail(String msg) {
            ToastUtil.showShort(msg);
          }

          @Override
          public void onSuccess(Object data) {
            ToastUtil.showShort("验证码已发送");
            // The countdown starts only after the server accepts the request, so a failed send
            // leaves the button usable.
            startCountDown();
          }
        });
  }

  private void register() {
    String phone = binding.etAccount.getText().toString();
    String password = binding.etPassword.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      binding.accountLayout.setError("手机号不能为空");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      binding.passwordLayout.setError("密码不能为空");
      return;
    }
    String verifyCode = binding.etVerifyCode.getText().toString();
    if (TextUtils.isEmpty(verifyCode)) {
      binding.verifyCodeLayout.setError("验证码不能为空");
      return;
    }
    // Runs only when no invite code set the type: the lower-cased manufacturer name picks a
    // channel value, and unknown makers leave it 0. Because type is a field, the value chosen here
    // is kept for later attempts.
    if (type == 0) {
      switch (Build.MANUFACTURER.toLowerCase()) {
        case "xiaomi":
          type = 11;
          break;
        case "huawei":
          type = 12;
          break;
        case "vivo":
          type = 14;
          break;
        case "oppo":
          type = 15;
          break;
        default:
          break;
      }
    }
    // The password is sent as its shaEncrypt digest, the phone fills three parameters, and the raw
    // manufacturer name and the invite code field are sent too.
    Network.getInstance().getCommonApi().register(phone, MD5Util.shaEncrypt(password),
        phone, phone, verifyCode, type, Build.MANUFACTURER.toLowerCase(), binding.etInviteCode.getText().toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(responseResult -> {
          // Codes 1008 and 1031 become errors on the account and verification-code fields and keep
          // the user here; any other non-zero code becomes a toast.
          if (responseResult.code == 1008) {
            binding.accountLayout.setError(responseResult.msg);
            return;
          }
          if (responseResult.code == 1031) {
            binding.verifyCodeLayout.setError(responseResult.msg);
            return;
          }
          if (responseResult.code == 0) {
            ToastUtil.showToast("注册成功");
            // Clears the saved invite code so a later registration does not prefill it.
            SPUtils.putString("sp_key_invite_code", "");
            // Passes the plain password because the next page logs in with it.
            RegisterSucceedActivity.start(getContext(), phone, password);
            finish();
          } else {
            ToastUtil.showShort(responseResult.msg);
          }
        }, throwable -> ToastUtil.showShort("注册失败"));
  }

  private void getUserProtocol() {
    Network.getInstance().getCommonApi().getUserAgreement(0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver<LoginPrivateBean>() {
          @Override
          public void onSuccess(LoginPrivateBean data) {
            // A null body leaves both strings empty, and onFail below ignores failures, so the
            // dialog may show empty text.
            if (data != null) {
              userProtocol = data.getInfo();
              typeName = data.getTypeName();
            }
          }

          @Override
          public void onFail(String msg) {

          }
        });
  }

  private void startCountDown() {
    // Sixty seconds with one tick per second; onTick shows whole seconds left, so 59500 ms
    // remaining shows 59.
    timer = new CountDownTimer(1000 * 60, 1000) {
      @Override
      public void onTick(long l) {
        binding.btnGetCode.setText(String.format(Locale.CHINA, "%d秒后重新获取", l / 1000));
      }

      @Override
      public void onFinish() {
        binding.btnGetCode.setEnabled(true);
        binding.btnGetCode.setText("重新获取");
      }
    };
    // The button stays disabled until onFinish re-enables it and sets the retry label.
    binding.btnGetCode.setEnabled(false);
    timer.start();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The timer exists only after a successful code request, hence the null check; cancelling
    // stops ticks from updating the views after the activity is destroyed.
    if (timer != null) {
      timer.cancel();
    }
  }
}
