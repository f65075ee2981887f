/*
 * Renders the control overlay of a live-video player and forwards taps on its buttons to optional
 * listeners. The current play state, screen lock, screen mode, media info and quality are kept in
 * fields. Setters change a field and then repaint only the widgets that depend on it, while
 * updateAllViews repaints everything on init, reset and show. Each time the view becomes visible,
 * a handler schedules hide(Normal) after five seconds. A hide type of End sticks: show keeps the
 * view gone and hide will not replace it, until reset, setHideType or setHideTypeNormal changes
 * it.
 */
package com.quavonex.common.view.living;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.view.interfaces.ViewAction;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quavonex.common.R;

import java.lang.ref.WeakReference;

public class LivingControlView extends RelativeLayout implements ViewAction {

    /**
     * Message code for the delayed auto-hide; also used to cancel a pending one before a new one
     * is queued.
     */
    private static final int WHAT_HIDE = 0;

    /**
     * Auto-hide delay in milliseconds, passed to sendEmptyMessageDelayed.
     */
    private static final int DELAY_TIME = 5000;

    private OnBackClickListener mOnBackClickListener;
    private OnRefreshClickListener mOnRefreshClickListener;
    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnScreenLockClickListener mOnScreenLockClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnChatMessageSwitcherClickListener mOnChatMessageSwitcherClickListener;
    private OnChatMessageSendClickListener mOnChatMessageSendClickListener;

    private OnQualityBtnClickListener mOnQualityBtnClickListener;
    private View.OnClickListener mOnSendChatMessageClickListener;

    /**
     * Label shown in the quality text and passed back to the quality listener; stays null until
     * setCurrentQuality is called.
     */
    private String mCurrentQuality;

    private ImageView mTitlebarBackBtn;
    private ImageView mScreenModeBtn;
    private ImageView mScreenLockBtn;
    private ImageView mPlayStateBtn;
    private View mLargeInfoBar;
    private ImageView mChatMessageSwitcher;
    private Button mChatMessageSendButton;
    private TextView mTitlebarText;
    private TextView mQualityText;
    private TextView mSendChatMessage;
    private View mControlBar;
    private View mTitleBar;
    private View mSmallInfoBar;

    /**
     * Fallback title, shown only when the media info gives no usable title.
     */
    private String mTitle = "";

    private PlayState mPlayState = PlayState.NotPlaying;
    private boolean mScreenLocked = false;
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;
    /**
     * Reason for the last hide; null means none. End blocks show() until it is cleared.
     */
    private HideType mHideType = null;
    /**
     * Both can-show flags are only assigned here, so bar visibility in this class depends on the
     * lock state alone.
     */
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    /**
     * Created at construction, so the handler binds to that thread's looper.
     */
    private HideHandler mHideHandler = new HideHandler(this);
    private MediaInfo mAliyunMediaInfo;

    public enum PlayState {Playing, NotPlaying}

    public LivingControlView(Context context) {
        super(context);
        init();
    }

