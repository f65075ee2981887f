/*
 * Holds a switch flag and a time string. The flag only decides whether a dialog should be shown.
 */
package com.telnovel.ycme.ui;

public class MajorSwitch {
    private int mainSwitch;
    private String awakeTime;

    public void setMainSwitch(int mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public void setAwakeTime(String awakeTime) {
        this.awakeTime = awakeTime;
    }

    public String getAwakeTime() {
        return awakeTime;
    }

    /**
     * Only the value 1 counts as on. Any other value, including the default 0, means no dialog.
     */
    public boolean showDialog() {
        return mainSwitch == 1;
    }
}
