/*
 * Opens a web page inside the app under a title chosen by the caller. start packs the title and
 * URL into the launch intent under plain string keys, and onCreate reads both back. onDestroy
 * releases the WebView that onCreate stored in the one field.
 */
package com.telnovel.ycme.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnovel.ycme.R;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.view.TitleBar;

/**
 * Shows an agreement page (service agreement, privacy policy) under its link text as the title.
 */
public class ProtocolWebViewActivity extends BaseActivity {

    private WebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ProtocolWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_web_view);
        TitleBar titleBar = findViewById(R.id.titleBar);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows as an empty title bar instead of passing null to the bar.
        titleBar.setTitle(title == null ? "" : title);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links stay inside this page instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView was assigned in onCreate, so here it refers to the view this screen loaded, and
        // destroying it frees that page once the screen is gone.
        webView.destroy();
    }
}
