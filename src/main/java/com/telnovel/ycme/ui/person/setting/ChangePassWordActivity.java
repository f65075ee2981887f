/*
 * Lets a logged-in user change the password. The three fields are checked for length and match as
 * the user types, then hashed with MD5Util.shaEncrypt and sent to resetPassword. On success the
 * stored "password" value is blanked and a server logout follows. When that logout succeeds, the
 * app clears its session, opens login, posts "event_logout_success" and closes this screen. If the
 * logout fails, nothing happens and the screen stays open.
 */
package com.telnovel.ycme.ui.person.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnovel.ycme.databinding.ActivityChangepsswordBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePassWordActivity  extends BaseActivity  {

    private ActivityChangepsswordBinding binding;

    public static void start(Context context){
        context.startActivity(new Intent(context, ChangePassWordActivity.class)) ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChangepsswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setListener();
    }

    public void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        textChanges(binding.etOldPassword, s -> {
            binding.oldPasswordLayout.setError("");
            // The allowed range is 6 to 16 inclusive, so 5 or 17 characters show the error.
            if (s.length() < 6 || s.length() > 16) {
                binding.oldPasswordLayout.setError("密码长度在6-16位之间");
            }
        });
        textChanges(binding.etNewPassword, s -> {
            binding.newPasswordLayout.setError("");
            if (s.length() < 6 || s.length() > 16) {
                binding.newPasswordLayout.setError("密码长度在6-16位之间");
            }
        });
        textChanges(binding.etConfirmPassword, s -> {
            binding.confirmPasswordLayout.setError("");
            // The confirmation is compared with the new password only when the confirmation text
            // changes. Editing the new password afterwards does not recheck it.
            if (!TextUtils.equals(binding.etNewPassword.getText(), s)) {
                binding.confirmPasswordLayout.setError("两次输入的新密码不一致");
            }
        });

        throttleFirstClick(binding.btnModify, o -> modify());
    }

    private void modify() {
        String oldPwd = binding.etOldPassword.getText().toString();
        String newPwd = binding.etNewPassword.getText().toString();
        String confirmPwd = binding.etConfirmPassword.getText().toString();

        // Submission checks only for empty fields, in field order. The first empty one gets an
        // error and stops the request, and the live length and match errors do not block it.
        if (TextUtils.isEmpty(oldPwd)) {
            binding.oldPasswordLayout.setError("旧密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            binding.newPasswordLayout.setError("新密码密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            binding.confirmPasswordLayout.setError("确认密码不能为空");
            return;
        }

        Network
                .getInstance()
                .getAppApi()
                .resetPassword(
                        MD5Util.shaEncrypt(oldPwd),
                        MD5Util.shaEncrypt(newPwd),
                        MD5Util.shaEncrypt(confirmPwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResultObserver<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                ToastUtil.showToast("修改密码成功！请重新登录");
                                // 清空本地存储的密码
                                SPUtils.putString("password", "");
                                // The logout runs only after the password reset has succeeded.
                                ChangePassWordActivity.this.logout();
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtil.showToast(msg);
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
                                // The local session is cleared before the login screen opens.
                                // Listeners are then told through the event, and this activity
                                // finishes last.
                                App.getInstance().logout();
                                ActivityJumpUtil.jumpToLogin(getContext());
                                EventUtils.postEvent("event_logout_success");
                                ChangePassWordActivity.this.finish();
                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
    }

}
