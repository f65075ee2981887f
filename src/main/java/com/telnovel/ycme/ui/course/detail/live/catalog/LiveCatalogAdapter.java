/*
 * Binds each live catalogue node to a row showing its number, name, live state, time text, study
 * progress, free-watch badge and download state, and runs a download action when the row's
 * download area is tapped. Three helpers derive the state text, colour and content by testing the
 * node in the same order. Idle or failed nodes fetch video parameters from the network and hand
 * STS credentials to the shared DownloadManager. Started and stopped downloads are paused or
 * resumed by vid.
 */
package com.telnovel.ycme.ui.course.detail.live.catalog;

import android.Manifest;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import at.grabner.circleprogress.CircleProgressView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.telnovel.ycme.R;
import com.telnovel.ycme.network.Network;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class LiveCatalogAdapter extends BaseQuickAdapter<LiveCourseCatalogueBean, BaseViewHolder> {


    /**
     * When true, the free-watch badge is hidden on every row. The setter does not refresh, so rows
     * show the new value only once they are bound again.
     */
    private boolean isCoursePurchased = false;

    public LiveCatalogAdapter(List<LiveCourseCatalogueBean> data) {
        super(R.layout.item_live_catalog, data);
    }

    public void setCoursePurchased(boolean coursePurchased) {
        this.isCoursePurchased = coursePurchased;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseCatalogueBean item) {
        int position = helper.getAdapterPosition();
        String content = getContent(item);
        boolean hasPlayableVideo = item.onAir() || item.hasVod();
        // Only nodes with something to play get a suffix. Exactly "100%" becomes the finished
        // label, and any other value, such as "40%", follows the learned label.
        String status = hasPlayableVideo ? TextUtils.equals("100%", item.getStudyProgress()) ?
                " 已学完"
                : StringUtil.format(" 已学习:%s", item.getStudyProgress())
                : "";

        // The index is zero-padded only below ten: position 0 shows "01", 8 shows "09" and 9 shows
        // "10". The download area is hidden without an on-demand video.
        helper
                .setBackgroundResource(R.id.ll_sub, item.isSelected() ? R.color.translucentThemeColor : R.color.white)
                .setText(R.id.tv_chapter_index, position < 9 ? "0" + (position + 1) : "" + (position + 1))
                .setText(R.id.tv_chapter_name, item.getName())
                .setText(R.id.tv_chapter_status, getStatusText(item))
                .setTextColor(R.id.tv_chapter_status, getStatusColor(item))
                .setText(R.id.tv_chapter_content, content + status)
                .setGone(R.id.download_layout, !item.hasVod())
                .setGone(R.id.tv_free_watch, isCoursePurchased || !item.isFree());
        // The text status is hidden for Idle and Complete. Start shows a percentage, so progress
        // 35 gives "35%".
        helper.setGone(R.id.item_catalog_section_download_status, item.getStatus() == AliyunDownloadMediaInfo.Status.Idle || item.getStatus() == AliyunDownloadMediaInfo.Status.Complete);
        if (item.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            helper.setText(R.id.item_catalog_section_download_status, String.format(Locale.CHINA, "%d%%", item.getDownloadProgress()));
        } else {
            helper.setText(R.id.item_catalog_section_download_status, getStatusString(item.getStatus()));
        }

        // Idle and Complete show the icon and every other state shows the progress circle, so
        // exactly one of the two is visible.
        boolean isVisible = item.getStatus() == AliyunDownloadMediaInfo.Status.Idle || item.getStatus() == AliyunDownloadMediaInfo.Status.Complete;

        CircleProgressView circleProgressView = helper.getView(R.id.item_catalog_section_download_progress);
        circleProgressView.setValue(item.getDownloadProgress());
        helper.setVisible(R.id.item_catalog_section_download_image, isVisible)
                .setVisible(R.id.item_catalog_section_download_progress, !isVisible);


        if (item.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            helper.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down2);
        } else {
            helper.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down1);
        }


        // The listener is set on every bind so that the lambda captures this row's current item.
        helper.getView(R.id.download_layout).setOnClickListener(v -> {
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The download directory is created before any action, including pause and resume.
                DownloadManager.getInstance().createDownloadDir();

                // Error and Idle both fetch fresh parameters, Stop resumes and Start pauses.
                // Prepare, Wait, File, Delete and Complete do nothing on tap.
                switch (item.getStatus()) {
                    case Error:
                        redownload(item);
                        break;
                    case Idle:
                        prepareDownload(item);
                        break;
                    case Stop:
                        resumeDownload(item.getVid());
                        break;
                    case Start:
                        pauseDownload(item.getVid());
                        break;
                }
            } else {
                // Without permission nothing downloads. The positive button only posts an event
                // and does not request the permission itself.
                new AlertDialog.Builder(getContext())
                        .setTitle("示例应用需要存储权限")
                        .setMessage("用于保存下载的视频文件。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("下一步", (dialog, which) -> EventUtils.postEvent("下载需要存储权限", "event_request_storage_permissions_event"))
                        .show();
            }
        });

    }

    /**
     * Retries after an error also come here, so they start from freshly fetched parameters.
     */
    private void prepareDownload(LiveCourseCatalogueBean node) {
        getVideoParams(node);
    }

    /**
     * Pause and resume use only the vid, and no network call is made.
     */
    private void pauseDownload(String vid) {
        DownloadManager.getInstance().stopDownload(vid);
    }

    private void resumeDownload(String vid) {
        DownloadManager.getInstance().startDownload(vid);
    }

    private void redownload(LiveCourseCatalogueBean node) {
        prepareDownload(node);
    }

    // Fetches STS credentials for the video and hands them to the download manager
    private void getVideoParams(LiveCourseCatalogueBean node) {

        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // toasts and DownloadManager calls happen on the UI thread.
        Network.getInstance().getAppApi()
                .getLiveVideoParams(node.getLiveId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseVideoParamsBean>() {
                    @Override
                    public void onSuccess(CourseVideoParamsBean data) {
                        if (data == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        // The source combines the vid and temporary credentials from the response
                        // with a global region. The play address and playauth are not used here.
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(data.getVid());
                        vidSts.setRegion(GlobalPlayerConfig.mRegion);

                        vidSts.setAccessKeyId(data.getAccessKeyId());
                        vidSts.setAccessKeySecret(data.getAccessKeySecret());
                        vidSts.setSecurityToken(data.getSecurityToken());

                        DownloadManager.getInstance().prepareDownload(vidSts);
                    }

                    @Override
                    protected void onResponse(int status) {
                        // The base handling runs first, and status 1077 additionally shows the
                        // purchase toast.
                        super.onResponse(status);
                        if (status == 1077) {
                            ToastUtil.showShort("请先购买");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failures only show the message as a toast, and the row itself is not
                        // changed.
                        ToastUtil.showShort(msg);
                    }
                });

    }

    /**
     * The first matching check wins. A node that matches none of the three gets an empty label.
     */
    private String getStatusText(LiveCourseCatalogueBean node) {
        if (node.isNotStarted()) {
            return "等待开播";
        } else if (node.isFinished()) {
            return "直播结束";
        } else if (node.onAir()) {
            return "正在直播";
        }
        return "";
    }

    /**
     * Uses the same order as getStatusText so the text and colour agree. The fallback 0 is a fully
     * transparent colour int.
     */
    private int getStatusColor(LiveCourseCatalogueBean node) {

        if (node.isNotStarted()) {
            return getContext().getResources().getColor(R.color.person_my_yellow);
        } else if (node.isFinished()) {
            return getContext().getResources().getColor(R.color.main_page_character_color_9999);
        } else if (node.onAir()) {
            return getContext().getResources().getColor(R.color.red);
        }
        return 0;
    }

    /**
     * Not-started nodes show their start and finish times joined by "--", finished nodes their
     * duration, and on-air nodes the time already played.
     */
    private String getContent(LiveCourseCatalogueBean node) {
        if (node.isNotStarted()) {
            return node.getStartTime() + "--" + node.getFinishTime();
        } else if (node.isFinished()) {
            return node.getDuration();
        } else if (node.onAir()) {
            return node.getHasPlayTime();
        }
        return "";
    }


    /**
     * Idle and Prepare share one label. Start and Complete fall to "", but convert never shows
     * this text for them.
     */
    private String getStatusString(AliyunDownloadMediaInfo.Status status) {
        switch (status) {
            case Delete:
                return "文件已删除";
            case Error:
                return "下载失败";
            case File:
                return "处理文件";
            case Idle:
            case Prepare:
                return "准备下载";
            case Stop:
                return "下载暂停";
            case Wait:
                return "等待下载";
            default:
                return "";
        }
    }
}
