/*
 * Loads a course's catalog of chapters and sections, plus playback sources for a chosen section,
 * and publishes each result through LiveData that the screen observes. loadData fetches the
 * catalog, copies each local download record from DownloadManager onto the section with the same
 * video id, collapses every chapter and posts the list. loadVideoParams turns a section's server
 * parameters into a VidSts paired with saved progress, and loadDefaultVideoParams fetches the
 * course's default video. Results go out through postValue because the first two requests never
 * switch to the main thread.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.player.DefaultVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CatalogViewModel extends BaseViewModel {
    /**
     * Receives one post per successful loadData; a failed load posts nothing, so observers keep
     * the previous catalog.
     */
    private MutableLiveData<List<CatalogNode>> data = new MutableLiveData<>();
    /**
     * A new list instance is built on each load and posted as-is, so a list already handed to
     * observers is never modified afterwards.
     */
    private List<CatalogNode> list = new ArrayList<>();


    /**
     * Holds the player source for the requested section paired with its saved progress, or null
     * when the server answers without parameters; a failed request posts nothing.
     */
    private MutableLiveData<Pair<VidSts, Double>> videoParams = new MutableLiveData<>();

    LiveData<List<CatalogNode>> getData() {
        return data;
    }

    /**
     * The catalog request is keyed by courseId alone and runs on an IO thread with no observeOn,
     * so onSuccess runs off the main thread.
     */
    void loadData(int courseId, int nodeId) {
        Network.getInstance()
                .getAppApi()
                .getCourseCatalog(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResultObserver<CatalogResult>() {

                            @Override
                            public void onSuccess(CatalogResult result) {
                                // A fresh list per load so a reload replaces the catalog rather
                                // than appending a second copy.
                                list = new ArrayList<>(result.getList());
                                // Every local download record is compared against every section of
                                // every chapter, so the work grows with records times sections;
                                // sections with no matching record are left as parsed.
                                List<AliyunDownloadMediaInfo> downloadList = DownloadManager.getInstance().selectAll();
                                // carry the local download state over to the matching sections
                                for (AliyunDownloadMediaInfo info : downloadList) {
                                    for (CatalogNode node : list) {
                                        for (SectionNode section : node.getChildList()) {
                                            // If several records share a vid, the one that comes
                                            // last in selectAll order wins, since each match
                                            // overwrites status, progress and path.
                                            if (TextUtils.equals(section.getVid(), info.getVid())) {
                                                section.setStatus(info.getStatus());
                                                section.setDownloadProgress(info.getProgress());
                                                section.setSavePath(info.getSavePath());
                                            }
                                        }
                                    }
                                }
                                // Chapters are reset to collapsed on every load, so a reload does
                                // not carry over earlier expansion state.
                                if (!list.isEmpty()) {
                                    for (CatalogNode node : list) {
                                        node.setExpanded(false);
                                    }
                                }
                                data.postValue(list);
                            }

                            // Errors are dropped here: data keeps its last value and no message is
                            // posted.
                            @Override
                            public void onFail(String msg) {
                            }
                        });
    }

    /**
     * Searches chapters in order for a section whose id equals targetNodeId; a non-positive id or
     * no match falls back to the first section of the first non-empty chapter, and null when every
     * chapter is empty. Example: chapters [[], [s7, s9]] with id 0 give s7.
     */
    private SectionNode findTargetNode(List<CatalogNode> list, int targetNodeId) {
        if (targetNodeId > 0) {
            for (CatalogNode node : list) {
                for (SectionNode sectionNode : node.getChildList()) {
                    if (sectionNode.getId() == targetNodeId) {
                        return sectionNode;
                    }
                }
            }
        }

        // fall back to the first section of the first non-empty chapter
        for (CatalogNode node : list) {
            if (!node.getChildList().isEmpty()) {
                return node.getChildList().get(0);
            }
        }

        return null;
    }

    public LiveData<Pair<VidSts, Double>> getVideoParams() {
        return videoParams;
    }

    /**
     * The request is keyed by nodeId; title is only copied into the VidSts so the player can show
     * it.
     */
    public void loadVideoParams(int nodeId, String title) {
        Network.getInstance()
                .getAppApi()
                .getVideoParams(nodeId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VideoParamsResult>() {
                    @Override
                    public void onSuccess(VideoParamsResult data) {
                        // A response without params posts null, so observers must handle null
                        // alongside real sources.
                        if (data != null && data.getParams() != null) {
                            CourseVideoParams params = data.getParams();
                            VidSts vidSts = new VidSts();
                            vidSts.setTitle(title);
                            vidSts.setVid(params.getVid());
                            // The region comes from the global player config, not from the server
                            // response.
                            vidSts.setRegion(GlobalPlayerConfig.mRegion);
                            vidSts.setAccessKeyId(params.getAccessKeyId());
                            vidSts.setAccessKeySecret(params.getAccessKeySecret());
                            vidSts.setSecurityToken(params.getSecurityToken());
                            // The second value of the Pair is the server's saved playback progress
                            // for the section, passed through unchanged.
                            videoParams.postValue(new Pair<>(vidSts, params.getProgress()));

                        } else {
                            videoParams.postValue(null);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });

    }

    private MutableLiveData<DefaultVideo> defaultVideoParams = new MutableLiveData<>();

    LiveData<DefaultVideo> getDefaultVideoParams() {
        return defaultVideoParams;
    }

    /**
     * Unlike the other two loads this one observes on the main thread, and a failure posts null to
     * defaultVideoParams and the error text to message, so only message tells a failed load apart.
     */
    void loadDefaultVideoParams(int courseId) {
        BaseNetwork.getInstance().getApi()
                .getDefaultVideoParams(courseId,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<DefaultVideo>() {
                    @Override
                    public void onSuccess(DefaultVideo data) {
                        defaultVideoParams.postValue(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        defaultVideoParams.postValue(null);
                        message.postValue(msg);
                    }
                });
    }
}
