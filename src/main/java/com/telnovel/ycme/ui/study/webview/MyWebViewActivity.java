/*
 * Shows a web page in a WebView with JavaScript, DOM storage and zoom enabled and a fixed suffix
 * added to the user agent. The URL and a type flag come from the intent. With type 1, both the
 * toolbar back button and the system back key open the main screen before finishing; any other
 * value just finishes.
 */
package com.telnovel.ycme.ui.study.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.telnovel.ycme.databinding.ActivityMyWebViewBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.quavonex.common.BaseActivity;

public class MyWebViewActivity extends BaseActivity {
    public static void start(Context context, String webUrl,int type) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("weburl", webUrl);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private ActivityMyWebViewBinding binding;
    /**
     * Overwritten in onCreate by the "weburl" extra, which is null when the extra is absent.
     */
    private String webUrl = "https://www.baidu.com";
    //追加到 UserAgent 末尾的自定义标识
    private String userAgentSuffix = "/android/ycdoctor";
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Read before the back listeners use it; the default 0 means back only finishes.
        type = getIntent().getIntExtra("type", 0);
        webUrl = getIntent().getStringExtra("weburl");
        binding = ActivityMyWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        loadWeb();

        binding.ivBack.setOnClickListener(view -> {
            if (type==1){
                ActivityJumpUtil.jumpToMain(getContext());
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back button: type 1 opens the main screen first.
        if (type==1){
            ActivityJumpUtil.jumpToMain(getContext());
        }
        finish();
    }

    private void initData() {
        webUrl = getIntent().getStringExtra("weburl");
    }

    private void loadWeb() {
        binding.webView.loadUrl(webUrl);
        WebSettings webSettings = binding.webView.getSettings();
        // Appends the suffix to the default user agent, so pages loaded here see it in their
        // User-Agent header.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + userAgentSuffix);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //调整图片至适合webview的大小
        webSettings.setUseWideViewPort(true);// 缩放至屏幕的大小

        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setSupportZoom(true);// 支持缩放，默认为true。是下面那个的前提。
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // LOAD_NO_CACHE sends every load to the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets secure pages load some insecure content such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Destroys the WebView after super.onDestroy so its resources are released along with the
        // activity.
        binding.webView.destroy();

    }

}
