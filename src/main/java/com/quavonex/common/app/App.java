/*
 * Holds app-wide state that the rest of the code reaches through the static instance set in
 * onCreate: the login cookie, the chosen project, the nickname and avatar, and the server app
 * config, each persisted through SPUtils so it survives a restart. onCreate restores the avatar
 * and config and registers the route table with ARouter. It starts the third-party SDKs only once
 * the first-run flag is cleared; otherwise init() must be called later. ActivityTracker records
 * the front activity so that showAdvertisement can put its dialog there after the delay the ad
 * asks for.
 */
package com.quavonex.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.google.gson.Gson;
import com.quavonex.chat.CustomServiceHelper;
import com.quavonex.common.IMHelper;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.ui.ad.Advertisement;
import com.quavonex.common.ui.ad.AdvertisementDialogFragment;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.log.LogcatHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.youzan.androidsdk.YouzanSDK;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 应用入口：登录状态、当前项目（专业）、用户信息、应用配置，第三方SDK和路由的初始化
 */
public class App extends Application {
    /**
     * Log tag for the missing-route warning in initRouter.
     */
    private static final String TAG = "App";
    /**
     * Passed to CrashReport.initCrashReport in init(); YOUZAN_CLIENT_ID below goes to
     * YouzanSDK.init in the same way.
     */
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    private static final String YOUZAN_CLIENT_ID = "YOUR_YOUZAN_CLIENT_ID";

    /**
     * ARouter paths the app navigates to and their targets. No class carries @Route, so the table
     * is registered here; targets are named, and one that is not in the build is skipped.
     */
    private static final String[][] ROUTES = {
            {"/app/login", "com.telnovel.ycme.ui.login.LoginActivity"},
            {"/app/main", "com.telnovel.ycme.MainActivity"},
            {"/course/vod", "com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity"},
            {"/course/vodLand", "com.telnovel.ycme.ui.course.detail.vod.CourseDetailLandActivity"},
            {"/course/live", "com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity"},
            {"/course/liveLand", "com.telnovel.ycme.ui.course.detail.live.LiveCourseLandActivity"},
            {"/course/coursePack", "com.telnovel.ycme.ui.course.detail.pack.CoursePackageActivity"},
            {"/course/coursePackLand", "com.telnovel.ycme.ui.course.detail.pack.CoursePackageLandActivity"},
            {"/chat/live", "com.quavonex.chat.ui.live.aliyun.LiveActivity"},
            {"/chat/liveLand", "com.quavonex.chat.ui.live.aliyun.LiveLandActivity"},
            {"/chat/customService", "com.quavonex.chat.ui.custom.CustomServiceBridgeActivity"},
            {"/consult/detail", "com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailBridge"},
            {"/main/store", "com.telnovel.ycme.ui.store.StoreActivity"},
            {"/campaign/fragment", "com.quavonex.purchase.ui.campaign.CampaignFragment"},
            {"/purchase/courseSettlement", "com.quavonex.purchase.ui.settlement.CourseSettlementActivity"},
            {"/purchase/sectionSettlement", "com.quavonex.purchase.ui.settlement.PointPurchaseActivity"},
            {"/purchase/shoppingCart", "com.quavonex.purchase.ui.cart.ShoppingCartActivity"},
            {"/purchase/myCoupon", "com.quavonex.purchase.ui.coupon.mine.MyCouponActivity"},
            {"/purchase/orderList", "com.quavonex.purchase.ui.order.list.OrderListActivity"},
            {"/questionBank/main", "com.quavonex.edu.questionbank.QuestionBankActivity"},
            {"/questionBank/mainLand", "com.quavonex.edu.questionbank.QuestionBankLandActivity"},
            {"/questionBank/doPractice", "com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity"},
            {"/questionBank/review", "com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity"},
            {"/task/task", "com.quavonex.task.ui.task.DailyTaskActivity"},
            {"/task/course", "com.quavonex.task.ui.course.TaskCoursePortActivity"},
            {"/task/courseLand", "com.quavonex.task.ui.course.TaskCourseLandActivity"},
            {"/promotion/main", "com.quavonex.promotion.ui.PromotionActivity"},
            {"/account/points", "com.quavonex.account.ui.balance.CoinBalanceActivity"},
    };

    /**
     * Set at the start of onCreate and never cleared, so getInstance() returns null only to code
     * that runs before this Application's onCreate.
     */
    private static App instance;

