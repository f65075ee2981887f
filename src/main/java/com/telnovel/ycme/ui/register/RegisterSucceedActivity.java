/*
 * Shown after a successful registration, this screen logs the new account in on the server without
 * asking for input. It reads the account and password from the launching intent, and login() sends
 * them with the push registration ID, device model and MAC address. On success it stores the
 * credentials and profile in preferences and resets the download manager. It then reconciles major
 * IDs between server and app, announces the login, opens MainActivity and finishes.
 */
package com.telnovel.ycme.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.databinding.ActivityRegisterSucceedBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.login.LoginData;
import com.blankj.utilcode.util.DeviceUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册成功页面
 */
public class RegisterSucceedActivity extends BaseActivity {
  //注册信息
  private String account;
  /**
   * Kept as given; login() sends it through MD5Util.shaEncrypt and stores it via
   * SPUtils.putSecret.
   */
  private String password;
  //设备id
  private String deviceId;

  /**
   * The extra keys must match those read in onCreate, or account and password arrive null.
   */
  public static void start(Context context, String account, String password) {
    Intent intent = new Intent(context, RegisterSucceedActivity.class);
    intent.putExtra("account", account);
    intent.putExtra("password", password);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    account = getIntent().getStringExtra("account");
    password = getIntent().getStringExtra("password");
    ActivityRegisterSucceedBinding binding = ActivityRegisterSucceedBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Read once at creation and passed to every login attempt.
    deviceId = JPushInterface.getRegistrationID(this);
    binding.ivBack.setOnClickListener(v -> back());
    binding.btnLogin.setOnClickListener(v -> login());

  }

  /**
   * Back press and the back icon both run login, so the screen closes only when login succeeds.
   */
  @Override
  public void onBackPressed() {
    back();
  }

  private void back() {
    login();
  }

  private void login() {
    String model = DeviceUtils.getModel();
    String macAddress = SPUtils.getString("phoneMacAdress", "");
    // A MAC address saved in preferences is preferred; the device is queried only when none is
    // stored.
    if (TextUtils.isEmpty(macAddress)) {
      macAddress = DeviceUtils.getMacAddress();
    }
    Network.getInstance().getLoginApi().login(account, MD5Util.shaEncrypt(password), "android", deviceId, model, macAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<LoginData>() {
              @Override
              public void onFail(String msg) {
                ToastUtil.showShort(msg);
              }

              @Override
              public void onSuccess(LoginData loginData) {
                // Null data leaves the user on this screen so they can retry.
                if (loginData == null) {
                  ToastUtil.showToast("数据有误");
                  return;
                }
                SPUtils.putString("ID", account);
                SPUtils.putSecret("password", password);
                // Derived by MD5-encoding, as UTF-8, the same SHA value sent at login.
                SPUtils.putString("imPassword", MD5Util.MD5Encode(MD5Util.shaEncrypt(password), "utf-8"));
                SPUtils.putString("nickname", loginData.getUserInfo().getNickname());
                SPUtils.putString("headurl", loginData.getUserInfo().getAvatar());
                // Reset comes before init so the manager restarts for the newly logged-in user.
                DownloadManager.getInstance().reset();
                DownloadManager.getInstance().init();
                setSelectMajors(loginData.getUserInfo().getMajorId());
                EventUtils.postEvent("event_login_success");
                MainActivity.start(getContext());
                finish();
              }
            });
  }

  /**
   * Server IDs win: a non-empty value overwrites the app's copy. If the server has none but the
   * app does, the app's IDs are uploaded. If both are empty, nothing happens.
   */
  private void setSelectMajors(String majorIds) {
    String majorIds1 = App.getInstance().getMajorIds();
    if (TextUtils.isEmpty(majorIds)) {
      if (!TextUtils.isEmpty(majorIds1)) {
        uploadMajorIds(majorIds1);
      }
    } else {
      App.getInstance().setMajorIds(majorIds);
    }
  }

  private void uploadMajorIds(String majorIds) {
    Network.getInstance().getAppApi().upLoadMajorIds(majorIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<Object>() {
              @Override
              public void onFail(String msg) {
                ToastUtil.showShort(msg);
              }

              // Success needs no action; the app already holds these IDs.
              @Override
              public void onSuccess(Object o) {
              }
            });
  }
}
