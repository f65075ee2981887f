package com.telnovel.ycme.ui.course;

import static com.telnovel.ycme.ui.course.CourseJobsTest.open;
import static com.telnovel.ycme.ui.course.CourseJobsTest.playing;
import static com.telnovel.ycme.ui.course.CourseJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.download.DownloadManagerActivity;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** Jobs 30 and 31: downloading a section from the catalogue; the download manager: offline play, deleting. */
public class DownloadJobsTest extends AppTestCase {

    /** Taps the download button of the free section of course 101 and waits until the file is whole. */
    private static AliyunDownloadMediaInfo downloadFreeSection() {
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        waitUntil("catalogue and introduction", () -> withText(a.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null
                && texts(a).contains("内科学精讲"));
        row(a.getWindow().getDecorView(), "慢性阻塞性肺疾病")
                .findViewById(R.id.item_catalog_section_download_layout).performClick();
        AliyunDownloadMediaInfo[] done = new AliyunDownloadMediaInfo[1];
        waitUntil("download complete", () -> {
            for (AliyunDownloadMediaInfo i : DownloadManager.getInstance().selectAll()) {
                if ("vid-10111".equals(i.getVid()) && i.getStatus() == AliyunDownloadMediaInfo.Status.Complete) done[0] = i;
            }
            return done[0] != null;
        });
        return done[0];
    }

    @Test
    public void downloadsSectionFromCatalogue() {
        logIn("13900000002");
        AliyunDownloadMediaInfo info = downloadFreeSection();
        assertTrue(new File(info.getSavePath()).length() > 0);
        assertEquals(101, info.getCourseId());
        assertEquals("内科学精讲", info.getCourseName());
        assertEquals(10111, info.getSectionId());
    }

    @Test
    public void downloadManagerPlaysDownloadedSectionOffline() {
        logIn("13900000002");
        AliyunDownloadMediaInfo info = downloadFreeSection();
        DownloadManagerActivity m = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        waitUntil("downloaded course", () -> withText(m.getWindow().getDecorView(), "内科学精讲") != null);
        row(m.getWindow().getDecorView(), "内科学精讲").performClick();
        CourseDownloadedActivity d = next(CourseDownloadedActivity.class);
        waitUntil("its section", () -> withText(d.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        row(d.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        waitUntil("offline playing", () -> playing(d));
        // manage: select all and delete; the emptied course screen closes and the file is gone
        ((CheckBox) d.findViewById(R.id.cbManage)).setChecked(true);
        d.findViewById(R.id.btnSelect).performClick();
        d.findViewById(R.id.btnDelete).performClick();
        assertTrue(d.isFinishing());
        assertFalse(new File(info.getSavePath()).exists());
        assertTrue(DownloadManager.getInstance().getCourseList().isEmpty());
    }
}
