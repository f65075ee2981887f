/*
 * Drives the live-course screens under Robolectric against the test server and checks what a user
 * sees after each step. Each test logs in a seeded user, opens a screen, waits for the server's
 * data to render, then asserts on views or on the intent a tapped row asks for. The helpers
 * imported from CourseJobsTest open activities with extras, find rows by their text and read
 * started intents. assertOpensLiveCourse combines them to check that a row leads to
 * LiveCourseActivity for a given course. Course 105 is the one signed up for and listed as live,
 * and 106 is listed as not started.
 */
package com.telnovel.ycme.ui.live;

import static com.telnovel.ycme.ui.course.CourseJobsTest.open;
import static com.telnovel.ycme.ui.course.CourseJobsTest.playing;
import static com.telnovel.ycme.ui.course.CourseJobsTest.row;
import static com.telnovel.ycme.ui.course.CourseJobsTest.startedBy;
import static com.telnovel.ycme.ui.course.CourseJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.app.App;
import com.quavonex.common.util.SPUtils;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseLandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Live course detail (sign-up, replays), the Live tab, the live-course list. */
public class LiveJobsTest extends AppTestCase {

    /**
     * Reads the intent the row's click asked for instead of starting it, so no second activity has
     * to come up. course_id reads as 0 when the extra is absent, which never equals the ids passed
     * here.
     */
    private static void assertOpensLiveCourse(android.view.View row, int id) {
        Intent intent = startedBy(row);
        assertEquals(LiveCourseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("course_id", 0));
    }

    @Test
    public void signsUpForFreeLiveCourseAndWatchesReplay() {
        logIn("13900000002");
        LiveCourseActivity a = open(LiveCourseActivity.class, "course_id", 105);
        TextView apply = a.findViewById(R.id.tvApplyLive);
        // Waits for both the pre-sign-up label and the enabled state, so the click lands on a
        // loaded button that can take it.
        waitUntil("sign-up button", () -> "立即预约".contentEquals(apply.getText()) && apply.isEnabled());
        apply.performClick();
        waitUntil("signed up", () -> "已获得".contentEquals(apply.getText()));
        assertEquals("预约成功", toast());
        // The button stays disabled after signing up, so a second tap cannot send the sign-up
        // again.
        assertFalse(apply.isEnabled());
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager holds the course's sessions. The session is then found by its title
        // anywhere in the window, not inside a particular list.
        waitUntil("sessions", () -> withText(a.getWindow().getDecorView(), "第一场：内科高频考点") != null);
        row(a.getWindow().getDecorView(), "第一场：内科高频考点").performClick();
        waitUntil("replay playing", () -> playing(a));
        // the sign-up is the server's: a new visit shows it
        LiveCourseActivity again = open(LiveCourseActivity.class, "course_id", 105);
        waitUntil("kept", () -> "已获得".contentEquals(((TextView) again.findViewById(R.id.tvApplyLive)).getText()));
    }

    /**
     * The xlarge-land qualifier picks tablet landscape resources, where LiveCourseLandActivity
     * shows the same tvApplyLive button and the same two labels.
     */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void padSignsUpInLandDetail() {
        logIn("13900000002");
        LiveCourseLandActivity a = open(LiveCourseLandActivity.class, "course_id", 105);
        TextView apply = a.findViewById(R.id.tvApplyLive);
        waitUntil("sign-up button", () -> "立即预约".contentEquals(apply.getText()) && apply.isEnabled());
        apply.performClick();
        waitUntil("signed up", () -> "已获得".contentEquals(apply.getText()));
    }

    @Test
    public void liveTabListsLiveCoursesAndOpensOne() {
        logIn("13900000002");
        // The personal-centre tests show MainActivity starting a first-run project choice when
        // these flags are not set, so they are cleared before the main screen is built.
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        App.getInstance().setProjectId(1);   // the subject the user chose
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 1 is the live tab. Its list loads for the project set above, and the course
        // waited for is the live one, 105.
        tabs.getTabAt(1).select();
        waitUntil("live list", () -> withText(main.getWindow().getDecorView(), "执医考前直播串讲") != null);
        assertOpensLiveCourse(row(main.getWindow().getDecorView(), "执医考前直播串讲"), 105);
    }

    @Test
    public void liveCourseListOpensCourse() {
        logIn("13900000002");
        App.getInstance().setProjectId(1);   // the subject the user chose
        LiveCourseListActivity a = Robolectric.buildActivity(LiveCourseListActivity.class).setup().get();
        waitUntil("list", () -> withText(a.getWindow().getDecorView(), "病例分析直播课") != null);
        // The status label is matched inside the row found by its title, so each course is checked
        // for its own state and not for any text in the list.
        assertTrue(texts(row(a.getWindow().getDecorView(), "病例分析直播课")).contains("未开始"));
        assertTrue(texts(row(a.getWindow().getDecorView(), "执医考前直播串讲")).contains("直播中"));
        assertOpensLiveCourse(row(a.getWindow().getDecorView(), "病例分析直播课"), 106);
    }
}
