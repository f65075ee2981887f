/*
 * Shows a vertical seek bar that mirrors and sets the music stream volume, sliding in over the
 * player and hiding again with animations. The bar works on a 0–100 scale, which is converted to
 * and from the stream's own 0..max steps. showAtTop reads the current volume, places the panel
 * above an anchor view and plays the show animation. hide plays the hide animation, but during a
 * drag it only records the request, and the stop-tracking callback completes it. animEnd,
 * isTouching and shouldHide are shared by these paths and by onTouchEvent, which hides the panel
 * on a tap.
 */
package com.aliyun.player.alivcplayerexpand.view.volume;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.theme.ITheme;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;

/**
 * 音量调节view
 */

public class VolumeView extends FrameLayout implements ITheme {

    private static final String TAG = "VolumeView";
    private Animation hideAnim;
    private Animation showAnim;
    /**
     * False while either animation runs, so onTouchEvent ignores taps until the running animation
     * has finished.
     */
    private boolean animEnd = true;
    private AudioManager audioManager;
    private VerticalRangeSeekBar seekBar;
    private View mMainView;
    private int mSpeedDrawable = R.drawable.alivc_speed_dot_blue;
    private int mSpeedTextColor = R.color.alivc_blue;
    private int themeColorResId = R.color.alivc_blue;
    /**
     * Highest index of the music stream, read once in init, and used to scale between stream steps
     * and the bar's 0–100 progress.
     */
    private int max;
    /**
     * Set by hide and cleared by showAtTop, so a hide requested during a drag can still run once
     * the drag ends.
     */
    private boolean shouldHide;
    private boolean isTouching;

    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_volume, this, true);
        mMainView = findViewById(R.id.volume_view);
        mMainView.setVisibility(INVISIBLE);
        seekBar = findViewById(R.id.seek_bar);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Converts the stream step to percent; for example, step 6 of max 15 gives progress 40.
        seekBar.setProgress(volume * 100f / max);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("ccc", "VolumeView.onRangeChanged: isFromUser = " + isFromUser);
                if (isFromUser) {
                    // Maps the bar position back to a stream step and truncates it; with max
                    // progress 100 and max 15, a value of 40 gives (int)(15*40/100) = 6. Only
                    // changes reported as coming from the user are written to the stream.
                    int volume = (int) (max * leftValue / view.getMaxProgress());
                    // Flag 0 changes the volume without showing the system volume UI or playing a
                    // sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                isTouching = true;
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                isTouching = false;
                Log.d("ccc", "VolumeView.onStopTrackingTouch: ");
                // Completes a hide that was deferred while the finger was down.
                if (shouldHide) {
                    hide();
                }
            }
        });
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_show);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_speed_hide);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
                // The panel becomes visible only when the show animation starts, so it stays
                // invisible from init until the first showAtTop.
                mMainView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animEnd = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility drops to INVISIBLE only after the animation ends, and hide and
                // onTouchEvent both use that state to tell whether the panel is showing.
                mMainView.setVisibility(INVISIBLE);
                animEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void setTheme(Theme theme) {
        // Unknown or null themes fall back to blue, and only the bar's progress color changes.
        if (theme == Theme.Blue) {
            themeColorResId = R.color.alivc_blue;
        } else if (theme == Theme.Green) {
            themeColorResId = R.color.alivc_green;
        } else if (theme == Theme.Orange) {
            themeColorResId = R.color.alivc_orange;
        } else if (theme == Theme.Red) {
            themeColorResId = R.color.alivc_red;
        } else {
            themeColorResId = R.color.alivc_blue;
        }
        seekBar.setProgressColor(ContextCompat.getColor(getContext(), themeColorResId));
    }

    public void setVoiceVolume(float volume) {
        Log.d("ccc", "VolumeView.setVoiceVolume: volume = " + volume);
        // Expects a 0–1 fraction, so 0.5 sets progress 50.
        seekBar.setProgress(volume * 100);
    }

    public void showAtTop(View view) {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Re-reads the volume so that changes made outside this view show on the bar.
        seekBar.setProgress(volume * 100f / max);

        // Cancels any pending deferred hide, so an earlier request cannot close the newly shown
        // panel.
        shouldHide = false;
        LayoutParams layoutParams = (LayoutParams) mMainView.getLayoutParams();
        // The panel takes half this view's height and lines up with the anchor's left edge, with
        // its bottom 20 px above the anchor's height from the bottom. For example, height 1000 and
        // anchor height 100 give a 500-tall panel at topMargin 1000-500-100-20 = 380.
        layoutParams.height = getHeight() / 2;
        layoutParams.leftMargin = view.getLeft();
        layoutParams.topMargin = getHeight() - layoutParams.height - view.getHeight() - 20;
        mMainView.setLayoutParams(layoutParams);
        mMainView.startAnimation(showAnim);
    }

    public void hide() {
        shouldHide = true;
        if (isTouching) {
            return;
        }
        if (mMainView.getVisibility() == VISIBLE) {
            mMainView.startAnimation(hideAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch reaching this view while the panel is fully shown hides it and is consumed;
        // otherwise default handling applies.
        if (mMainView.getVisibility() == VISIBLE && animEnd) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
