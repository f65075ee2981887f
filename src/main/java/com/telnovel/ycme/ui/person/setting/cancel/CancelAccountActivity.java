/*
 * Runs the account cancellation screen. It fetches explanatory HTML and the current account name
 * and shows them in an info panel, then swaps to a confirmation panel when the user chooses to
 * cancel. Confirming calls the cancellation endpoint. Only a successful response logs the app out,
 * posts a logout event and finishes with RESULT_OK for the screen that used start(). All three
 * requests run on the io scheduler and deliver to the main thread, where they update the view
 * binding.
 */
package com.telnovel.ycme.ui.person.setting.cancel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityCancelAccountBinding;
import com.telnovel.ycme.network.Network;
import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.PrivacyProtectionUtil;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CancelAccountActivity extends AppCompatActivity {

    private ActivityCancelAccountBinding binding;

    /**
     * Launches for a result: the caller's requestCode comes back with RESULT_OK only after a
     * successful cancellation, otherwise the activity ends with the default canceled result.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CancelAccountActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is set up before the layout is inflated and set as content.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorTheme).init();
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are attached before the two loads start; loadInfo and getAccount run
        // concurrently and each fills its own view whenever its response arrives.
        setListener();
        loadInfo();
        getAccount();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivBack2.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        // The two panels alternate: opening the confirmation hides the info panel and ivClose
        // reverses it, so one panel is visible after either click.
        binding.btnCancelAccount.setOnClickListener(v -> {
            binding.confirmLayout.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.GONE);
        });
        binding.ivClose.setOnClickListener(v -> {
            binding.confirmLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.VISIBLE);
        });
        // Only this button sends the cancellation request; the back buttons and btnCancel just
        // finish without setting a result.
        binding.btnConfirm.setOnClickListener(v -> cancelAccount());
    }

    private void loadInfo() {
        Network.getInstance().getAppApi().getCancelAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CancelAccountInfo>() {
                    @Override
                    public void onSuccess(CancelAccountInfo data) {
                        // getContent never returns null, so the emptiness check only skips blank
                        // text; a non-empty body is parsed as HTML into tvInfo.
                        if (data == null) return;
                        if (!TextUtils.isEmpty(data.getContent()))
                            RichText.fromHtml(data.getContent()).into(binding.tvInfo);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * On failure nothing changes on screen, so the confirmation panel stays open and btnConfirm
     * can be pressed again.
     */
    private void cancelAccount() {
        Network.getInstance().getAppApi().cancelAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        clearData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * Runs only after the server confirms; setResult must come before finish for RESULT_OK to
     * reach the caller.
     */
    private void clearData() {
        App.getInstance().logout();
        EventUtils.postEvent("event_logout_success");
        setResult(RESULT_OK);
        finish();
    }

    private void getAccount() {
        Network.getInstance().getAppApi().getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Account>() {
                    @Override
                    public void onSuccess(Account data) {
                        if (data == null) return;
                        // The account is passed through PrivacyProtectionUtil.parseNickname before
                        // it is shown after an account-name label; an empty account leaves
                        // tvAccount as the layout defines it.
                        if (!TextUtils.isEmpty(data.getAccount()))
                            binding.tvAccount.setText(String.format("账户名 : %s", PrivacyProtectionUtil.parseNickname(data.getAccount())));
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }
}
