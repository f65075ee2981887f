package com.quavonex.common.ui.player;

import android.view.KeyEvent;

/**
 * A player page that its host activity hands key presses to first.
 */
public interface IPlayerFragment {
    /**
     * @return true when the player consumed the key
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