    public LivingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivingControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first because findAllViews looks the children up in the inflated layout,
     * and the listeners and repaint need those references to be non-null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ali_living_view_control, this, true);
        findAllViews();
        setViewListener();
        updateAllViews();
    }

    private void findAllViews() {
        mTitleBar = findViewById(R.id.titlebar);
        mControlBar = findViewById(R.id.controlbar);
        mTitlebarBackBtn = (ImageView) findViewById(R.id.alivc_title_back);
        mTitlebarText = (TextView) findViewById(R.id.alivc_title_title);
        mScreenModeBtn = (ImageView) findViewById(R.id.alivc_screen_mode);
        mScreenLockBtn = (ImageView) findViewById(R.id.alivc_screen_lock);
        mPlayStateBtn = (ImageView) findViewById(R.id.alivc_player_state);
        mLargeInfoBar = findViewById(R.id.alivc_info_large_bar);
        mChatMessageSwitcher = (ImageView) findViewById(R.id.alivc_chat_message_switcher);
        mChatMessageSendButton = (Button) findViewById(R.id.alivc_send_btn);
        mQualityText = (TextView) findViewById(R.id.alivc_quality_text);
        mSendChatMessage = (TextView) findViewById(R.id.alivc_send_chat_message);
        mSmallInfoBar = findViewById(R.id.alivc_info_small_bar);
    }

    private void setViewListener() {
        mTitlebarBackBtn.setOnClickListener(view -> {
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onClick();
            }
        });
        mPlayStateBtn.setOnClickListener(view -> {
            if (mOnPlayStateClickListener != null) {
                mOnPlayStateClickListener.onPlayStateClick();
            }
        });
        mScreenLockBtn.setOnClickListener(view -> {
            if (mOnScreenLockClickListener != null) {
                mOnScreenLockClickListener.onClick();
            }
        });
        mScreenModeBtn.setOnClickListener(view -> {
            if (mOnScreenModeClickListener != null) {
                mOnScreenModeClickListener.onClick();
            }
        });
        // The selected state is flipped before the listener runs, so the callback receives the new
        // state: a press on an unselected switcher reports true.
        mChatMessageSwitcher.setOnClickListener(view -> {
            boolean selected = mChatMessageSwitcher.isSelected();
            mChatMessageSwitcher.setSelected(!selected);
            if (mOnChatMessageSwitcherClickListener != null) {
                mOnChatMessageSwitcherClickListener.onClick(!selected);
            }
        });
        mChatMessageSendButton.setOnClickListener(view -> {
            if (mOnChatMessageSendClickListener != null) {
                mOnChatMessageSendClickListener.onClick();
            }
        });
        mQualityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnQualityBtnClickListener != null) {
                    // Passes the stored label, which may be null if no quality has been set yet.
                    mOnQualityBtnClickListener.onQualityBtnClick(v, mCurrentQuality);
                }
            }
        });
        mSendChatMessage.setOnClickListener(view -> {
            if (mOnSendChatMessageClickListener != null) {
                mOnSendChatMessageClickListener.onClick(view);
            }
        });
    }

    public void setCurrentQuality(String currentQuality) {
        this.mCurrentQuality = currentQuality;
        updateChangeQualityBtn();
    }

    /**
     * A null title is ignored and the previous one is kept. The text view is not refreshed here;
     * the new title shows on the next updateTitleView (setMediaInfo, reset or show).
     */
    public void setTitle(String title) {
        if (title == null) {
            return;
        }
        mTitle = title;
    }

    private void updateAllViews() {
        updateTitleView();
        updateScreenLockBtn();
        updatePlayStateBtn();
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateChangeQualityBtn();
        updateScreenModeBtn();
        updateAllTitleBar();
        updateAllControlBar();
    }

    private void updateChangeQualityBtn() {
        if (mQualityText != null) {
            mQualityText.setText(mCurrentQuality);
        }
    }

    /**
     * A media-info title wins unless it is null, empty or the literal text "null". For example,
     * with a media title of "null" and mTitle "Live", the bar shows "Live".
     */
    private void updateTitleView() {
        String title;
        if (mAliyunMediaInfo != null && mAliyunMediaInfo.getTitle() != null && !"null".equals(mAliyunMediaInfo.getTitle())) {
            title = mAliyunMediaInfo.getTitle();
        } else {
            title = "";
        }
        if (title == null || TextUtils.isEmpty(title)) {
            mTitlebarText.setText(mTitle);
        } else {
            mTitlebarText.setText(title);
        }
    }

    private void updateScreenLockBtn() {
        if (mScreenLocked) {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_lock);
        } else {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_unlock);
        }
        // The lock button appears only in full-screen mode; in small mode it is GONE, so it takes
        // no space.
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenLockBtn.setVisibility(VISIBLE);
        } else {
            mScreenLockBtn.setVisibility(GONE);
        }
    }

    private void updatePlayStateBtn() {
        if (mPlayState == PlayState.NotPlaying) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_play);
        } else if (mPlayState == PlayState.Playing) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_pause);
        }

    }

    private void updateLargeInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Small) {
            // INVISIBLE rather than GONE keeps the bar's layout space while it is hidden.
            mLargeInfoBar.setVisibility(View.INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mLargeInfoBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateSmallInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mSmallInfoBar.setVisibility(View.INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
            mSmallInfoBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateScreenModeBtn() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_small);
        } else {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_large);
        }
    }

    private void updateAllTitleBar() {
        // A locked screen hides both the title bar and the control bar, whatever the can-show
        // flags say.
        boolean visible = mTitleBarCanShow && !mScreenLocked;
        if (mTitleBar != null) {
            mTitleBar.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    private void updateAllControlBar() {
        boolean visible = mControlBarCanShow && !mScreenLocked;
        if (mControlBar != null) {
            mControlBar.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }
    /**
     * Muting disables the send-message field and swaps its label to a fixed notice; unmuting
     * restores it and makes it tappable again.
     */
    public void setMuted(boolean value) {
        if (value) {
            mSendChatMessage.setEnabled(false);
            mSendChatMessage.setText("你已被禁言");
        } else {
            mSendChatMessage.setEnabled(true);
            mSendChatMessage.setText("发送消息");
        }
    }

    @Override
    public void reset() {
        // Clearing the hide type also lifts a sticky End, so a later show() can make the view
        // visible again.
        mHideType = null;
        mAliyunMediaInfo = null;
        mPlayState = PlayState.NotPlaying;
        updateAllViews();
    }

    @Override
    public void show() {
        // After an End hide the overlay stays gone and any open quality popup is closed, instead
        // of being repainted and shown.
        if (mHideType == HideType.End) {
            setVisibility(GONE);
            hideQualityDialog();
            return;
        }
        updateAllViews();
        setVisibility(VISIBLE);
    }

    public void setHideTypeNormal() {
        mHideType = HideType.Normal;
    }

    @Override
    public void hide(HideType hideType) {
        // An End type is never overwritten here, so a later Normal auto-hide cannot undo it.
        if (mHideType != HideType.End) {
            mHideType = hideType;
        }
        setVisibility(GONE);
        hideQualityDialog();
    }

    /**
     * Any hide also asks the quality listener to close its popup, so the popup does not stay up
     * over a hidden overlay.
     */
    private void hideQualityDialog() {
        if (mOnQualityBtnClickListener != null) {
            mOnQualityBtnClickListener.onHideQualityView();
        }
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode screenMode) {
        mAliyunScreenMode = screenMode;
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenLockBtn();
        updateScreenModeBtn();
    }

    public void setPlayState(PlayState playState) {
        this.mPlayState = playState;
        updatePlayStateBtn();
    }

    public boolean isPlaying() {
        return mPlayState == PlayState.Playing;
    }

    /**
     * Locking changes the lock icon and hides both bars; unlocking shows them again.
     */
    public void setScreenLockStatus(boolean locked) {
        mScreenLocked = locked;
        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            hideDelayed();
        }
    }

    /**
     * Only the media info is stored; the large info bar and the title are repainted from it.
     */
    public void setMediaInfo(MediaInfo aliyunMediaInfo, String currentQuality) {
        this.mAliyunMediaInfo = aliyunMediaInfo;
        updateLargeInfoBar();
        updateTitleView();
    }

    /**
     * Unlike hide(), this sets the type unconditionally, so it can clear or replace End.
     */
    public void setHideType(HideType hideType) {
        this.mHideType = hideType;
    }

    /**
     * Removing the pending message first means repeated calls restart the countdown rather than
     * queueing several hides.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    // Hides the controls when the delayed message arrives; holds the view weakly
    private static class HideHandler extends Handler {
        private WeakReference<LivingControlView>controlViewWeakReference;

        public HideHandler(LivingControlView controlView) {
            controlViewWeakReference=new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the view has already been collected, the message does nothing; otherwise it hides
            // with Normal, which leaves an existing End in place.
            LivingControlView livingControlView=controlViewWeakReference.get();
            if (livingControlView != null) {
                livingControlView.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }

    public interface OnBackClickListener {
        void onClick();
    }


    public interface OnRefreshClickListener {
        void onRefreshClick();
    }


    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    /**
     * isOpen is the switcher's selected state after the tap.
     */
    public interface OnChatMessageSwitcherClickListener {
        void onClick(boolean isOpen);
    }

    public interface OnChatMessageSendClickListener {
        void onClick();
    }

    /**
     * onHideQualityView is called whenever the overlay hides, so implementations should tolerate
     * it when no popup is open.
     */
    public interface OnQualityBtnClickListener {
        void onQualityBtnClick(View v, String currentQuality);

        void onHideQualityView();
    }

    public void setOnBackClickListener(OnBackClickListener l) {
        this.mOnBackClickListener = l;
    }

    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        this.mOnRefreshClickListener = onRefreshClickListener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener onPlayStateClickListener) {
        this.mOnPlayStateClickListener = onPlayStateClickListener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener l) {
        this.mOnScreenLockClickListener = l;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener l) {
        this.mOnScreenModeClickListener = l;
    }

    public void setOnChatMessageSwitcherClickListener(OnChatMessageSwitcherClickListener l) {
        this.mOnChatMessageSwitcherClickListener = l;
    }

    public void setOnQualityBtnClickListener(OnQualityBtnClickListener l) {
        this.mOnQualityBtnClickListener = l;
    }

    public void setOnChatMessageSendClickListener(OnChatMessageSendClickListener l) {
        this.mOnChatMessageSendClickListener = l;
    }

    public void setOnSendChatMessageClickListener(OnClickListener l) {
        this.mOnSendChatMessageClickListener = l;
    }
}
