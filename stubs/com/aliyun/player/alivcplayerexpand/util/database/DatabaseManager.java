// Stand-in for the Aliyun player demo's download module (not served here): keeps the download list
// (AliyunDownloadMediaInfo rows, one per vid) in an SQLite database per user, so it survives restarts.
package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private static final String TABLE = "download";
    private static final String[] COLUMNS = {"vid", "title", "name", "cover_url", "save_path", "status", "progress",
            "size", "duration", "course_id", "course_name", "course_cover", "chapter_id", "chapter_name",
            "section_id", "sort", "live_tag"};
    private SQLiteDatabase db;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /** Opens (creating if needed) the download database of this user; closes any other one. */
    public synchronized void createDataBase(Context context, String userId) {
        close();
        db = new SQLiteOpenHelper(context.getApplicationContext(), "aliyun_download_" + userId + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT PRIMARY KEY, title TEXT, name TEXT, cover_url TEXT,"
                        + " save_path TEXT, status TEXT, progress INTEGER, size INTEGER, duration INTEGER,"
                        + " course_id INTEGER, course_name TEXT, course_cover TEXT, chapter_id INTEGER,"
                        + " chapter_name TEXT, section_id INTEGER, sort INTEGER, live_tag INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** All rows in the order they were first stored; empty before createDataBase. */
    public synchronized List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        if (db == null) return list;
        try (Cursor c = db.query(TABLE, COLUMNS, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setVid(c.getString(0));
                info.setTitle(c.getString(1));
                info.setName(c.getString(2));
                info.setCoverUrl(c.getString(3));
                info.setSavePath(c.getString(4));
                info.setStatus(AliyunDownloadMediaInfo.Status.valueOf(c.getString(5)));
                info.setProgress(c.getInt(6));
                info.setSize(c.getLong(7));
                info.setDuration(c.getLong(8));
                info.setCourseId(c.getInt(9));
                info.setCourseName(c.getString(10));
                info.setCourseCover(c.getString(11));
                info.setChapterId(c.getInt(12));
                info.setChapterName(c.getString(13));
                info.setSectionId(c.getInt(14));
                info.setSort(c.getInt(15));
                info.setLiveTag(c.getInt(16));
                list.add(info);
            }
        }
        return list;
    }

    /** Stores the row of info's vid, adding it when there is none yet. */
    public synchronized void update(AliyunDownloadMediaInfo info) {
        if (db == null) return;
        ContentValues v = new ContentValues();
        v.put("vid", info.getVid());
        v.put("title", info.getTitle());
        v.put("name", info.getName());
        v.put("cover_url", info.getCoverUrl());
        v.put("save_path", info.getSavePath());
        v.put("status", info.getStatus().name());
        v.put("progress", info.getProgress());
        v.put("size", info.getSize());
        v.put("duration", info.getDuration());
        v.put("course_id", info.getCourseId());
        v.put("course_name", info.getCourseName());
        v.put("course_cover", info.getCourseCover());
        v.put("chapter_id", info.getChapterId());
        v.put("chapter_name", info.getChapterName());
        v.put("section_id", info.getSectionId());
        v.put("sort", info.getSort());
        v.put("live_tag", info.getLiveTag());
        if (db.update(TABLE, v, "vid = ?", new String[]{info.getVid()}) == 0) db.insert(TABLE, null, v);
    }

    /** @return the number of rows deleted (0 or 1) */
    public synchronized int delete(AliyunDownloadMediaInfo info) {
        if (db == null) return 0;
        return db.delete(TABLE, "vid = ?", new String[]{info.getVid()});
    }

    public synchronized void close() {
        if (db != null) db.close();
        db = null;
    }
}
