/*
 * Carries a playback position and accumulated watch seconds as one report.
 */
package com.quavonex.common.ui.player;

public class ProgressParams {
    public double progress;
    public int seconds;

    public ProgressParams(double progress, int seconds) {
        this.progress = progress;
        this.seconds = seconds;
    }
}
