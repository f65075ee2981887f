/*
 * Manages offline video downloads on top of the Aliyun download manager. init opens the per-user
 * database, turns unfinished records into downloadingVideoList, configures the downloader and
 * registers one listener. Each downloader callback is forwarded to the single downloadListener and
 * mirrored into downloadingVideoList by vid, and list watchers are told which index changed.
 * getCourseList rebuilds courseList from completed records, grouping them by course id and filling
 * in missing course details from JSON description files. init must run before any download call,
 * because aliyunDownloadManager stays null until then and only reset, startAll and stopAll check
 * for that.
 */
package com.quavonex.common.ui.download;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.aliyun.private_service.PrivateService;
import com.blankj.utilcode.util.FileUtils;
import com.quavonex.common.app.App;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.ui.download.downloaded.DownloadedCourse;
import com.quavonex.common.ui.download.downloading.DownloadingVideo;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 下载管理类
 */
public class DownloadManager {

    /**
     * Lazily created singleton. It is volatile so that the double-checked lock in getInstance
     * hands other threads a fully constructed object.
     */
    private static volatile DownloadManager mInstance;

    /**
     * Null until init runs. Most download methods assume it has been set.
     */
    private AliyunDownloadManager aliyunDownloadManager;
    /**
     * Single receiver of every progress or status event. Setting a new one replaces the old one.
     */
    private DownloadListener downloadListener;
    /**
     * onCompletion groups a finished video into courseList only while this is set.
     */
    private DownloadedCourseUpdateListener downloadedCourseUpdateListener;

    private String downloadDir;
    /**
     * Cache that getCourseList clears and rebuilds from the database, and that completions extend.
     * getCourse searches only this cache.
     */
    private List<DownloadedCourse> courseList = new ArrayList<>();
    /**
     * Videos that are not yet complete. Positions sent to DownloadingVideoListUpdateListener are
     * indexes into this list. getDownloadingVideoList returns it directly, so any outside change
     * also shifts those positions.
     */
    private List<DownloadingVideo> downloadingVideoList = new ArrayList<>();

    /**
     * Several watchers can follow the downloading list at once, unlike the single
     * downloadListener.
     */
    private List<DownloadingVideoListUpdateListener> downloadingUpdateListenerList = new ArrayList<>();

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    private DownloadManager() {
    }

    /**
     * Order matters here. The per-user database is opened before records are read, records are
     * loaded before the downloader is configured, and the listener is registered last.
     */
    public void init() {
        // Falls back to "default" when no ID is saved, so users without an ID share that database
        // and directory.
        String userId = SPUtils.getString("ID", "default");
        downloadDir = getDownloadDir();
        DatabaseManager.getInstance().createDataBase(App.getInstance(), userId);
        //将仍处于下载状态的记录改为停止，未完成的加入下载列表
        List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList = DatabaseManager.getInstance().selectAll();
        for (AliyunDownloadMediaInfo mediaInfo : aliyunDownloadMediaInfoList) {
            // A record still in Start comes from a run that ended mid-download. Marking it Stop
            // and saving it keeps the database from showing a transfer that nothing is driving.
            if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
                DatabaseManager.getInstance().update(mediaInfo);
            }
            // Every record except Complete and Delete is listed again so it can be resumed,
            // including the ones just stopped. Example: statuses Start, Complete, Stop. The first
            // becomes Stop, the first and third are listed, and the Complete one is left for
            // getCourseList.
            if (mediaInfo.getStatus() != AliyunDownloadMediaInfo.Status.Complete && mediaInfo.getStatus() != AliyunDownloadMediaInfo.Status.Delete) {
                DownloadingVideo downloadingVideo = new DownloadingVideo();
                downloadingVideo.setMedia(mediaInfo);
                downloadingVideoList.add(downloadingVideo);
            }
        }

        aliyunDownloadManager = AliyunDownloadManager.getInstance(App.getInstance());
        aliyunDownloadManager.setDownloadDir(downloadDir);
        // Allows one transfer at a time.
        aliyunDownloadManager.setMaxNum(1);

