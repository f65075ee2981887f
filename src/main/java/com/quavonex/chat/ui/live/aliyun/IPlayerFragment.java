package com.quavonex.chat.ui.live.aliyun;

/**
 * The live player page that the live room hands the back press to first.
 */
public interface IPlayerFragment {
    /**
     * @return true when the player consumed the back press
     */
    boolean onBackPressed();
}
