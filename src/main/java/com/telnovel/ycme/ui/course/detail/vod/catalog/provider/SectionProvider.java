/*
 * Renders section rows of the catalog and drives downloads from each row's download area. Binding
 * shows title, duration and study progress, a price label unless the course is purchased or
 * pricing is hidden, and a download indicator derived from the section's local status. A tap on
 * the download area needs storage permission, then branches on status: idle or failed sections go
 * through an authority check and a credentials request before DownloadManager prepares the
 * download, while running or paused downloads are paused or resumed by video id. Purchase prompts
 * leave this class as events.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import at.grabner.circleprogress.CircleProgressView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo.Status;
import com.aliyun.player.source.VidSts;
import com.telnovel.ycme.R;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.course.detail.vod.DownloadAuthorityBean;
import com.telnovel.ycme.ui.course.detail.vod.catalog.CatalogAdapter;
import com.telnovel.ycme.ui.course.detail.vod.catalog.SectionNode;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class SectionProvider extends BaseNodeProvider {

    /**
     * When true, every section hides its price label; it is read only during binding, so rows
     * already on screen change only when rebound.
     */
    private boolean isCoursePurchased;

    public void setCoursePurchased(boolean isCoursePurchased) {
        Log.d("ccc", "SectionProvider.setCoursePurchased: ");
        this.isCoursePurchased = isCoursePurchased;
    }

    public SectionProvider() {
        // Registering the download layout makes taps on it arrive in onChildClick rather than as a
        // row click.
        addChildClickViewIds(R.id.item_catalog_section_download_layout);
    }

    @Override
    public int getItemViewType() {
        return CatalogAdapter.TYPE_SECTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_section;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        SectionNode node = (SectionNode) item;

        holder.itemView.setPadding(SizeUtils.dp2px(16) * node.getLevel(), 0, 0, 0);
        // Every bind sets the background, to the translucent theme color when selected and white
        // otherwise, so a recycled view never keeps the highlight of another row.
        holder.itemView.setBackgroundColor(node.isSelected() ? ContextCompat.getColor(getContext(), R.color.translucentThemeColor)
                : Color.parseColor("#ffffff"));

        // A purchased course or unlockType 3 hides the label; otherwise an empty label is also
        // hidden.
        boolean hide = isCoursePurchased || node.hidePriceTag();
        if (hide) {
            holder.setGone(R.id.item_catalog_section_price, true);
        } else {
            String priceTag = node.getPriceTag();
            holder.setText(R.id.item_catalog_section_price, priceTag)
                    .setGone(R.id.item_catalog_section_price, TextUtils.isEmpty(priceTag));
        }
        // Duration and study progress share one text view; progress equal to exactly "100%" shows
        // the finished label, and any other value is shown after the learned prefix.
        String duration = String.format("时长 %s ", node.getVideoDuration());
        String progress;
        if (TextUtils.equals("100%", node.getPlayProgress())) {
            progress = "已学完";
        } else {
            progress = String.format("已学习:%s", node.getPlayProgress());
        }

        holder.setText(R.id.item_catalog_section_title, node.getTitle())
                .setText(R.id.item_catalog_section_duration, duration + progress);

        // The status text is hidden for Idle and Complete, the same two states in which the plain
        // download icon replaces the progress circle.
        holder.setGone(R.id.item_catalog_section_download_status, node.getStatus() == Status.Idle || node.getStatus() == Status.Complete);

        if (node.getStatus() == Status.Start) {
            // While downloading the text is the integer percentage, for example progress 42 shows
            // 42%; the fixed locale keeps the digit format stable.
            holder.setText(R.id.item_catalog_section_download_status, String.format(Locale.CHINA, "%d%%", node.getDownloadProgress()));
        } else {
            holder.setText(R.id.item_catalog_section_download_status, getStatusString(node.getStatus()));
        }

        boolean showDownloadBtn = (node.getStatus() == Status.Idle || node.getStatus() == Status.Complete);
        CircleProgressView view = holder.getView(R.id.item_catalog_section_download_progress);
        // The circle receives the progress value even when hidden, so it is already current once
        // it becomes visible.
        view.setValue(node.getDownloadProgress());
        holder.setVisible(R.id.item_catalog_section_download_image, showDownloadBtn)
                .setVisible(R.id.item_catalog_section_download_progress, !showDownloadBtn);
        // Idle and Complete both show the icon, with a different image for finished downloads.
        if (node.getStatus() == Status.Complete) {
            holder.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down2);
        } else {
            holder.setImageResource(R.id.item_catalog_section_download_image, R.mipmap.down1);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId() == R.id.item_catalog_section_download_layout) {
            // Without storage permission only an explanation dialog appears; its positive button
            // posts an event so the screen can request the permission, and the tap ends here, so
            // the user must tap again after granting it.
            if (!EasyPermissions.hasPermissions(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                new AlertDialog.Builder(getContext())
                        .setTitle("青禾学堂需要存储权限")
                        .setMessage("用于保存下载的视频文件。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("下一步", (dialog, which) -> EventUtils.postEvent("下载需要存储权限", "event_request_storage_permissions_event"))
                        .show();
                return;
            }
            // The download directory is created before any status action, so prepare and resume
            // both run with it in place.
            DownloadManager.getInstance().createDownloadDir();
            SectionNode node = (SectionNode) data;
            // Taps in Prepare, Wait, Complete, Delete and File do nothing; Idle and Error both
            // start over from the authority check.
            switch (node.getStatus()) {
                case Idle:
                    prepareDownload(node);
                    break;
                case Prepare:

                    break;
                case Start:
                    pauseDownload(node.getVid());
                    break;
                case Stop:
                    resumeDownload(node.getVid());
                    break;
                case Wait:
                    break;
                case Error:
                    redownload(node);
                    break;
                case Complete:

                    break;
                case Delete:
                    break;
                case File:
                    break;
            }
        }
    }


    private void prepareDownload(SectionNode node) {
        checkAuthority(node);
    }

    private void pauseDownload(String vid) {
        DownloadManager.getInstance().stopDownload(vid);
    }

    private void resumeDownload(String vid) {
        DownloadManager.getInstance().startDownload(vid);
    }

    private void redownload(SectionNode node) {
        prepareDownload(node);
    }


    /**
     * First network step of a download: credentials are requested only when the server grants
     * authority for the section; otherwise a toast appears and a purchase event carrying the
     * section is posted. A null body shows an error toast, and request failures are dropped
     * without feedback.
     */
    private void checkAuthority(SectionNode node) {
        Network.getInstance()
                .getCommonApi()
                .checkDownloadAuthority(node.getId(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DownloadAuthorityBean>() {
                    @Override
                    public void onSuccess(DownloadAuthorityBean data) {
                        if (data == null) {
                            ToastUtil.showShort("数据有误");
                            return;
                        }
                        if (data.hasAuthority()) {
                            getVideoParams(node);

                        } else {
                            ToastUtil.showShort("该视频无权限下载,请先购买");
                            EventUtils.postEvent(node, "event_buy_course_section_event");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * Builds a VidSts from the server's download credentials, with the region from the global
     * player config and no title, and hands it to DownloadManager to prepare the download.
     */
    private void getVideoParams(SectionNode node) {
        Network.getInstance()
                .getAppApi()
                .getDownloadParams(node.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VideoParamsResult>() {
                    @Override
                    public void onSuccess(VideoParamsResult data) {
                        if (data != null && data.getParams() != null) {
                            CourseVideoParams params = data.getParams();
                            VidSts vidSts = new VidSts();
                            vidSts.setVid(params.getVid());
                            vidSts.setRegion(GlobalPlayerConfig.mRegion);
                            vidSts.setAccessKeyId(params.getAccessKeyId());
                            vidSts.setAccessKeySecret(params.getAccessKeySecret());
                            vidSts.setSecurityToken(params.getSecurityToken());

                            DownloadManager.getInstance().prepareDownload(vidSts);
                        } else {
                            ToastUtil.showToast("数据有误");
                        }
                    }

                    @Override
                    protected void onResponse(int code) {
                        super.onResponse(code);
                        // A response code of 1077 triggers the same purchase toast and event as a
                        // denied authority check.
                        if (code == 1077) {
                            ToastUtil.showShort("该视频无权限下载,请先购买");
                            EventUtils.postEvent(node, "event_buy_course_section_event");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });

    }

    /**
     * Labels for states that show text; Start is drawn as a percentage in convert and Complete
     * hides the label, so both fall through to the empty default.
     */
    private String getStatusString(Status status) {
        switch (status) {
            case Idle:
            case Prepare:
                return "准备下载";
            case Error:
                return "下载失败";
            case Delete:
                return "文件已删除";
            case File:
                return "处理文件";
            case Stop:
                return "下载暂停";
            case Wait:
                return "等待下载";
            default:
                return "";
        }
    }
}
