/*
 * Shows one url in an in-app WebView. start packs the url and a splash flag into the intent, and
 * onCreate configures the WebView and loads the page. Back, from the system key or the on-screen
 * arrow, finishes the screen through onBackPressed.
 */
package com.quavonex.common.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.ui.ActivityJumpUtil;

/**
 * Web page screen. When it was opened from the splash screen, leaving it opens the main screen.
 */
public class WebViewActivity extends BaseActivity {
    //追加到 UserAgent 末尾的自定义标识
    private static final String USER_AGENT_SUFFIX = "/android/ycdoctor";

    private WebView webView;
    private boolean isFromSplash;

    public static void start(Context context, String url, boolean isFromSplash) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("is_from_splash", isFromSplash);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        isFromSplash = getIntent().getBooleanExtra("is_from_splash", false);
        webView = findViewById(R.id.webView);
        // The on-screen back arrow goes through the same path as the system back key.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        WebSettings webSettings = webView.getSettings();
        // The suffix is added to the WebView's default agent string, so pages can tell this app
        // from a plain browser while the usual agent text stays in place.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + USER_AGENT_SUFFIX);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE sends every load to the network, so the page always shows current content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Compatibility mode lets a secure page still load some insecure content, such as images.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Links open inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the page without stepping through its history.
        if (isFromSplash) {
            // Opening the main screen before finishing means that leaving this page lands on the
            // main screen instead of whatever sits below this activity.
            ActivityJumpUtil.jumpToMain();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
