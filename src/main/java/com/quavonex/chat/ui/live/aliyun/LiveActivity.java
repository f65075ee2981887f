/*
 * Runs the phone live-room screen. start packs the course, stream and chat parameters into an
 * Intent, or hands them to LiveLandActivity on a tablet, and init reads them back to fill the
 * video, danmaku and chat fragment slots and the teacher header. A LivingViewModel loads the
 * sensitive-word list into SensitiveWordsUtil's shared list and receives the watch time at each
 * onStop. Resume, focus gain and configuration changes all re-run updatePlayerViewMode, which
 * switches fullscreen by resizing the player container.
 */
package com.quavonex.chat.ui.live.aliyun;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.quavonex.chat.R;
import com.quavonex.chat.SensitiveWordsUtil;
import com.quavonex.chat.ui.live.aliyun.chat.ChatFragment;
import com.quavonex.chat.ui.live.aliyun.danmaku.LivingDanmakuFragment;
import com.quavonex.chat.ui.live.aliyun.player.LiveVideoFragment;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.floatplay.PIPManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Utils;

import java.io.Serializable;
import java.util.List;

public class LiveActivity extends AppCompatActivity {
    static {
        // Loads the native RtsSDK library once, when the class is initialised and before any
        // instance is created.
        System.loadLibrary("RtsSDK");
    }

    private IPlayerFragment playerFragment;

