/*
 * Describes one live session in the course catalog, as mapped by Gson from the catalog response.
 * It also carries client-side fields for selection, download status, download progress and save
 * path, which the view model and fragment fill in. liveStatus values 0, 1 and 2 drive
 * isNotStarted, onAir and isFinished. Several string getters return "" or "0%" in place of null,
 * so callers can use them without null checks.
 */
package com.telnovel.ycme.ui.course.detail.live.catalog;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.google.gson.annotations.SerializedName;

public class LiveCourseCatalogueBean {

    @SerializedName("id")
    private int liveId;//直播ID
    @SerializedName("isFree")
    private int freeTag;//是否免费（0免费，1付费）
    /**
     * The JSON key "progress" maps to studyProgress, and the fragment later overwrites it with
     * strings such as "42%".
     */
    @SerializedName("progress")
    private String studyProgress;
    private String startTime;
    private String finishTime;
    private String name;
    private String duration;//播放时长
    private String hasPlayTime;//已播放时长
    private String recordedVideoId;//视频ID
    private int isH5;//是否为h5直播
    private String h5Link;//h5链接
    private int liveStatus;//直播状态（0直播未开始 1正在直播 2直播已结束）
    private int sort;
    private boolean isSelected;
    /**
     * Stays Idle until a local download record with the same vid is merged in.
     */
    private AliyunDownloadMediaInfo.Status status = AliyunDownloadMediaInfo.Status.Idle;
    private int downloadProgress;
    /**
     * Set from download records and cleared to "" when a stale completed record is deleted.
     */
    private String savePath;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHasPlayTime() {
        return hasPlayTime;
    }

    public void setHasPlayTime(String hasPlayTime) {
        this.hasPlayTime = hasPlayTime;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public String getRecordedVideoId() {
        return recordedVideoId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getFreeTag() {
        return freeTag;
    }

    public void setFreeTag(int freeTag) {
        this.freeTag = freeTag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public boolean isNotStarted() {
        return liveStatus == 0;
    }

    public boolean isFinished() {
        return liveStatus == 2;//结束
    }

    public boolean onAir() {
        return liveStatus == 1;
    }

    /**
     * Returns the raw liveStatus, the same 0/1/2 value the status checks use.
     */
    public int getType() {
        return liveStatus;
    }

    public boolean isH5Live() {
        // Both the flag value 1 and a non-empty link are needed; a row with the flag set but an
        // empty link is treated as a normal session and requests play parameters.
        return isH5 == 1 && h5Link != null && !h5Link.isEmpty();
    }

    public boolean hasVod() {
        // A null or empty recordedVideoId means no replay, and the fragment then skips the
        // progress upload for that row.
        return recordedVideoId != null && !recordedVideoId.isEmpty();
    }

    public String getVid() {
        // Returns "" in place of null, so vid comparisons with TextUtils.equals never see null
        // from this side.
        return recordedVideoId == null ? "" : recordedVideoId;
    }

    public boolean isFree() {
        // freeTag 0 means free, so any other value counts as paid.
        return freeTag == 0;
    }

    public void setStudyProgress(String studyProgress) {
        this.studyProgress = studyProgress;
    }

    public String getStudyProgress() {
        // Shows "0%" until a progress string is set.
        return studyProgress == null ? "0%" : studyProgress;
    }

    public void setStatus(AliyunDownloadMediaInfo.Status status) {
        this.status = status;
    }

    public AliyunDownloadMediaInfo.Status getStatus() {
        return status;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getSavePath() {
        return savePath == null ? "" : savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
