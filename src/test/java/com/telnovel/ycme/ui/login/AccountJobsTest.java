package com.telnovel.ycme.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quavonex.common.app.App;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.network.AppApi;
import com.telnovel.ycme.network.CommonApi;
import com.telnovel.ycme.network.LoginApi;
import com.telnovel.ycme.ui.ProtocolWebViewActivity;
import com.telnovel.ycme.ui.person.setting.BindTelephoneActivity;
import com.telnovel.ycme.ui.person.setting.ChangePassWordActivity;
import com.telnovel.ycme.ui.person.setting.SettingsActivity;
import com.telnovel.ycme.ui.person.setting.UpdateTelephoneActivity;
import com.telnovel.ycme.ui.person.setting.about.AboutUsActivity;
import com.telnovel.ycme.ui.person.setting.cancel.CancelAccountActivity;
import com.telnovel.ycme.ui.register.RegisterActivity;
import com.telnovel.ycme.ui.register.RegisterSucceedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Account jobs: log in (phone, WeChat), register, reset and change the password, agreement
 * pages, settings, change the phone, delete the account, about us.
 */
public class AccountJobsTest extends AppTestCase {

    // ---- helpers: what a user does on these screens ----

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Asks the screen for a verification code for the phone; returns the code the server sent. */
    private static String sendCode(Activity a, int phoneField, String phone) {
        type(a, phoneField, phone);
        tap(a, R.id.btnGetCode);
        JsonElement code = JsonParser.parseString(server("__test/authCode", "phone", phone)).getAsJsonObject().get("data");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return code.getAsString();
    }

    private static LoginActivity loginScreen(LoginActivity a, String phone, String password) {
        type(a, R.id.etAccount, phone);
        type(a, R.id.etPassword, password);
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        a.findViewById(R.id.btnLogin).performClick();
        return a;
    }