        // The encryption file path lives under the first external files directory and is handed to
        // PrivateService right after. A failure there is only printed, so init still goes on to
        // register the listener.
        aliyunDownloadManager.setEncryptFilePath(App.getInstance().getExternalFilesDirs(null)[0].getPath() + "/aliyun/encryptedApp.dat");
        try {
            PrivateService.initService(App.getInstance(), aliyunDownloadManager.getEncryptFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置下载监听
        AliyunDownloadInfoListener aliyunDownloadInfoListener = new AliyunDownloadInfoListener() {
            // 准备成功
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
                /**
                 * 这里只下载当前最新的一条
                 */
                AliyunDownloadMediaInfo info = infos.get(0);

                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }

                // Only the first prepared item is started, so infos must hold at least one entry.
                // The listener is told first, then the item is mirrored into the downloading list,
                // which appends it when its vid is new.
                aliyunDownloadManager.startDownload(infos.get(0));
                updateDownloadingVideo(infos.get(0));
            }

            // This callback and the status callbacks after it share one pattern: tell
            // downloadListener the item's current progress, then update the downloading list by
            // vid.
            @Override
            public void onStart(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo info, int progress) {
                // Passes the progress argument of the callback rather than info.getProgress().
                if (downloadListener != null) {
                    downloadListener.onDownload(info, progress);
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo info) {
                // A completed item whose non-empty save path has no file on disk is posted to the
                // crash reporter as a caught exception. Handling still continues normally.
                if (!TextUtils.isEmpty(info.getSavePath()) && !FileUtils.isFileExists(info.getSavePath())) {
                    CrashReport.postCatchedException(new Throwable("onCompletion == vid = " + info.getVid() + " local path = " + info.getSavePath()));
                }

                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }

                // Without a course listener, the finished video shows up in courseList only at the
                // next getCourseList rebuild.
                if (downloadedCourseUpdateListener != null) {
                    addDownloadedCourse(info);
                    downloadedCourseUpdateListener.onUpdate();
                }
                // The status here is Complete, so this removes the entry from the downloading list
                // and sends remove(pos) rather than onUpdate.
                updateDownloadingVideo(info);
            }

            @Override
            public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
                // Only this exact code and message pair shows the low-storage toast. All errors
                // are still forwarded.
                if (code == ErrorCode.ERROR_UNKNOWN_ERROR && TextUtils.equals(msg, "memory_less")) {
                    ToastUtil.showToast("下载失败，内存空间不足");
                }
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            // Deletions are not mirrored here. deleteDownloadingVideo removes the list entry
            // itself.
            @Override
            public void onDelete(AliyunDownloadMediaInfo info) {
            }

            @Override
            public void onDeleteAll() {
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
                if (downloadListener != null) {
                    downloadListener.onDownload(outMediaInfo, outMediaInfo.getProgress());
                }
                updateDownloadingVideo(outMediaInfo);
            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo info) {
                if (downloadListener != null) {
                    downloadListener.onDownload(info, info.getProgress());
                }
                updateDownloadingVideo(info);
            }
        };

