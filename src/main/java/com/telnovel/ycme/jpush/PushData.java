/*
 * Data holder that Gson fills from the notification extras JSON by matching keys to field names.
 * Keys that are absent leave the ints at 0 and url null.
 */
package com.telnovel.ycme.jpush;

public class PushData {

    public static final int MESSAGE_TYPE_CONSULT = 1;
    public static final int MESSAGE_TYPE_SYSTEM = 2;

    private int msgId;
    private int type;
    private int counselType;
    private String url;
    private int playType;
    private int courseId;

    public int getCourseId() {
        return courseId;
    }

    public int getType() {
        return type;
    }

    public int getPlayType() {
        return playType;
    }

    public String getUrl() {
        return url;
    }

    public int getCounselType() {
        return counselType;
    }

    public int getMessageId() {
        return msgId;
    }
}
