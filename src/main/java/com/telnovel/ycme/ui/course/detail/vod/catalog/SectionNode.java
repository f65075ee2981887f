/*
 * Leaf row of the course catalog tree, filled by Gson from the catalog response with JSON names
 * mapped through SerializedName. Besides server fields it carries local download state (status,
 * progress, save path) that CatalogViewModel copies in from DownloadManager, and a selection flag
 * used for highlighting. getPriceTag turns the unlock type, cash price and point amount into the
 * label SectionProvider shows when the course is not purchased.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;
import com.quavonex.common.app.App;
import com.quavonex.common.util.StringUtil;

import java.util.List;

public class SectionNode extends BaseNode {

    @SerializedName("sectionId")
    private int id;
    @SerializedName("coverPath")
    private String cover;
    @SerializedName("videoId")
    private String vid;
    @SerializedName("name")
    private String title;
    private int chapterId;
    @SerializedName("belongChapterName")
    private String chapterName;
    private int sort;
    @SerializedName("durationFormat")
    private String duration;
    private double progress;
    @SerializedName("progressPercent")
    private String playProgress;
    @SerializedName("discountInte")
    private int pointAmount;
    //积分单独购买标签：3不支持单独购买
    @SerializedName("isInte")
    private int usePointTag;
    /**
     * isFree treats freeTag 0 as free; any other value counts as paid.
     */
    @SerializedName("isFree")
    private int freeTag;
    //付费课程类型：0普通类型（积分+课程），1仅积分支付，2仅课程支付，3无收费项目
    private int unlockType;
    /**
     * Cash price and point amount read by getPriceTag; a value of 0 or below counts as not set and
     * suppresses the matching label.
     */
    private double discountPrice;
    private double doubleUpper;

    /**
     * Local download state, not part of the server data; starts as Idle and is overwritten when a
     * matching download record is found.
     */
    private AliyunDownloadMediaInfo.Status mediaStatus = AliyunDownloadMediaInfo.Status.Idle;
    private int downloadProgress;
    private String savePath;

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getSort() {
        return sort;
    }

    public void setPlayProgress(String playProgress) {
        this.playProgress = playProgress;
    }

    public String getPlayProgress() {
        return playProgress;
    }

    public double getProgress() {
        return progress;
    }

    public int getPointAmount() {
        return pointAmount;
    }

    public int getUsePointTag() {
        return usePointTag;
    }


    public boolean isFree() {
        return freeTag == 0;
    }

    /**
     * Checks run in a fixed order: free, unlockType 3, cash only, points only, then mixed; an
     * unlockType outside 0 to 3, or a required amount of zero, yields an empty label.
     */
    public String getPriceTag() {
        if (isFree()) {
            return "免费试看";
        }
        if (unlockType == 3) {
            return "";
        }
        if (unlockType == 2 && discountPrice > 0) {
            return StringUtil.formatPrice("￥%s购买", discountPrice);
        }
        if (unlockType == 1 && doubleUpper > 0) {
            return StringUtil.formatPrice("%s积分购买", doubleUpper);
        }
        if (unlockType == 0 && discountPrice > 0) {
            //课程价
            if (doubleUpper <= 0) {
                return StringUtil.formatPrice("￥%s购买", discountPrice);
            }
            //积分能抵扣的最大价格 = 积分 / 积分比例
            double maxIntegralPrice = doubleUpper / App.getInstance().getIntegralRatio();
            if (maxIntegralPrice >= discountPrice) {
                return StringUtil.formatPrice("%s积分购买", doubleUpper);
            } else {
                double price = discountPrice - maxIntegralPrice;
                return StringUtil.formatPrice("￥%s+%s积分购买", price, doubleUpper);
            }
        }
        return "";
    }

    public boolean hidePriceTag() {
        return unlockType == 3;
    }

    public boolean canPurchaseSeparately() {
        return usePointTag != 3;
    }

    public String getVideoDuration() {
        return duration;
    }

    public void setStatus(AliyunDownloadMediaInfo.Status status) {
        this.mediaStatus = status;
    }

    public AliyunDownloadMediaInfo.Status getStatus() {
        // A null status, which setStatus accepts, is stored and reported as Idle, so callers can
        // compare with == and switch on it without hitting a NullPointerException.
        if (mediaStatus == null) {
            mediaStatus = AliyunDownloadMediaInfo.Status.Idle;
        }
        return mediaStatus;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getSavePath() {
        // Returns an empty string instead of null when no download path is known.
        return savePath == null ? "" : savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Sections have no children, which makes them leaves of the node tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * Fixed depth used for indentation: SectionProvider pads the row 16dp times this level, which
     * is 32dp.
     */
    public int getLevel() {
        return 2;
    }
}
