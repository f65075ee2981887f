/*
 * Runs the launch screen: it routes deep links, shows a first-run agreement dialog, fetches an ad
 * and counts down before it opens the main screen. onCreate either posts the dialog, whose
 * listener calls init, or calls init directly. init hands supported URIs to the jump helpers;
 * otherwise it fires the major-switch request, wires the views and requests the ad. A successful
 * ad load goes through showData to the countdown, and every exit to main goes through jumpToMain.
 * That method cancels the timer and clears the first-run flag. Two Disposable fields hold the
 * running ad request and countdown so onDestroy can cancel them.
 */
package com.telnovel.ycme;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovel.ycme.bean.AdviseBean;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.MajorSwitch;
import com.telnovel.ycme.ui.consult.questionlib.QuestionLibActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.Utils;
import com.quavonex.exam.ui.info.ExamInfoActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
    /**
     * Countdown length in seconds, used both for the initial label and for how many ticks
     * startCountDown takes, so changing it changes both.
     */
    int count =5;
    private Disposable disposable;
    private Disposable adDisposable;


    private ImageView imageView;
    /**
     * Null until the ad request succeeds; the image click handler and showData read only its first
     * element.
     */
    private List<AdviseBean> list;
    private TextView tvTime=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pads may rotate freely and get the narrowed layout; phones are locked to portrait.
        if (Utils.isPad(getContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Cleared before setContentView to drop the theme background; layout() sets a white one
        // again on pads.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
        setContentView(R.layout.activity_splash);
        if (Utils.isPad(getContext())) {
            layout(getResources().getConfiguration());
        }
        // The flag stays true until jumpToMain runs, so a launch that leaves through a deep link
        // or before reaching main shows the dialog again next time.
        if (SPUtils.getBoolean("is_first_fun", true)) {
            getWindow().getDecorView().postDelayed(this::showUserRegisterProtocol, 100);
        } else {
            init();
        }
    }

    private void init() {
        // A handled deep link finishes the splash at once, skipping the ad, the countdown and the
        // major-switch request.
        if (checkScheme()) {
            finish();
            return;
        }

        getMajorSwitch();
        initView();
        loadData();
    }

    /**
     * Dispatches on the URI path and returns true only when a target screen was started; a missing
     * URI, an unknown path or invalid ids return false so the normal splash flow continues.
     */
    private boolean checkScheme() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.equals(uri.getPath(), "/ComputerTest")) {
                return jumpToExam(uri);
            } else if (TextUtils.equals(uri.getPath(), "/packCourse")) {
                return jumpToCoursePack(uri);
            } else if (TextUtils.equals(uri.getPath(), "/liveCourse")) {
                return jumpToLiveCourse(uri);
            } else if (TextUtils.equals(uri.getPath(), "/vodCourse")) {
                return jumpToVodCourse(uri);
            } else if (TextUtils.equals(uri.getPath(), "/questionLib")) {
                QuestionLibActivity.Companion.start(this);
                return true;
            } else if (TextUtils.equals(uri.getPath(), "/questionCatalog")) {
                return jumpQuestionCatalog(uri);
            }
        }
        return false;
    }

    /**
     * A non-numeric value throws inside the try, leaving later ids at their defaults; for example
     * majorId=3&nodeId=x gives majorId 3 and nodeId 0, so no jump happens. recordId is optional
     * and stays -1 when absent.
     */
    private boolean jumpToExam(Uri uri) {
        int majorId = 0;
        int nodeId = 0;
        int recordId = -1;
        try {
            String str = uri.getQueryParameter("majorId");
            majorId = str != null ? Integer.parseInt(str) : 0;
            str = uri.getQueryParameter("nodeId");
            nodeId = str != null ? Integer.parseInt(str) : 0;
            str = uri.getQueryParameter("recordId");
            recordId = str != null ? Integer.parseInt(str) : -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (majorId > 0 && nodeId > 0) {
            ExamInfoActivity.Companion.start(this, nodeId, recordId, majorId);
            return true;
        } else {
            return false;
        }
    }

    private boolean jumpToCoursePack(Uri uri) {
        int id = 0;
        // The default title survives only if parsing courseId throws first; otherwise the title
        // query value replaces it, whether present or not.
        String title = "打包课";
        try {
            String str = uri.getQueryParameter("courseId");
            id = str != null ? Integer.parseInt(str) : 0;
            title = uri.getQueryParameter("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id > 0) {
            ActivityJumpUtil.jumpToCoursePack(id, title);
            return true;
        } else {
            return false;
        }
    }

    private boolean jumpToLiveCourse(Uri uri) {
        int id = 0;
        try {
            String str = uri.getQueryParameter("courseId");
            id = str != null ? Integer.parseInt(str) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id > 0) {
            ActivityJumpUtil.jumpToLiveCourse(id);
            return true;
        } else {
            return false;
        }
    }

    private boolean jumpToVodCourse(Uri uri) {
        int id = 0;
        try {
            String str = uri.getQueryParameter("courseId");
            id = str != null ? Integer.parseInt(str) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id > 0) {
            ActivityJumpUtil.jumpToVodCourse(id);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both ids must be positive for the jump, although the jump call that follows takes no
     * arguments.
     */
    private boolean jumpQuestionCatalog(Uri uri) {
        int majorId = 0;
        int nodeId = 0;
        try {
            String str = uri.getQueryParameter("majorId");
            majorId = str != null ? Integer.parseInt(str) : 0;
            str = uri.getQueryParameter("nodeId");
            nodeId = str != null ? Integer.parseInt(str) : 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (majorId > 0 && nodeId > 0) {
            ActivityJumpUtil.jumpToQuestionBank();
            return true;
        } else {
            return false;
        }
    }


    private void initView() {
        imageView = findViewById(R.id.image);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setText(String.format("%ds跳过", count));
        tvTime.setOnClickListener(view -> jumpToMain());
        // Stays disabled until showData has an image to show, so early taps do nothing.
        imageView.setEnabled(false);
        imageView.setOnClickListener(v -> {
            if (list == null || list.isEmpty()) {
                return;
            }
            // Only the first ad is used; its type chooses between opening a web page, a course
            // package and a live or recorded course.
            AdviseBean bean = list.get(0);

            switch (bean.getType()) {
                //广告
                case 0:
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        // The countdown is stopped so it cannot jump to main while the web page is
                        // open; the course cases open main first, so the course shows over it.
                        stopCountDown();
                        ActivityJumpUtil.jumpWeb(getContext(), bean.getUrl(), true);
                    }
                    break;
                //课程包
                case 2:

                    if (bean.isCoursePackage()) {
                        jumpToMain();
                        ActivityJumpUtil.jumpToCoursePack(getContext(), bean.getBusinessId(), bean.getName());
                    }

                    break;
                //直播、视频课
                case 1:
                    // Main is opened and the splash finished first, so the course screen started
                    // next sits on top of main.
                    jumpToMain();
                    if (bean.isLive()) {
                        ActivityJumpUtil.jumpToLiveCourse(getContext(), bean.getBusinessId());
                    } else {
                        ActivityJumpUtil.jumpToVodCourse(getContext(), bean.getBusinessId());
                    }
                    break;
            }


        });
    }

    private void loadData() {
        // Maps screen density to the type parameter: up to 2 gives 0, up to 3 gives 2, above that
        // 1; for example a density of 2.75 sends 2 and 3.5 sends 1.
        float density = App.getInstance().getResources().getDisplayMetrics().density;
        int type = 1;
        if (density <= 2) {
            type = 0;
        } else if (density <= 3) {
            type = 2;
        }

        // The request Disposable is captured on subscribe so onDestroy can cancel a request still
        // in flight.
        Network.getInstance().getCommonApi().getAdviseImage(1, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> adDisposable = d)
                .subscribe(new ResultObserver<List<AdviseBean>>() {
                    @Override
                    public void onSuccess(List<AdviseBean> bean) {
                        list = bean;
                        showData();
                    }


                    @Override
                    public void onFail(String msg) {
                        // Any ad failure skips the ad and goes straight to main.
                        jumpToMain();
                    }
                });
    }

    private void showUserRegisterProtocol() {

        // The call is posted with a delay, so the activity may already be gone by the time it
        // runs.
        if (isDestroyed()) {
            return;
        }
        FirstRunDialogFragment dialogFragment = FirstRunDialogFragment.newInstance("");
        dialogFragment.show(getSupportFragmentManager(), "tag");
        // Not cancelable, so back presses or outside taps cannot dismiss it without going through
        // the listener that continues into init.
        dialogFragment.setCancelable(false);
        dialogFragment.setListener(v -> {
            init();
        });
    }

    private void showData() {
        // With no ads, or no Android pictures on the first ad, the splash skips straight to main.
        if (list.size() <= 0) {
            jumpToMain();
            return;
        }

        if (list.get(0).getAndroidPicList().size() <= 0) {
            jumpToMain();
            return;
        }

        tvTime.setVisibility(View.VISIBLE);
        // Glide refuses loads for a destroyed activity, hence the check.
        if (!isDestroyed())
            Glide.with(this).load(list.get(0).getAndroidPicList().get(0)).into(imageView);


        startCountDown();


        imageView.setEnabled(true);
    }


    private void startCountDown() {
        // Ticks at 0s, 1s, ... and take(count + 1) keeps six of them when count is 5; mapping
        // count - tick turns them into labels 5, 4, 3, 2, 1, 0, and completion after the last one
        // opens main.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> count - aLong)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long delay) {
                        tvTime.setText(String.format("%ds跳过", delay));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        jumpToMain();
                    }
                });
    }

    /**
     * Nulls the field after disposing, so repeated calls from jumpToMain, the ad click and
     * onDestroy do nothing.
     */
    private void stopCountDown() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }


    private void jumpToMain() {
        // Stopping the timer first keeps onComplete from calling this again after an earlier skip
        // or ad click.
        stopCountDown();

        SPUtils.putBoolean("is_first_fun", false);
        ActivityJumpUtil.jumpToMain(this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
        // Cancels an ad request still running so its callbacks cannot open main after the activity
        // is gone.
        if (adDisposable != null) {
            adDisposable.dispose();
            adDisposable = null;
        }
    }

    /**
     * Only updates stored flags: show_select_subject is set false when the server says not to show
     * the dialog. It is set true when the stored awake time is earlier than the server's.
     */
    private void getMajorSwitch() {
        Network.getInstance().getCommonApi().getMajorSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<MajorSwitch>() {
                    @Override
                    public void onSuccess(MajorSwitch data) {
                        if (data == null) {
                            return;
                        }
                        if (!data.showDialog()) {
                            SPUtils.putBoolean("show_select_subject", false);
                            return;
                        }

                        // The default "1" is the value parsed on the very first comparison; any
                        // parse exception is caught and leaves the flag unchanged.
                        String str = SPUtils.getString("awake_time", "1");
                        try {
                            long current = TimeUtils.string2Millis(str);
                            long old = TimeUtils.string2Millis(data.getAwakeTime());
                            if (current < old) {
                                SPUtils.putBoolean("show_select_subject", true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Storing the server time means the flag is raised again only when a later
                        // response carries a newer awake time.
                        if (!TextUtils.isEmpty(data.getAwakeTime())) {
                            SPUtils.putString("awake_time", data.getAwakeTime());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pads re-apply the width rule whenever orientation changes.
        if (Utils.isPad(getContext())) {
            layout(newConfig);
        }
    }

    private void layout(Configuration newConfig) {
        View root = findViewById(R.id.root);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the content takes 40% of the screen width, e.g. 800 px on a 2000 px
            // wide screen, centred horizontally; -1 is MATCH_PARENT for portrait.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        } else {
            params.width = -1;
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;

        // Fills the margins beside the narrowed content, since onCreate removed the window
        // background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    private Context getContext() {
        return this;
    }
}
