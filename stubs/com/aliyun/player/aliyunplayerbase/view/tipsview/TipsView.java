// Stand-in for the Aliyun player demo's base module (not served here): the tip shown over the
// player view for an error (tap: retry) or at the end (tap: replay), with a back button.
package com.aliyun.player.aliyunplayerbase.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorCode;

public class TipsView extends LinearLayout {
    private final TextView message;
    private OnTipClickListener onTipClickListener;
    private Runnable onBackClick;
    private int errorCode = -1;   // -1: the replay tip is shown

    public TipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        message = text(context);
        TextView back = text(context);
        back.setText("返回");
        message.setOnClickListener(v -> {
            hideAll();
            if (onTipClickListener == null) return;
            if (errorCode == -1) onTipClickListener.onReplay();
            else onTipClickListener.onRetryPlay(errorCode);
        });
        back.setOnClickListener(v -> {
            if (onBackClick != null) onBackClick.run();
        });
        setVisibility(GONE);
    }

    private TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        addView(view);
        return view;
    }

    public void showErrorTip(int code, String msg) {
        errorCode = code;
        message.setText("播放出错（" + msg + "），点击重试");
        setVisibility(VISIBLE);
    }

    public void showReplayTip() {
        errorCode = -1;
        message.setText("播放完成，点击重播");
        setVisibility(VISIBLE);
    }

    public void hideAll() {
        setVisibility(GONE);
    }

    public void setOnTipClickListener(OnTipClickListener l) {
        onTipClickListener = l;
    }

    public void setOnBackClickListener(Runnable l) {
        onBackClick = l;
    }

    /** Every method has an empty default; a retry on a loading or network error goes to reTry(), any other to reload(). */
    public interface OnTipClickListener {
        default void reTry() {
        }

        default void reload() {
        }

        default void onContinuePlay() {
        }

        default void onStopPlay() {
        }

        default void onRetryPlay(int errorCode) {
            if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()
                    || errorCode == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT.getValue()
                    || errorCode == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT.getValue()) {
                reTry();
            } else {
                reload();
            }
        }

        default void onReplay() {
        }

        default void onRefreshSts() {
        }

        default void onWait() {
        }

        default void onExit() {
        }
    }
}
