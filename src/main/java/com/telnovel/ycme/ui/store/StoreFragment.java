/*
 * Hosts the shop in the SDK web view and connects the page's login and share events to the app.
 * The first resume after the view is built loads the shop URL. Each auth event from the page leads
 * to one of three outcomes: a token request with the saved user id, the login screen opened for a
 * result, or a token request without a user id. Both token paths end by syncing the token into the
 * SDK and the web view. The back button, the web view's key listener and back() share one rule:
 * step back in web history if possible, otherwise post event_select_home_page.
 */
package com.telnovel.ycme.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.telnovel.ycme.databinding.FragmentStoreBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 有赞商城
 */

public class StoreFragment extends BaseFragment {

    /**
     * Bound in onCreateView and used by every callback below, including the network callbacks that
     * can arrive later.
     */
    private FragmentStoreBinding _binding;

    /**
     * The first onResume after each view is created loads the shop page; later resumes only call
     * the web view's onResume.
     */
    private boolean isFirst = true;

    /**
     * Builds the fragment with an optional start URL; a null or empty url makes onResume load the
     * built-in shop homepage.
     */
    public static StoreFragment newInstance(String url) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        // The url is put after setArguments, but it is the same Bundle object, so getArguments
        // still sees it.
        fragment.setArguments(args);
        args.putString("url", url);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _binding = FragmentStoreBinding.inflate(inflater, container, false);
        // Reset on each new view so that a recreated view loads the page again instead of only
        // resuming a blank web view.
        isFirst = true;
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the orientation-based width right away on tablets; later rotations are handled
        // by onConfigurationChanged.
        if (Utils.isPad(requireContext())) {
            layout(getResources().getConfiguration());
        }
        setupYouzan();
        // Steps back one page in the shop if there is history; on the first page it asks the app
        // to switch to the home tab instead.
        _binding.ivBack.setOnClickListener(v -> {
            if (_binding.webView.canGoBack()) {
                _binding.webView.pageGoBack();
            } else {
                EventUtils.postEvent("event_select_home_page");
            }
        });
        _binding.ivClose.setOnClickListener(v -> EventUtils.postEvent("event_select_home_page"));
    }

    private void setupYouzan() {
        // The page raises this event when it needs identity. A logged-in user always gets a token
        // fetched for the saved id, whatever the flag says.
        _binding.webView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(final Context context, boolean isLogin) {
                if (App.getInstance().isLogin()) {
                    getYouzanToken();
                } else {
                    // The flag is true when the page requires login. The login screen then returns
                    // through onActivityResult, which reloads the page or steps back.
                    if (isLogin) {
                        ActivityJumpUtil.jumpToLoginForResult(StoreFragment.this, 123);
                    } else {
                        initYouzan();
                    }
                }
            }
        });
        // Shares the product the page offers to WeChat, but only if that app is installed;
        // otherwise it shows a toast and stops.
        _binding.webView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel data) {
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtil.showToast("手机尚未安装微信,请先安装");
                    return;
                }
                ShareUtils.getInstance()
                        .shareWechat(getActivity(),
                                data.getTitle(),
                                data.getDesc(),
                                data.getLink(),
                                "");
            }
        });
        // Handles only ACTION_DOWN of the back key when the web view has history. Every other key
        // event returns false, so the key still reaches the fragment's host.
        _binding.webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (_binding.webView.canGoBack()) {    //表示按返回键时的操作
                        _binding.webView.pageGoBack();   //后退
                        return true;    //已处理
                    }
                }
            }
            return false;
        });
    }

    /**
     * Requests a shop token for the user id stored under "ID" in preferences; an absent id is sent
     * as an empty string.
     */
    private void getYouzanToken() {
        String id = SPUtils.getString("ID", "");
        Network.getInstance()
                .getAppApi()
                .yzLogin(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<YouzanTokenData>() {
                    @Override
                    public void onSuccess(YouzanTokenData data) {
                        if (data == null) return;
                        // The access token is stored app-wide before the attachment check below,
                        // so it is kept even when the fragment has already detached.
                        App.getInstance()
                                .setYouZanToken(data.getAccessToken());
                        YouzanToken token = new YouzanToken();
                        token.setAccessToken(data.getAccessToken());
                        token.setCookieValue(data.getCookieValue());
                        token.setCookieKey(data.getCookieKey());
                        // The response can arrive after the fragment has detached; syncing then
                        // would need a context and a binding that may be gone.
                        if (getContext() == null) return;
                        YouzanSDK.sync(requireContext(), token);
                        _binding.webView.sync(token);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Same result handling as getYouzanToken, but the request carries no user id; used when nobody
     * is logged in and the page does not require login.
     */
    private void initYouzan() {
        Network.getInstance()
                .getAppApi()
                .initYouzan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<YouzanTokenData>() {
                    @Override
                    public void onSuccess(YouzanTokenData data) {
                        if (data == null) return;
                        App.getInstance()
                                .setYouZanToken(data.getAccessToken());
                        YouzanToken token = new YouzanToken();
                        token.setAccessToken(data.getAccessToken());
                        token.setCookieValue(data.getCookieValue());
                        token.setCookieKey(data.getCookieKey());
                        if (getContext() == null) return;
                        YouzanSDK.sync(requireContext(), token);
                        _binding.webView.sync(token);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            // Arguments may be absent if the fragment was created without newInstance, so a null
            // url falls through to the default page.
            String url = getArguments() != null ? getArguments().getString("url") : null;
            _binding.webView.loadUrl(!TextUtils.isEmpty(url) ? url : "https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID");
            isFirst = false;
        } else {
            _binding.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view together with the fragment; onResume resumes it, but only after the
        // first load.
        _binding.webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _binding.webView.destroy();
    }

    /**
     * When the fragment is resumed, the back key runs back() and returns false. Any other key, or
     * the back key in any other state, returns true without action.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            back();
            return false;
        }
        return true;
    }

    private void back() {
        if (_binding.webView.canGoBack()) {
            _binding.webView.pageGoBack();
        } else {
            EventUtils.postEvent("event_select_home_page");
        }
    }

    /**
     * Results of the login screen opened with code 123. The request code itself is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the page reloads so its auth event fires again and now takes
        // the logged-in path.
        if (resultCode == Activity.RESULT_OK) {
            _binding.webView.reload();
        } else {
            // Login was cancelled, so leave the page that required it if there is one to go back
            // to.
            if (_binding.webView.canGoBack()) {
                _binding.webView.goBack();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            layout(newConfig);
        }
    }

    /**
     * Tablet-only sizing. In landscape the web view takes 40% of the screen width; for example,
     * 2000 px gives (int)(2000 × 0.4) = 800 px, centred. In portrait it fills the width.
     */
    private void layout(Configuration config) {
        // The cast requires the web view's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) _binding.webView.getLayoutParams();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        _binding.webView.setLayoutParams(params);
    }
}
