/*
 * Holds one entry of the user's course list as parsed from JSON, with serialized names mapping
 * server keys onto fields. From its type codes it derives which screen a course opens and how its
 * live badge looks.
 */
package com.telnovel.ycme.ui.course.all;

import com.telnovel.ycme.R;
import com.google.gson.annotations.SerializedName;

public class MyCourse {

    private int id;

    @SerializedName("name")
    private String title;

    @SerializedName("url")
    private String cover;

    @SerializedName("progressBar")
    private String studyProgress;

    @SerializedName("overTime")
    private String expirationDate;

    @SerializedName("type")
    private int courseType;// 2=课程包

    @SerializedName("playType")
    private int videoType;// 1=点播，2=直播

    private int liveStatus;// 1=直播中，2=回看，其他=未开始

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null becomes an empty string, so the cover loader is never handed null.
     */
    public String getCover() {
        if (cover == null) {
            return "";
        }
        return cover;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getStudyProgress() {
        return studyProgress;
    }

    public boolean isCoursePackage() {
        return courseType == 2;
    }

    /**
     * Packages are excluded from both live and VOD, so at most one of isCoursePackage, isLive and
     * isVod holds for a course. A package whose playType is 2 counts only as a package.
     */
    public boolean isLive() {
        return !isCoursePackage() && videoType == 2;
    }

    public boolean isVod() {
        return !isCoursePackage() && videoType == 1;
    }

    public boolean isReview() {
        return liveStatus == 2;
    }

    /**
     * The three state methods share one mapping. Values 1 and 2 each have their own text, icon and
     * background. Any other value, including 0 when the key is absent, falls to not started, so
     * change them together.
     */
    public String getLiveStateStr() {
        if (liveStatus == 1) {
            return "直播中";
        } else {
            if (liveStatus == 2) {
                return "回看";
            } else {
                return "未开始";
            }
        }
    }

    public int getLiveStateIcon() {
        if (liveStatus == 1) {
            return R.drawable.ic_live_on_air;
        } else {
            if (liveStatus == 2) {
                return R.drawable.ic_live_review;
            } else {
                return R.drawable.ic_live_not_started;
            }
        }
    }

    public int getLiveStateBg() {
        if (liveStatus == 1) {
            return R.drawable.live_on_air_bg;
        } else {
            if (liveStatus == 2) {
                return R.drawable.live_review_bg;
            } else {
                return R.drawable.live_not_started_bg;
            }
        }
    }
}
