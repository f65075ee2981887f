/*
 * Runs the tablet live-room screen, which LiveActivity.start opens on a pad with the same extras.
 * It builds the same video, danmaku and chat fragments, with the video fragment in pad mode.
 * Through a view binding, setLayoutParams places the player beside the chat in landscape and above
 * it in portrait, both on creation and on each configuration change. The view model's
 * change-screen action switches the player between fullscreen and a 60%-wide 16:9 box, requesting
 * an orientation first when needed.
 */
package com.quavonex.chat.ui.live.aliyun;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.quavonex.chat.R;
import com.quavonex.chat.SensitiveWordsUtil;
import com.quavonex.chat.databinding.ActivityLiveLandBinding;
import com.quavonex.chat.ui.live.aliyun.chat.ChatFragment;
import com.quavonex.chat.ui.live.aliyun.danmaku.LivingDanmakuFragment;
import com.quavonex.chat.ui.live.aliyun.player.LiveVideoFragment;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.floatplay.PIPManager;

import java.io.Serializable;
import java.util.List;

public class LiveLandActivity extends AppCompatActivity {
    static {
        // Loads the native RtsSDK library when the class is initialised.
        System.loadLibrary("RtsSDK");
    }

    private IPlayerFragment playerFragment;

    /**
     * Writes the extras under the same keys as LiveActivity.start, so each screen's init can read
     * the other's intents.
     */
    public static void start(Context context, int courseId, int liveId, String liveUrl, String teacherName, String teacherAvatar, String chatRoomId, List<StickyMessage> liveNews, boolean isMuted, int studioSetting, String simulationMessage) {
        Intent intent = new Intent(context, LiveLandActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("live_id", liveId);
        intent.putExtra("live_url", liveUrl);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("teacher_avatar", teacherAvatar);
        intent.putExtra("chat_room_id", chatRoomId);
        intent.putExtra("liveNews", (Serializable) liveNews);
        intent.putExtra("is_muted", isMuted);
        intent.putExtra("studio_setting", studioSetting);
        intent.putExtra("simulation_message", simulationMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one. The comparison still sees the old courseId, so
        // only a different course re-runs init and replaces the fragments.
        setIntent(intent);
        if (getIntent().getIntExtra("course_id", 0) != courseId) {
            init();
        }
    }

    FrameLayout videoPlayer;
    private int courseId, liveId;
    private long enterTime;
    private LivingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮

        // The binding is inflated before setLayoutParams, which reads the binding's views, and
        // before init, which finds views by id in the same layout.
        binding = ActivityLiveLandBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Applies the split layout for the starting orientation, since onConfigurationChanged only
        // fires on later changes.
        setLayoutParams(getResources().getConfiguration());
        enterTime = System.currentTimeMillis();
        setBarStatusBlack();
        bindViewModel();

        init();
        viewModel.loadSensitiveWordList();

    }

    private ActivityLiveLandBinding binding;

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(LivingViewModel.class);
        viewModel.getSensitiveWordList().observe(this, list -> {
            if (list == null) {
                return;
            }
            // A null word list is ignored. Otherwise the shared list is replaced as a whole.
            SensitiveWordsUtil.sensitiveWordList.clear();
            SensitiveWordsUtil.sensitiveWordList.addAll(list);
        });
        viewModel.getChangeScreenAction().observe(this, aBoolean -> {
            // true asks for fullscreen and false for the small player. If the screen is already
            // landscape the resize happens at once. Otherwise the orientation is requested first
            // and the resize is posted 50 ms later on the player container.
            if (aBoolean) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToFull(binding.playerContainer);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    binding.playerContainer.postDelayed(() -> changeToFull(binding.playerContainer), 50);
                }
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToSmall(binding.playerContainer);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    binding.playerContainer.postDelayed(() -> changeToSmall(binding.playerContainer), 50);
                }
            }
        });
    }

    private void init() {
        // Missing extras read back as 0, false or null, so a bare intent yields course 0.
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
        // A running floating player is stopped before this screen creates its own, and this class
        // is then registered with PIPManager.
        if (pipManager.isStartFloatWindow()) {
            pipManager.stopFloatWindow();
        }
        pipManager.setActClass(LiveLandActivity.class);

        videoPlayer = findViewById(R.id.playerContainer);

        LiveVideoFragment liveVideoFragment = LiveVideoFragment.newInstance(liveUrl, isMuted);
        // Pad mode is switched on before the fragment is committed. playerFragment keeps the same
        // instance for back handling.
        liveVideoFragment.setPadMode();
        playerFragment = liveVideoFragment;
        // replace swaps out any fragment left by an earlier init. Each slot is committed in its
        // own asynchronous transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.playerContainer, liveVideoFragment)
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Elapsed milliseconds are sent as whole seconds, so 125,400 ms uploads 125. Resetting
        // enterTime makes the next report start from this stop.
        int duration = (int) (System.currentTimeMillis() - enterTime);
        enterTime = System.currentTimeMillis();
        viewModel.uploadWatchTime(courseId, liveId, duration / 1000);
    }

    @Override
    public void onBackPressed() {
        // The player fragment may consume the back key first. Only a false return lets the
        // activity handle it.
        if (!playerFragment.onBackPressed())
            super.onBackPressed();
    }

    protected void changeToFull(View video) {
        // Fullscreen clears the 16:9 ratio and the width percentage and drops the top constraint,
        // so the MATCH_PARENT size fills the layout. The navigation bar is hidden in sticky
        // immersive mode.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        video.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) video.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimensionRatio = null;
        lp.matchConstraintPercentWidth = 1f;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        video.setLayoutParams(lp);
    }

    protected void changeToSmall(View video) {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A size of 0 by 0 is MATCH_CONSTRAINT, so the 16:9 ratio and the 60% width decide the
        // size. With constraints spanning a 2000 px parent, the player is 1200 by 675 px.
        video.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) video.getLayoutParams();
        lp.width = 0;
        lp.height = 0;
        lp.dimensionRatio = "16:9";
        lp.matchConstraintPercentWidth = 0.6f;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        video.setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideKeyboard(v, event)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
        // Strict bounds treat a tap on the field's edge as outside. For example, with a field at
        // left 100 and 400 px wide, a tap at x 250 keeps the keyboard and one at x 500 hides it.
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLayoutParams(newConfig);
    }

    private void setLayoutParams(Configuration newConfig) {
        ConstraintLayout.LayoutParams playerParams = (ConstraintLayout.LayoutParams) binding.playerContainer.getLayoutParams();
        ConstraintLayout.LayoutParams chatParams = (ConstraintLayout.LayoutParams) binding.chatContainer.getLayoutParams();
        // In landscape the player is 60% wide and the chat is pinned to the top, starting at the
        // end of infoLayout. Each anchor set here is paired with clearing its opposite
        // (topToBottom, startToStart), so the other orientation's anchor does not remain.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerParams.matchConstraintPercentWidth = 0.6f;

            chatParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            chatParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;

            chatParams.startToEnd = binding.infoLayout.getId();
            chatParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
        } else {
            // In portrait the player is full width at 16:9, so 1200 px wide gives 675 px high, and
            // the chat sits below infoLayout from the parent's start edge.
            playerParams.height = 0;
            playerParams.dimensionRatio = "16:9";
            playerParams.matchConstraintPercentWidth = 1f;

            chatParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            chatParams.topToBottom = binding.infoLayout.getId();

            chatParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            chatParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        // The params were changed in place, so they must be set back on the views for the new
        // constraints to take effect.
        binding.chatContainer.setLayoutParams(chatParams);
        binding.playerContainer.setLayoutParams(playerParams);
    }
}