    private static LoginActivity loginScreen(String phone, String password) {
        return loginScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    private static void clickDialogButton(int which) {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** A screen to start another from, as its callers do (the app's own callers are heavier screens). */
    private static Activity anyScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** The class name of the next screen the app asked for, without starting it. */
    private static String startedScreen() {
        idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String serverUser(String phone) {
        return server("__test/user", "phone", phone);
    }

    // ---- the jobs ----

    /** Phone + password log the user in (the server's session cookie is kept). */
    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity a = loginScreen("13900000002", SEED_PASSWORD);
        waitUntil("log-in", () -> App.getInstance().isLogin());
        assertTrue(a.isFinishing());
        assertEquals("13900000002", SPUtils.getString("ID", ""));
    }

    /** The log-in screen and the one after registering keep no password in plain text. */
    @Test
    public void loggingInKeepsNoPlainPassword() {
        loginScreen("13900000002", SEED_PASSWORD);
        waitUntil("log-in", () -> App.getInstance().isLogin());
        RegisterSucceedActivity.start(anyScreen(), "13900000002", SEED_PASSWORD);
        RegisterSucceedActivity done = next(RegisterSucceedActivity.class);
        tap(done, R.id.btnLogin);
        waitUntil("log-in after registering", done::isFinishing);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app_data", 0).getAll().containsValue(SEED_PASSWORD));
    }

    /** Passwords, and the reset's code, go in the form body, not in the URL that servers and proxies log. */
    @Test
    public void passwordsGoInTheBodyNotTheUrl() throws Exception {
        List<Request> sent = new ArrayList<>();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/medicalApp/")
                .callFactory(request -> {
                    sent.add(request);
                    throw new IllegalStateException("not sent");
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(LoginApi.class).login("13900000002", "secret1", "android", "d", "m", "a").test();
        retrofit.create(CommonApi.class).register("13900000002", "secret1", "n", "13900000002", "c", 1, "r", null).test();
        retrofit.create(AppApi.class).resetPassword("secret1", "secret1", "secret1").test();
        retrofit.create(AppApi.class).forgetPassword("13900000002", "secret1", "secret1").test();
        assertEquals(4, sent.size());
        for (Request request : sent) {
            assertFalse(request.url().toString(), request.url().toString().contains("secret1"));
            Buffer body = new Buffer();
            request.body().writeTo(body);
            assertTrue(body.readUtf8().contains("secret1"));
        }
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity a = loginScreen("13900000002", "654321");
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    /** Code 1000 (the server no longer knows the session) sends the user to the log-in screen. */
    @Test
    public void expiredSessionGoesToLogIn() {
        logIn("13900000002");
        server("__test/reset");   // drops every session
        ChangePassWordActivity c = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        type(c, R.id.etOldPassword, SEED_PASSWORD);
        type(c, R.id.etNewPassword, "abcdef");
        type(c, R.id.etConfirmPassword, "abcdef");
        tap(c, R.id.btnModify);
        next(LoginActivity.class);
        assertFalse(App.getInstance().isLogin());
    }

    /**
     * WeChat is not installed in the host, so the test enters where WeChat's callback ends: the unionid
     * event. An unknown unionid (1096) asks for a phone, which a verification code binds, and logs in.
     */
    @Test
    public void weChatLogInBindsAPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.wechatLogin);
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        EventUtils.postEvent("wx-union-7", "weixin_union_id");
        AssociateMobileActivity bind = next(AssociateMobileActivity.class);
        assertTrue(login.isFinishing());
        String code = sendCode(bind, R.id.etAccount, "13900000003");
        type(bind, R.id.etVerifyCode, code);
        ((CheckBox) bind.findViewById(R.id.checkbox)).setChecked(true);
        tap(bind, R.id.confirm);
        waitUntil("log-in", () -> App.getInstance().isLogin());
        assertTrue(bind.isFinishing());
        assertTrue(serverUser("13900000003").contains("\"unionid\":\"wx-union-7\""));
    }

    /** Registering with an invite code (a scanned invitation): the field is filled and locked; the user gets the referrer. */
    @Test
    public void registerWithInviteCode() {
        RegisterActivity.start(anyScreen(), "S0002", "1");
        RegisterActivity r = next(RegisterActivity.class);
        EditText invite = r.findViewById(R.id.etInviteCode);
        assertEquals("S0002", invite.getText().toString());
        assertFalse(invite.isEnabled());
        type(r, R.id.etVerifyCode, sendCode(r, R.id.etAccount, "13800000021"));
        type(r, R.id.etPassword, "first1");
        ((CheckBox) r.findViewById(R.id.checkbox)).setChecked(true);
        tap(r, R.id.btnRegister);
        next(RegisterSucceedActivity.class);
        assertTrue(serverUser("13800000021").contains("\"referrerId\":2"));
    }

    /**
     * A new user registers with a code (and is logged in), changes the
     * password, logs in with the new one, changes the phone, logs in with it and deletes the account.
     */
    @Test
    public void newUserRegistersChangesPasswordAndPhoneThenDeletesAccount() {
        // register from the log-in screen, then the success screen logs in and opens the main screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tvRegister);
        RegisterActivity r = next(RegisterActivity.class);
        type(r, R.id.etVerifyCode, sendCode(r, R.id.etAccount, "13800000031"));
        type(r, R.id.etPassword, "first1");
        ((CheckBox) r.findViewById(R.id.checkbox)).setChecked(true);
        tap(r, R.id.btnRegister);
        RegisterSucceedActivity done = next(RegisterSucceedActivity.class);
        tap(done, R.id.btnLogin);
        waitUntil("log-in after registering", () -> App.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), startedScreen());

        // change the password from settings; the app logs out and the new password logs in
        tap(settings(), R.id.tvModifyPassword);
        ChangePassWordActivity c = next(ChangePassWordActivity.class);
        type(c, R.id.etOldPassword, "first1");
        type(c, R.id.etNewPassword, "second2");
        type(c, R.id.etConfirmPassword, "second2");
        tap(c, R.id.btnModify);
        login = next(LoginActivity.class);
        assertFalse(App.getInstance().isLogin());
        assertEquals("13800000031", ((EditText) login.findViewById(R.id.etAccount)).getText().toString());
        loginScreen(login, "13800000031", "second2");
        waitUntil("log-in with the new password", () -> App.getInstance().isLogin());

        // verify the old phone, bind the new one; the app logs out and the new phone logs in
        tap(settings(), R.id.tvBindMobile);
        BindTelephoneActivity old = next(BindTelephoneActivity.class);
        type(old, R.id.etVerifyCode, sendCode(old, R.id.etMobile, "13800000031"));
        tap(old, R.id.btnNext);
        UpdateTelephoneActivity update = next(UpdateTelephoneActivity.class);
        type(update, R.id.etVerifyCode, sendCode(update, R.id.etMobile, "13800000032"));
        tap(update, R.id.btnModify);
        login = next(LoginActivity.class);
        assertFalse(App.getInstance().isLogin());
        loginScreen(login, "13800000032", "second2");
        waitUntil("log-in with the new phone", () -> App.getInstance().isLogin());

        // delete the account: the terms and the masked account name show, two steps confirm
        SettingsActivity s = settings();
        tap(s, R.id.tvCancelAccount);
        CancelAccountActivity cancel = next(CancelAccountActivity.class);
        waitUntil("terms", () -> ((TextView) cancel.findViewById(R.id.tvInfo)).getText().toString().contains("注销账号后"));
        assertEquals("账户名 : 138****0032", ((TextView) cancel.findViewById(R.id.tvAccount)).getText().toString());
        tap(cancel, R.id.btnCancelAccount);
        tap(cancel, R.id.btnConfirm);
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertFalse(App.getInstance().isLogin());
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(s.isFinishing());
        assertFalse(serverUser("13800000032").contains("\"id\""));
    }

    /** A code sent to the phone resets the password; the log-in screen then takes the new one. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tvForgetPassword);
        ForgetPassWordActivity f = next(ForgetPassWordActivity.class);
        type(f, R.id.etVerifyCode, sendCode(f, R.id.etMobile, "13900000001"));
        type(f, R.id.etPassword, "renewed9");
        tap(f, R.id.btnReset);
        assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());
        loginScreen(next(LoginActivity.class), "13900000001", "renewed9");
        waitUntil("log-in with the reset password", () -> App.getInstance().isLogin());
    }

    /** The agreement dialog's links and the settings' privacy row open the agreement page of the server. */
    @Test
    public void agreementPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tvUserProtocol);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("服务协议和隐私政策"));
        TextView text = dialog.findViewById(R.id.tv_user_register_protocol);
        waitUntil("links", () -> text.getText() instanceof Spanned
                && ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length == 2);
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan link : spanned.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《隐私政策》".contentEquals(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)))) {
                link.onClick(text);
            }
        }
        ProtocolWebViewActivity page = next(ProtocolWebViewActivity.class);
        assertTrue(texts(page).contains("《隐私政策》"));
        assertEquals(baseUrl() + "userAgreement/agreementPolicyInfoPage2",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        tap(settings(), R.id.tvProtocol);
        page = next(ProtocolWebViewActivity.class);
        assertTrue(texts(page).contains("隐私政策"));
        assertEquals(baseUrl() + "userAgreement/agreementPolicyInfoPage2",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Settings switch push off and on, clear the cache and log out. */
    @Test
    public void settingsPushCacheAndLogOut() throws Exception {
        logIn("13900000002");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity s = settings();
        TextView size = s.findViewById(R.id.tvCache);
        assertEquals("4.10 kB", size.getText().toString());

        tap(s, R.id.sbPush);
        assertTrue(JPushInterface.isPushStopped(s));
        assertFalse(SPUtils.getBoolean("wifiwatch", true));
        tap(s, R.id.sbPush);
        assertFalse(JPushInterface.isPushStopped(s));

        tap(s, R.id.clearCache);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        assertEquals("0 B", size.getText().toString());

        tap(s, R.id.btnLogout);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(App.getInstance().isLogin());
        assertTrue(s.isFinishing());
    }

    /** About us shows the server's title and text (nothing in the app starts it but its own start()). */
    @Test
    public void aboutUs() {
        AboutUsActivity.start(anyScreen());
        AboutUsActivity a = next(AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        waitUntil("content", () -> ((TextView) a.findViewById(R.id.tvContent)).getText().toString().contains("课程、题库"));
    }

    /** Push switched off in settings is switched on again by the first tap on a new settings screen. */
    @Test
    public void pushSwitchedOffTurnsOnWithTheFirstTap() {
        tap(settings(), R.id.sbPush);
        SettingsActivity s = settings();
        tap(s, R.id.sbPush);
        assertFalse(JPushInterface.isPushStopped(s));
        assertTrue(SPUtils.getBoolean("wifiwatch", false));
    }
}
