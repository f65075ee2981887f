package com.quavonex.common.ui.download.downloaded.player;

import android.view.KeyEvent;

/**
 * The offline player page that the downloaded-course screens hand key presses to first.
 */
public interface IPlayerFragment {
    /**
     * @return true when the player consumed the key
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
