/*
 * Drives the offline-download flow end to end under Robolectric. A section is downloaded from a
 * course or live course catalogue, then found, played and deleted through the download manager's
 * screens. downloadFreeSection is the shared first step: it opens a course page, taps the free
 * section's download control and polls the DownloadManager singleton until a completed entry for
 * that section appears. The tests then build DownloadManagerActivity and follow the screens it
 * starts through next. The singleton's state carries across screens within a test, and startAgain
 * replaces it to mimic a fresh process.
 */
package com.telnovel.ycme.ui.course;

import static com.telnovel.ycme.ui.course.CourseJobsTest.open;
import static com.telnovel.ycme.ui.course.CourseJobsTest.playing;
import static com.telnovel.ycme.ui.course.CourseJobsTest.row;
import static com.telnovel.ycme.ui.course.CourseJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.download.DownloadManagerActivity;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedActivity;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedLandActivity;
import com.quavonex.common.ui.download.downloading.DownloadingActivity;
import com.quavonex.common.ui.download.downloading.DownloadingVideo;
import com.quavonex.purchase.ui.settlement.CourseSettlementActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailLandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * Downloading a section from a course's or a live course's catalogue; the download manager:
 * the downloading list (pause, resume), offline play, deleting.
 */
public class DownloadJobsTest extends AppTestCase {