    /**
     * On a tablet the same arguments go to LiveLandActivity and this screen is not launched.
     * Otherwise every argument becomes an extra under the keys that init reads back.
     */
    public static void start(Context context, int courseId, int liveId, String liveUrl, String teacherName, String teacherAvatar, String chatRoomId, List<StickyMessage> liveNews, boolean isMuted, int studioSetting, String simulationMessage) {
        if (Utils.isPad(context)) {
            LiveLandActivity.start(context, courseId, liveId, liveUrl, teacherName, teacherAvatar, chatRoomId, liveNews, isMuted, studioSetting, simulationMessage);
            return;
        }
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("live_id", liveId);
        intent.putExtra("live_url", liveUrl);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("teacher_avatar", teacherAvatar);
        intent.putExtra("chat_room_id", chatRoomId);
        // The list must be Serializable at runtime for this cast to succeed. A null list is stored
        // as a null extra, and init then gets null back.
        intent.putExtra("liveNews", (Serializable) liveNews);
        intent.putExtra("is_muted", isMuted);
        intent.putExtra("studio_setting", studioSetting);
        intent.putExtra("simulation_message", simulationMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that init reads the new extras. courseId still holds the
        // old course at the comparison, so a relaunch for the same course keeps the running
        // fragments and only a different course rebuilds them.
        setIntent(intent);
        if (getIntent().getIntExtra("course_id", 0) != courseId) {
            init();
        }
    }

    /**
     * Stays null until init has found the player container, and updatePlayerViewMode checks for
     * that before touching the layout params.
     */
    FrameLayout videoPlayer;
    private int courseId, liveId;
    private long enterTime;
    private LivingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        setContentView(R.layout.activity_live);
        enterTime = System.currentTimeMillis();
        setBarStatusBlack();
        // The view model must exist before loadSensitiveWordList below and before onStop uploads
        // the watch time.
        bindViewModel();

        init();
        viewModel.loadSensitiveWordList();

        EventUtils.subscribe(this, "event_post_user_login_another_device", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object data) {
                LiveActivity.this.finish();
            }
        });

    }


    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(LivingViewModel.class);
        // A null result is ignored, so the previous words stay in effect. Otherwise the shared
        // list is cleared and refilled, so every user of SensitiveWordsUtil sees only the latest
        // set.
        viewModel.getSensitiveWordList().observe(this, list -> {
            if (list == null) {
                return;
            }
            SensitiveWordsUtil.sensitiveWordList.clear();
            SensitiveWordsUtil.sensitiveWordList.addAll(list);
        });
    }

    private void init() {
        // Missing extras fall back to 0, false or null, so a bare intent yields course 0 and no
        // stream URL.
        courseId = getIntent().getIntExtra("course_id", 0);
        liveId = getIntent().getIntExtra("live_id", 0);
        String liveUrl = getIntent().getStringExtra("live_url");
        String teacherName = getIntent().getStringExtra("teacher_name");
        String teacherAvatar = getIntent().getStringExtra("teacher_avatar");
        String chatRoomId = getIntent().getStringExtra("chat_room_id");
        String simulationMessage = getIntent().getStringExtra("simulation_message");
        List<StickyMessage> liveNews = (List<StickyMessage>) getIntent().getSerializableExtra("liveNews");
        boolean isMuted = getIntent().getBooleanExtra("is_muted", false);
        PIPManager pipManager = PIPManager.getInstance(this);
        // A floating player that is still running is stopped before this screen creates its own
        // player, and this class is then registered with PIPManager.
        if (pipManager.isStartFloatWindow()) {
            pipManager.stopFloatWindow();
        }
        pipManager.setActClass(LiveActivity.class);

        videoPlayer = findViewById(R.id.playerContainer);
        playerFragment = LiveVideoFragment.newInstance(liveUrl, isMuted);
        // replace, not add, lets a second init for another course swap out the old fragments
        // instead of stacking new ones. Each slot gets its own transaction, committed
        // asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.playerContainer, (Fragment) playerFragment)
                .commit();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.danmakuContainer, LivingDanmakuFragment.newInstance())
                .commit();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chatContainer, ChatFragment.newInstance(courseId, chatRoomId, isMuted, simulationMessage, liveNews))
                .commit();
        ((TextView) findViewById(R.id.tvTeacherName)).setText(teacherName);
        Glide.with(this).load(teacherAvatar).into((ImageView) findViewById(R.id.ivAvatar));
    }

    private void setBarStatusBlack() {
        Window window = getWindow();
        // The light-status-bar flag only exists from API 23, so older devices skip it. The two
        // window flags let the window paint its own status bar background instead of a translucent
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Milliseconds since enterTime are sent as whole seconds, so a stop 90,750 ms after entry
        // uploads 90. The reset makes the next report count from this stop.
        int duration = (int) (System.currentTimeMillis() - enterTime);
        enterTime = System.currentTimeMillis();
        viewModel.uploadWatchTime(courseId, liveId, duration / 1000);
    }

    @Override
    public void onBackPressed() {
        // The player fragment gets the back key first. Only when it returns false does the default
        // back handling run and close the screen.
        if (!playerFragment.onBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            updatePlayerViewMode();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 设置屏幕模式
     */
    private void updatePlayerViewMode() {
        if (videoPlayer == null)
            return;
        Configuration configuration = getResources().getConfiguration();
        // The orientation is 1 for portrait and 2 for landscape. Any other value leaves the layout
        // untouched.
        int tag = configuration.orientation;
        //竖屏
        if (tag == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // From API 28, portrait lets content extend into a short-edge display cutout, while
            // landscape below forbids it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }


            // 退出全屏
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A height of 0 is MATCH_CONSTRAINT in ConstraintLayout, so on leaving fullscreen the
            // player's height comes from its layout constraints again.
            params.height = 0;
            videoPlayer.setLayoutParams(params);

        } else if (tag == 2) {
            //横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Hides the status and navigation bars in sticky immersive mode, so they show only
            // briefly after a swipe.
            videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            }

            //进入全屏
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPlayer.setLayoutParams(params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideKeyboard(v, event)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // v is non-null here, because isShouldHideKeyboard returns false for null, which
                // is not an EditText.
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比,来判断是否隐藏键盘
     *
     * @param v     当前焦点
     * @param event 手势事件
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // The focused field's window coordinates are compared with the touch point using strict
        // bounds, so a tap exactly on an edge counts as outside. For example, with a field at top
        // 1800 and 120 px high, a tap at y 500 hides the keyboard and one at y 1850 keeps it.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 返回false不隐藏键盘
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