    /**
     * Observable copy of the avatar URL stored under "headurl"; setUserAvatar writes both so
     * observers and storage agree. setValue must run on the main thread, so setUserAvatar and
     * logout must be called there.
     */
    private final MutableLiveData<String> userAvatar = new MutableLiveData<>();
    /**
     * May be null when nothing usable was stored; getAppConfigBean covers that case.
     */
    private AppConfig appConfig;
    /**
     * Written only by ActivityTracker.
     */
    private Activity currentActivity;
    /**
     * Guards init() so the SDKs start at most once per process, whether the call comes from
     * onCreate or from the first-run dialog.
     */
    private boolean sdkInitialized;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code reached during the rest of onCreate can already use
        // getInstance().
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        // Registered before any activity is created, so ActivityTracker sees the first one.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Restores the saved avatar so observers have it before any refresh; it is empty when no
        // one has logged in or after logout.
        userAvatar.setValue(SPUtils.getString("headurl", ""));
        // Gson returns null for the empty string that is stored before the first setAppConfig, so
        // appConfig stays null and getAppConfigBean supplies an empty AppConfig instead.
        appConfig = new Gson().fromJson(SPUtils.getString("app_config", ""), AppConfig.class);
        LogcatHelper.init(this);
        // Routes are registered whatever the state of the privacy terms, so navigation also works
        // on the first run.
        initRouter();
        // The SDKs start only after the user has accepted the privacy terms; on the first run
        // FirstRunDialogFragment calls init() once that happens.
        if (!SPUtils.getBoolean("is_first_fun", true)) {
            init();
        }
        // A user still logged in when the app starts again gets the download manager here; a
        // log-in starts it from the log-in screens.
        if (isLogin()) {
            DownloadManager.getInstance().init();
        }
    }

    /**
     * ARouter.init looks for its route index classes by scanning the APK's dex files, or, when
     * the app version is unchanged since the last scan, reads their names from its cache. The
     * app has no generated route classes (the table above is added with addRouteGroup), so the
     * cache is written first with ARouter's own service index, which its interceptor service
     * needs; no scan is made.
     */
    private void initRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit() writes synchronously, so the cache is complete before ARouter.init reads it
            // below.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi")))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // The running app always finds its own package.
            throw new IllegalStateException(e);
        }
        // Must follow the cache write, because init reads that cache to decide whether to scan;
        // ARouter.getInstance() in the loop also needs init to have run.
        ARouter.init(this);
        for (String[] route : ROUTES) {
            Class<?> target;
            // A class that is not found is logged and skipped, so a build without that screen
            // keeps all its other routes; navigating to the skipped path then finds no route.
            try {
                target = Class.forName(route[1], false, getClassLoader());   // screens load when shown
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "route " + route[0] + " has no target " + route[1]);
                continue;
            }
            // Only subclasses of the androidx Fragment become FRAGMENT routes; every other target
            // is registered as ACTIVITY.
            RouteType type = Fragment.class.isAssignableFrom(target) ? RouteType.FRAGMENT : RouteType.ACTIVITY;
            // The group is the first path segment: "/purchase/myCoupon".split("/") gives ["",
            // "purchase", "myCoupon"], so index 1 is "purchase".
            String group = route[0].split("/")[1];
            RouteMeta meta = RouteMeta.build(type, target, route[0], group, null, -1, Integer.MIN_VALUE);
            // Each call adds a one-entry group loader. The lambda captures route and meta from
            // this iteration, so every path maps to its own meta.
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(route[0], meta));
        }
    }

    /**
     * 同意隐私政策后初始化第三方SDK
     */
    public void init() {
        if (sdkInitialized) {
            return;
        }
        // Set before the SDK calls, so a call that throws part-way is not retried by a later
        // init().
        sdkInitialized = true;
        // The last argument false turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
        JPushInterface.init(this);
        IMHelper.getInstance().init(this);
        CustomServiceHelper.getInstance().init();
        YouzanSDK.init(this, YOUZAN_CLIENT_ID);
    }

    /**
     * 登录后服务端下发的会话Cookie，为空表示未登录
     */
    public String getCookie() {
        return SPUtils.getString("cookie", "");
    }

    public void setCookie(String cookie) {
        SPUtils.putString("cookie", cookie);
    }

    public boolean isLogin() {
        // Any non-empty cookie counts as logged in; it is not checked with the server here.
        return !TextUtils.isEmpty(getCookie());
    }

    /**
     * 退出登录：清除会话和用户信息，退出即时通讯和客服。账号（"ID"）保留，登录页会填上
     */
    public void logout() {
        setCookie("");
        setYouZanToken("");
        setNickName("");
        // This pushes "" into the avatar LiveData, so logout has to run on the main thread.
        setUserAvatar("");
        IMHelper.getInstance().logoutIm();
        CustomServiceHelper.getInstance().logout();
    }

    /**
     * 当前项目（专业）id，0 表示尚未选择
     */
    public int getProjectId() {
        return SPUtils.getInt("majorId", 0);
    }

    public void setProjectId(int projectId) {
        SPUtils.putInt("majorId", projectId);
    }

    public String getProjectName() {
        return SPUtils.getString("majorName", "");
    }

    public void setProjectName(String projectName) {
        SPUtils.putString("majorName", projectName);
    }

    /**
     * 选择的专业id列表，形如 "[1,2]"
     */
    public String getMajorIds() {
        return SPUtils.getString("majorIds", "");
    }

    public void setMajorIds(String majorIds) {
        SPUtils.putString("majorIds", majorIds);
    }

    public void setNickName(String nickname) {
        SPUtils.putString("nickname", nickname);
    }

    /**
     * Observe this rather than reading "headurl" directly; it changes whenever setUserAvatar runs.
     */
    public LiveData<String> getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String avatar) {
        SPUtils.putString("headurl", avatar);
        userAvatar.setValue(avatar);
    }

    public String getYouZanToken() {
        return SPUtils.getString("youzan_token", "");
    }

    public void setYouZanToken(String token) {
        SPUtils.putString("youzan_token", token);
    }

    public void setAppConfig(AppConfig appConfig) {
        // The field and the stored JSON are kept in step so the next onCreate restores the same
        // config. A null argument is stored as Gson's "null", which reads back as null.
        this.appConfig = appConfig;
        SPUtils.putString("app_config", new Gson().toJson(appConfig));
    }

    /**
     * Before the first config has arrived this is an empty one (no default avatar, no points).
     */
    public AppConfig getAppConfigBean() {
        // A new AppConfig is built on every call while none is set, so changes made to the
        // returned object are not kept.
        return appConfig == null ? new AppConfig() : appConfig;
    }

    /**
     * 积分抵扣上限
     */
    public Double getUpperLimit() {
        return getAppConfigBean().getUpperLimit();
    }

    /**
     * 积分换算比例
     */
    public double getIntegralRatio() {
        return getAppConfigBean().getIntegralRatio();
    }

    /**
     * 是否显示"我的礼包"：应用配置带有礼包图片时显示
     */
    public boolean showGift() {
        return !TextUtils.isEmpty(getAppConfigBean().getPackageImgUrl());
    }

    @Nullable
    public Activity getCurrentActivity() {
        // Null before the first activity is created and after the tracked activity is destroyed.
        return currentActivity;
    }

    /**
     * 首页弹窗广告。广告按项目id取，用户勾选"不再显示"的那一条不再弹出；waitSeconds 秒后显示在当前页面上
     */
    public void showAdvertisement() {
        // Read once before the request, so the ad is chosen for the project current at call time
        // even if the project changes while the request runs.
        int projectId = getProjectId();
        BaseNetwork.getInstance().getBaseApi().getHomeAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Map<String, Advertisement>>() {
                    @Override
                    public void onSuccess(Map<String, Advertisement> data) {
                        // The response maps project ids as strings to ads; for example, project 12
                        // uses key "12". A null map or a missing key means no ad.
                        Advertisement ad = data == null ? null : data.get(String.valueOf(projectId));
                        // For project 12 the dismissed ad id is read from "12_ignore_ad_id"; the
                        // default -1 applies when nothing is stored for that project.
                        if (ad == null || !ad.isShow() || SPUtils.getInt(projectId + "_ignore_ad_id", -1) == ad.getId()) {
                            return;
                        }
                        // Observable.timer emits on RxJava's computation scheduler, so observeOn
                        // moves the dialog work to the main thread. The delay is in seconds, and 0
                        // shows the dialog at once.
                        Observable.timer(ad.getDelay(), TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(t -> {
                                    // The activity is read when the timer fires, not when the
                                    // request was made, so the dialog appears on whatever screen
                                    // is in front at that moment. A non-FragmentActivity or a
                                    // finishing one gets no dialog.
                                    Activity activity = getCurrentActivity();
                                    if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                                        AdvertisementDialogFragment.newInstance(ad)
                                                .show(((FragmentActivity) activity).getSupportFragmentManager(), "advertisement");
                                    }
                                }, Throwable::printStackTrace);
                    }

                    // A failed request only means no ad is shown.
                    @Override
                    public void onFail(String errorMsg) {
                    }
                });
    }

    /**
     * Keeps the activity in front (the last one created or resumed) for getCurrentActivity().
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Also set on creation, so an activity is known before it first resumes.
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared only when the destroyed activity is the tracked one; destroying a background
            // activity leaves the front one recorded.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