    /** Taps the download button of the free section of course 101 on its page and waits until the file is whole. */
    private static AliyunDownloadMediaInfo downloadFreeSection(Class<? extends Activity> screen) {
        // The course is chosen through the "course_id" intent extra, the same key the detail
        // screens are checked against elsewhere in these tests.
        Activity a = open(screen, "course_id", 101);
        // Both the catalogue row and the course name in the introduction must be shown before the
        // tap, so the page has its data and the row exists to be found.
        waitUntil("catalogue and introduction", () -> withText(a.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null
                && texts(a).contains("内科学精讲"));
        // The download control is looked up inside the row that holds the section title, so the
        // tap lands on this section and not on another row's control.
        row(a.getWindow().getDecorView(), "慢性阻塞性肺疾病")
                .findViewById(R.id.item_catalog_section_download_layout).performClick();
        // A one-element array lets the lambda below hand its match out, since a lambda may only
        // capture effectively final locals.
        AliyunDownloadMediaInfo[] done = new AliyunDownloadMediaInfo[1];
        // Polls the manager rather than the UI: the wait ends only when the section's entry
        // reports Complete, so a paused, queued or failed download keeps waiting until waitUntil
        // gives up.
        waitUntil("download complete", () -> {
            for (AliyunDownloadMediaInfo i : DownloadManager.getInstance().selectAll()) {
                // Matching vid and status together skips any other stored entries; if several
                // match, the last one in selectAll order is kept.
                if ("vid-10111".equals(i.getVid()) && i.getStatus() == AliyunDownloadMediaInfo.Status.Complete) done[0] = i;
            }
            return done[0] != null;
        });
        return done[0];
    }

    /** The app's process ends and starts again with the session kept: a new download manager, the app's start. */
    private static void startAgain() {
        // Order matters: reset acts on the existing instance before the static field holding it is
        // cleared, after which that old manager is no longer reachable through the field.
        DownloadManager.getInstance().reset();
        ReflectionHelpers.setStaticField(DownloadManager.class, "mInstance", null);
        // Running the application's onCreate again replays app start-up against the cleared field,
        // while the session logged in before is left in place.
        App.getInstance().onCreate();
    }

    /**
     * The qualifiers give a 360dp-wide, 800dp-high portrait screen for the portrait course detail
     * layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void downloadsSectionFromCatalogue() {
        logIn("13900000002");
        AliyunDownloadMediaInfo info = downloadFreeSection(CourseDetailActivity.class);
        // A nonzero length shows bytes were written at the saved path, not just that an entry was
        // recorded.
        assertTrue(new File(info.getSavePath()).length() > 0);
        assertEquals(101, info.getCourseId());
        assertEquals("内科学精讲", info.getCourseName());
        assertEquals(10111, info.getSectionId());
        // a section not sold alone: its download is refused, and its checkout has nothing to sell
        CourseDetailActivity other = open(CourseDetailActivity.class, "course_id", 102);
        waitUntil("catalogue", () -> withText(other.getWindow().getDecorView(), "水、电解质代谢紊乱") != null);
        row(other.getWindow().getDecorView(), "水、电解质代谢紊乱")
                .findViewById(R.id.item_catalog_section_download_layout).performClick();
        // A tap on download for a section that must be bought opens checkout instead; the refusal
        // toast is waited for because it does not appear with the tap itself.
        CourseSettlementActivity checkout = next(CourseSettlementActivity.class);
        waitUntil("the refusal", () -> "该节不支持单独购买,请先购买课程".equals(toast()));
        // Pressing pay with nothing to sell must leave checkout open; idle drains the main looper
        // first, so a finish posted by the click would already have run.
        checkout.findViewById(R.id.btnSettlement).performClick();
        idle();
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void downloadManagerPlaysDownloadedSectionOffline() {
        logIn("13900000002");
        startAgain();
        AliyunDownloadMediaInfo info = downloadFreeSection(CourseDetailActivity.class);
        // Built directly rather than reached by navigation; setup drives it through create, start
        // and resume so its list loads.
        DownloadManagerActivity m = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        waitUntil("downloaded course", () -> withText(m.getWindow().getDecorView(), "内科学精讲") != null);
        row(m.getWindow().getDecorView(), "内科学精讲").performClick();
        CourseDownloadedActivity d = next(CourseDownloadedActivity.class);
        waitUntil("its section", () -> withText(d.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        row(d.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        // playing is polled because playback of the local file starts asynchronously after the row
        // tap.
        waitUntil("offline playing", () -> playing(d));
        // manage: select all and delete; the emptied course screen closes and the file is gone
        ((CheckBox) d.findViewById(R.id.cbManage)).setChecked(true);
        d.findViewById(R.id.btnSelect).performClick();
        d.findViewById(R.id.btnDelete).performClick();
        // Deleting every section leaves the course empty, so the screen is already finishing right
        // after the click, with no wait.
        assertTrue(d.isFinishing());
        // The file on disk is removed as well as the manager's record, and the emptied course
        // leaves the course list.
        assertFalse(new File(info.getSavePath()).exists());
        assertTrue(DownloadManager.getInstance().getCourseList().isEmpty());
    }

    /** On a pad: the downloaded course's sections are listed beside the player, play and are deleted there. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void padListsDownloadedSectionsBesideThePlayer() {
        logIn("13900000002");
        // downloadFreeSection works with the landscape detail screen too, since it only needs the
        // catalogue row and the course name shown.
        downloadFreeSection(CourseDetailLandActivity.class);
        DownloadManagerActivity m = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        waitUntil("downloaded course", () -> withText(m.getWindow().getDecorView(), "内科学精讲") != null);
        row(m.getWindow().getDecorView(), "内科学精讲").performClick();
        CourseDownloadedLandActivity d = next(CourseDownloadedLandActivity.class);
        waitUntil("its section", () -> withText(d.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        View player = d.findViewById(R.id.playerLayout);
        // Layout check: the player has been measured with a height, and the section list starts at
        // or right of the player's right edge, so the two sit side by side rather than stacked.
        assertTrue(player.getHeight() > 0 && d.findViewById(R.id.recyclerView).getLeft() >= player.getRight());
        row(d.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        waitUntil("offline playing", () -> playing(d));
        // On this screen manage, select all and delete are found by their shown labels rather than
        // by ids.
        withText(d.getWindow().getDecorView(), "管理").performClick();
        withText(d.getWindow().getDecorView(), "全选").performClick();
        withText(d.getWindow().getDecorView(), "删除").performClick();
        assertTrue(d.isFinishing());
    }

    /**
     * Downloading from a live course's catalogue, and the manager's downloading list: a replay's download paused from
     * the catalogue is listed as paused, and a tap on its row resumes it to the downloaded courses.
     */
    @Test
    public void liveReplayPausedInCatalogueResumesFromDownloadingList() {
        logIn("13900000002");
        // The view pager's second page holds the sessions list.
        LiveCourseActivity a = open(LiveCourseActivity.class, "course_id", 105);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil("sessions", () -> withText(a.getWindow().getDecorView(), "第一场：内科高频考点") != null);
        // The control is kept because the same view is tapped a second time to pause.
        View download = row(a.getWindow().getDecorView(), "第一场：内科高频考点").findViewById(R.id.download_layout);
        download.performClick();
        // the small file may be whole within one turn of the main thread: step it a task at a time to pause it running
        List<DownloadingVideo> downloading = DownloadManager.getInstance().getDownloadingVideoList();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A ten-second wall-clock deadline bounds the loop, so a download that never starts fails
        // the test instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        // Stops once the first downloading entry reports Start, which is the moment the second tap
        // must hit, before the file is whole.
        while (downloading.isEmpty() || downloading.get(0).getMedia().getStatus() != AliyunDownloadMediaInfo.Status.Start) {
            assertTrue("timed out waiting for the download to run", System.currentTimeMillis() < end);
            // With nothing queued the thread parks for 5 ms so background work can post more;
            // otherwise exactly one task runs, so the looper never runs past the Start state to
            // completion in one go.
            if (main.isIdle()) LockSupport.parkNanos(5_000_000);
            else main.runOneTask();
        }
        // The second tap on the running download pauses it; idle lets the row redraw with its
        // paused label.
        download.performClick();
        idle();
        assertTrue(texts(row(a.getWindow().getDecorView(), "第一场：内科高频考点")).contains("下载暂停"));

        // A manager screen built now must report the paused download in its summary; the texts
        // list doubles as the failure message.
        DownloadManagerActivity m = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        assertTrue(texts(m).toString(), texts(m).contains("下载暂停"));
        m.findViewById(R.id.downloadingLayout).performClick();
        DownloadingActivity d = next(DownloadingActivity.class);
        // The downloading row is found by the live course's name and must show both the paused
        // status and the session title.
        View paused = row(d.getWindow().getDecorView(), "执医考前直播串讲");
        assertTrue(texts(paused).toString(), texts(paused).containsAll(List.of("下载暂停", "第一场：内科高频考点")));
        paused.performClick();
        // Tapping the paused row resumes it; the wait ends when the downloading list is empty and
        // the row has left the screen, which means the file is whole.
        waitUntil("the whole file", () -> downloading.isEmpty() && withText(d.getWindow().getDecorView(), "执医考前直播串讲") == null);
        // The manager screen built earlier is still alive and must refresh its downloaded courses
        // by itself, without being rebuilt.
        waitUntil("the downloaded course", () -> withText(m.getWindow().getDecorView(), "执医考前直播串讲") != null);
        // get(0) relies on this download being the only stored entry in the test.
        AliyunDownloadMediaInfo info = DownloadManager.getInstance().selectAll().get(0);
        assertEquals(105, info.getCourseId());
        assertEquals(2, info.getLiveTag());
        assertTrue(new File(info.getSavePath()).length() > 0);
    }

    /** The downloaded course's screen offers its delete bar only in manage mode. */
    @Test
    public void downloadedCourseOffersDeleteOnlyInManageMode() {
        logIn("13900000002");
        downloadFreeSection(CourseDetailActivity.class);
        DownloadManagerActivity m = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        waitUntil("downloaded course", () -> withText(m.getWindow().getDecorView(), "内科学精讲") != null);
        row(m.getWindow().getDecorView(), "内科学精讲").performClick();
        CourseDownloadedActivity d = next(CourseDownloadedActivity.class);
        waitUntil("its section", () -> withText(d.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        d.onWindowFocusChanged(true);   // its window gains focus, as on a device
        // The delete bar is GONE while browsing and turns VISIBLE right after the checkbox is
        // checked, with no idle between, so the change happens synchronously in the checkbox's
        // listener.
        assertEquals(View.GONE, d.findViewById(R.id.deleteLayout).getVisibility());
        ((CheckBox) d.findViewById(R.id.cbManage)).setChecked(true);
        assertEquals(View.VISIBLE, d.findViewById(R.id.deleteLayout).getVisibility());
    }
}