        aliyunDownloadManager.setDownloadInfoListener(aliyunDownloadInfoListener);
    }

    /**
     * API 29 and above use the app-specific movies directory. Older levels use an "edu" folder in
     * shared external storage. Both paths end in the user id plus "/video/", so each user's files
     * stay apart. Example: user "42" on API 28 gives <external storage>/edu/42/video/.
     */
    private String getDownloadDir() {
        String userId = SPUtils.getString("ID", "default");
        if (Build.VERSION.SDK_INT >= 29) {
            return App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/" + userId + "/video/";
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/edu/" + userId + "/video/";
        }
    }

    /**
     * Reads straight from the database and ignores both in-memory lists.
     */
    public List<AliyunDownloadMediaInfo> selectAll() {
        return DatabaseManager.getInstance().selectAll();
    }

    /**
     * Does nothing before init. Otherwise it stops every listed download, closes the database and
     * empties the list. Listeners and the downloader are kept, so init has to run again before the
     * database is used.
     */
    public void reset() {
        if (aliyunDownloadManager == null) {
            return;
        }
        stopAll();
        DatabaseManager.getInstance().close();
        downloadingVideoList.clear();
    }

    /**
     * Uses the directory chosen in init, so init must come first.
     */
    public void createDownloadDir() {
        if (!FileUtils.isFileExists(downloadDir)) {
            FileUtils.createOrExistsDir(downloadDir);
        }
    }

    //更新列表
    private void updateDownloadingVideo(AliyunDownloadMediaInfo info) {
        // Matches entries by vid, with three outcomes. Example with list [a, b]: an event for c
        // appends it and sends onUpdate(2). Complete for a removes it and sends remove(0). Any
        // other status for b replaces its media and sends onUpdate(1).
        DownloadingVideo downloadingVideo = getVideo(info.getVid());
        if (downloadingVideo == null) {
            DownloadingVideo video = new DownloadingVideo();
            video.setMedia(info);
            downloadingVideoList.add(video);
            for (DownloadingVideoListUpdateListener downloadingVideoListUpdateListener : downloadingUpdateListenerList) {
                downloadingVideoListUpdateListener.onUpdate(downloadingVideoList.indexOf(video));
            }
        } else {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                removeDownloadingVideo(downloadingVideo);
            } else {
                downloadingVideo.setMedia(info);
                for (DownloadingVideoListUpdateListener downloadingVideoListUpdateListener : downloadingUpdateListenerList) {
                    downloadingVideoListUpdateListener.onUpdate(downloadingVideoList.indexOf(downloadingVideo));
                }
            }
        }
    }

    /**
     * Linear scan that returns the first entry with this vid, or null. TextUtils.equals also
     * counts two null vids as equal.
     */
    private DownloadingVideo getVideo(String vid) {
        for (DownloadingVideo downloadingVideo : downloadingVideoList) {
            if (TextUtils.equals(downloadingVideo.getMedia().getVid(), vid)) {
                return downloadingVideo;
            }
        }
        return null;
    }

    public void deleteDownloadingVideo(DownloadingVideo downloadingVideo) {
        // The downloader deletes the file first, then the entry leaves the list and watchers get
        // the position it had.
        deleteMedia(downloadingVideo.getMedia());
        removeDownloadingVideo(downloadingVideo);
    }

    private void removeDownloadingVideo(DownloadingVideo downloadingVideo) {
        // The index is captured before removal, because that is the row watchers have to drop.
        int pos = downloadingVideoList.indexOf(downloadingVideo);
        downloadingVideoList.remove(downloadingVideo);
        for (DownloadingVideoListUpdateListener downloadingVideoListUpdateListener : downloadingUpdateListenerList) {
            downloadingVideoListUpdateListener.remove(pos);
        }
    }

    public void deleteMedia(AliyunDownloadMediaInfo mediaInfo) {
        aliyunDownloadManager.deleteFile(mediaInfo);
    }

    /**
     * Searches only courseList as last built. Returns null when no course has this id.
     */
    public DownloadedCourse getCourse(int id) {
        for (DownloadedCourse course: courseList) {
            if (course.getId() == id) {
                return course;
            }
        }
        return null;
    }

    public List<DownloadedCourse> getCourseList() {
        // Rebuilt on each call into the same list object that later completions extend. Only
        // Complete records count. Each one first gets any missing course details, then is grouped
        // by course id.
        courseList.clear();
        List<AliyunDownloadMediaInfo> infoList = DatabaseManager.getInstance().selectAll();
        for (AliyunDownloadMediaInfo info : infoList) {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                if (!TextUtils.isEmpty(info.getSavePath()) && !FileUtils.isFileExists(info.getSavePath())) {
                    CrashReport.postCatchedException(new Throwable("DatabaseManager selectAll == vid = " + info.getVid() + " local path = " + info.getSavePath()));
                }

                setCourseInfo(info);
                addDownloadedCourse(info);
            }
        }
        return courseList;
    }

    // 课程信息缺失时，从本地描述文件中补全
    private void setCourseInfo(AliyunDownloadMediaInfo info) {
        // A record that already has a course name is left as it is.
        if (!TextUtils.isEmpty(info.getCourseName())) {
            return;
        }

        // Unlike init, there is no "default" fallback here. Without a saved ID, nothing is filled
        // in.
        String userId = SPUtils.getString("ID", "");
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // Description files are looked up in a per-user "test_save1" folder at the root of
        // external storage, separate from downloadDir.
        String desDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + userId + "/test_save1/";
        List<File> list = FileUtils.listFilesInDir(desDir);
        if (list.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(info.getCourseName())) {
            for (File aliVideoModel : list) {
                // Any file whose name contains the vid is parsed. A file that is empty or is not a
                // JSON array yields null and is skipped. Several matching files each overwrite the
                // fields and save again, so the last one read wins.
                if (aliVideoModel.getName().contains(info.getVid())) {
                    String content = readStringFromFile(aliVideoModel);
                    DesInfo desInfo = getDesInfosFromJson(content);
                    if (desInfo == null) {
                        continue;
                    }

                    // Course details come from the description, while the cover and name come from
                    // the record itself. update stores them, so the next rebuild returns early at
                    // the course-name check.
                    info.setCourseCover(info.getCoverUrl());
                    info.setCourseName(desInfo.getBelongCourseName());
                    info.setCourseId(desInfo.getBelongCourseId());
                    info.setChapterName(desInfo.getBelongChapterName());
                    info.setChapterId(desInfo.getBelongChapterId());
                    info.setSectionId(desInfo.getSectionId());
                    info.setSort(desInfo.getSort());
                    info.setLiveTag(desInfo.getVideoType());
                    info.setName(info.getTitle());
                    DatabaseManager.getInstance().update(info);
                }
            }
        }
    }

    /**
     * Groups videos by course id. A new course takes its id and title from the first video added,
     * and its cover too: the course cover, or the video cover when that is empty. Later videos
     * with the same id are only appended.
     */
    private void addDownloadedCourse(AliyunDownloadMediaInfo info) {
        DownloadedCourse downloadedCourse = getCourse(info.getCourseId());
        if (downloadedCourse == null) {
            downloadedCourse = new DownloadedCourse();
            downloadedCourse.setId(info.getCourseId());
            if (TextUtils.isEmpty(info.getCourseCover())) {
                downloadedCourse.setCover(info.getCoverUrl());
            } else {
                downloadedCourse.setCover(info.getCourseCover());
            }
            downloadedCourse.setTitle(info.getCourseName());
            downloadedCourse.addInfo(info);
            courseList.add(downloadedCourse);
        } else {
            downloadedCourse.addInfo(info);
        }
    }

    public List<DownloadingVideo> getDownloadingVideoList() {
        return downloadingVideoList;
    }

    /**
     * The result arrives through onPrepared, which starts the first prepared item.
     */
    public void prepareDownload(VidSts vidSts) {
        aliyunDownloadManager.prepareDownload(vidSts);
    }

    public void startDownload(AliyunDownloadMediaInfo info) {
        // Without credentials in the downloader, they are fetched first and the download starts in
        // the fetch callback. Otherwise the download starts at once.
        if (aliyunDownloadManager.getmVidSts() == null) {
            getVidSts(info);
        } else {
            aliyunDownloadManager.startDownload(info);
        }
    }

    public void startDownload(String vid) {
        // Starts every entry with this vid, not only the first.
        for (DownloadingVideo downloadingVideo : downloadingVideoList) {
            if (TextUtils.equals(vid, downloadingVideo.getMedia().getVid())) {
                startDownload(downloadingVideo.getMedia());
            }
        }
    }

    public void stopDownload(AliyunDownloadMediaInfo info) {
        // The resulting status change comes back through onStop or a later callback.
        aliyunDownloadManager.stopDownload(info, false);
    }

    private void getVidSts(AliyunDownloadMediaInfo info) {
        // The request runs on the io scheduler and its result is handled on the main thread. There
        // the credentials are built with the global region and stored on the downloader, so later
        // startDownload calls skip this fetch. A failed request only reaches the empty onFail.
        BaseNetwork.getInstance().getApi().getVideoParamsByVid(info.getVid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<VideoParamsResult>() {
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
                    aliyunDownloadManager.setmVidSts(vidSts);
                    aliyunDownloadManager.startDownload(info);
                } else {
                    ToastUtil.showToast("数据有误");
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    public void stopDownload(String vid) {
        // Searches the downloader's own active list, not downloadingVideoList, so only items the
        // downloader currently holds are stopped.
        Iterator iterator = aliyunDownloadManager.getDownloadingList().iterator();
        while (iterator.hasNext()) {
            AliyunDownloadMediaInfo mediaInfo = (AliyunDownloadMediaInfo) iterator.next();
            if (TextUtils.equals(vid, mediaInfo.getVid())) {
                aliyunDownloadManager.stopDownload(mediaInfo, false);
            }
        }
    }

    public void startAll() {
        // No-op before init. Each entry goes through startDownload. While credentials are still
        // absent, every entry starts its own fetch, because the stored credentials only appear
        // once a fetch callback runs on the main thread.
        if (aliyunDownloadManager != null) {
            for (DownloadingVideo downloadingVideo : downloadingVideoList) {
                startDownload(downloadingVideo.getMedia());
            }
        }
    }

    public void stopAll() {
        // No-op before init. Stops each listed entry directly through the downloader, with no
        // credential check.
        if (aliyunDownloadManager != null) {
            for (DownloadingVideo downloadingVideo : downloadingVideoList) {
                aliyunDownloadManager.stopDownload(downloadingVideo.getMedia(), false);
            }
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void removeDownloadListener() {
        this.downloadListener = null;
    }

    public void setDownloadedCourseUpdateListener(DownloadedCourseUpdateListener downloadUpdateListener) {
        this.downloadedCourseUpdateListener = downloadUpdateListener;
    }

    public void removeDownloadedCourseUpdateListener() {
        this.downloadedCourseUpdateListener = null;
    }

    public void addDownloadingVideoListUpdateListener(DownloadingVideoListUpdateListener downloadingUpdateListener) {
        // Adding the same watcher twice notifies it twice. Removing it drops a single occurrence.
        this.downloadingUpdateListenerList.add(downloadingUpdateListener);
    }

    public void removeDownloadingVideoListUpdateListener(DownloadingVideoListUpdateListener downloadingUpdateListener) {
        this.downloadingUpdateListenerList.remove(downloadingUpdateListener);
    }

    /**
     * 解析json字符串中的数据
     * @param jsonString
     * @return
     * [
     *     {
     *         "courseId":4,
     *         "sectionId":262,
     *         "chapterId":52,
     *         "sort":0,
     *         "courseName":"新型肺炎",
     *         "chapterName":"第一章节",
     *         "videoType":2
     *     },
     *     {
     *         "courseId":10,
     *         "sectionId":302,
     *         "chapterId":62,
     *         "sort":0,
     *         "courseName":"自行车(mtb)技术教学题目和内容",
     *         "chapterName":"健身中心使用说明",
     *         "videoType":1
     *     }
     * ]
     */
    public DesInfo getDesInfosFromJson(String jsonString) {
        DesInfo desInfo = new DesInfo();
        // Null or empty text returns null before any parsing.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        JSONArray desJSONArray = null;
        try {
            desJSONArray = new JSONArray(
                    jsonString);
        } catch (JSONException e1) {
        }
        // Text that does not parse as a JSON array leaves this null, which also returns null.
        if (desJSONArray == null) {
            return null;
        }
        int length = desJSONArray.length();
        // Every element writes into the same DesInfo, so the last element that parses in full
        // wins. With the example above, the result has courseId 10, sectionId 302 and videoType 1.
        // An element missing a key stops at that key, so the fields after it keep the earlier
        // element's values. An empty array gives zero ints and null names.
        for (int i = 0; i < length; i++) {
            try {
                JSONObject jsonObject = desJSONArray.getJSONObject(i);
                // 注意下面的getInt和getString与Json字符串中的键值对应
                desInfo.setBelongChapterId(jsonObject.getInt("chapterId"));
                desInfo.setBelongChapterName(jsonObject.getString("chapterName"));
                desInfo.setBelongCourseId(jsonObject.getInt("courseId"));
                desInfo.setBelongCourseName(jsonObject.getString("courseName"));
                desInfo.setSectionId(jsonObject.getInt("sectionId"));
                desInfo.setSort(jsonObject.getInt("sort"));
                desInfo.setVideoType(jsonObject.getInt("videoType"));
            } catch (JSONException e) {
            }
        }
        return desInfo;
    }

    private String readStringFromFile(File file) {
        // Lines are joined without separators. On a read error, the trace is printed and whatever
        // was read so far is returned, possibly empty. The finally block closes the reader
        // whenever it was opened.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String str = null;
            while ((str = br.readLine()) != null) {
                stringBuilder.append(str);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Receives every downloader event together with a percentage.
     */
    public interface DownloadListener {
        void onDownload(AliyunDownloadMediaInfo info, int percent);
    }

    /**
     * Called after a completed video has been grouped into courseList.
     */
    public interface DownloadedCourseUpdateListener {
        void onUpdate();
    }

    /**
     * Positions are indexes into downloadingVideoList. onUpdate follows an append or a change.
     * remove carries the index the entry had before it was removed.
     */
    public interface DownloadingVideoListUpdateListener {
        void onUpdate(int pos);
        void remove(int pos);
    }

    /**
     * Holds the values read from one description file, which setCourseInfo copies into a media
     * record.
     */
    static class DesInfo {
        private int belongChapterId;
        private int belongCourseId;
        private String belongCourseCoverPath;
        private String belongChapterName;
        private String belongCourseName;
        private int videoType;
        private int sectionId;
        private int sort;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public int getBelongCourseId() {
            return belongCourseId;
        }

        public void setBelongCourseId(int belongCourseId) {
            this.belongCourseId = belongCourseId;
        }

        public String getBelongCourseName() {
            return belongCourseName;
        }

        public void setBelongCourseName(String belongCourseName) {
            this.belongCourseName = belongCourseName;
        }

        public String getBelongCourseCoverPath() {
            return belongCourseCoverPath;
        }

        public void setBelongCourseCoverPath(String belongCourseCoverPath) {
            this.belongCourseCoverPath = belongCourseCoverPath;
        }

        public int getBelongChapterId() {
            return belongChapterId;
        }

        public void setBelongChapterId(int belongChapterId) {
            this.belongChapterId = belongChapterId;
        }

        public String getBelongChapterName() {
            return belongChapterName;
        }

        public void setBelongChapterName(String belongChapterName) {
            this.belongChapterName = belongChapterName;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }
}
