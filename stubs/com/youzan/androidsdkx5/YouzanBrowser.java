// Stand-in for the Youzan shop SDK (not served here): the shop browser, a WebView. It loads the shop
// URL; a page loaded while no token is synced raises the auth event (needLogin false) so the app can sync
// one; sync(token) keeps the token and sets its cookie for the page. Pages raise events through the
// JavaScript object "YouzanJsBridge": auth(needLogin) and share(title, desc, link).
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Built on the platform WebView, unlike the SDK's x5 browser, which uses the Tencent X5 engine's
 * WebView.
 */
public class YouzanBrowser extends WebView {
    private AbsAuthEvent authEvent;
    private AbsShareEvent shareEvent;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JsBridge(), "YouzanJsBridge");
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    /** The loading indicator; this browser shows none. */
    public void needLoading(boolean show) {
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (YouzanSDK.getToken() == null) new JsBridge().auth(false);
    }

    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
        if (token != null && token.getCookieKey() != null && getUrl() != null) {
            CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
        }
    }

    /** Goes one page back; false when there is none. */
    public boolean pageGoBack() {
        if (!canGoBack()) return false;
        goBack();
        return true;
    }

    public class JsBridge {
        @JavascriptInterface
        public void auth(boolean needLogin) {
            post(() -> {
                if (authEvent != null) authEvent.call(getContext(), needLogin);
            });
        }

        @JavascriptInterface
        public void share(String title, String desc, String link) {
            post(() -> {
                if (shareEvent != null) shareEvent.call(getContext(), new GoodsShareModel(title, desc, link));
            });
        }
    }
}
