/*
 * Checks what happens from launch to the main screen: the agreement and launch ad on
 * SplashActivity, deep links into a course, and the first-start project choice on MainActivity. It
 * also covers the subject pop-up, the timed home ad, the update download and the five main tabs.
 * The persisted flags "is_first_fun", "is_first_set_major" and "show_select_subject" decide which
 * of these steps a launch goes through, so each test sets them first. Started screens are read
 * with started(), which only takes the app's Intent. next() from AppTestCase instead builds the
 * screen itself.
 */
package com.telnovel.ycme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.web.WebViewActivity;
import com.quavonex.common.util.SPUtils;
import com.telnovel.ycme.network.model.SubjectResult;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.telnovel.ycme.ui.home.SelectSubjectDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The start-up (agreement, launch ad, deep links, project, subject pop-up, home ad, update) and the main tabs. */
public class StartupJobsTest extends AppTestCase {

    /** The first launch asks for the agreement (its links on the server); agreeing goes on to the launch ad,
     * declining closes the app. */
    @Test
    public void agreementOnFirstLaunch() {
        // No flag is set, so this launch counts as the first one and shows the agreement dialog.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        DialogFragment dialog = shownDialog(c.get(), "tag");
        assertTrue(texts(dialog.requireView()).containsAll(List.of("服务协议和隐私政策", "《用户服务协议》和《隐私权政策》", "同意", "不同意")));
        // A ClickableSpan is taken from that character range of the text and clicked directly, as
        // a tap on that link would.
        TextView links = dialog.requireView().findViewById(R.id.tv_user_register_protocol);
        ((Spanned) links.getText()).getSpans(9, 16, ClickableSpan.class)[0].onClick(links);
        // The link opens the server's agreement page under the configured base URL.
        assertEquals(baseUrl() + "userAgreement/agreementPolicyInfoPage2", started().getDataString());
        withText(dialog.requireView(), "同意").performClick();
        // Agreeing stores that the first launch is over.
        assertFalse(SPUtils.getBoolean("is_first_fun", true));
        waitUntil("the launch ad", () -> texts(c.get()).contains("5s跳过"));
        // The first splash is destroyed before the second launch so its timers don't run on.
        c.destroy();

        // Marks the launch as first again, so the second splash asks once more.
        SPUtils.putBoolean("is_first_fun", true);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        withText(shownDialog(again, "tag").requireView(), "不同意").performClick();
        assertTrue(again.isFinishing());
    }

    /** The launch ad from the server; a tap opens its course over the main screen, and the course
     * stays on top after the countdown's time; "skip" opens the main screen. */
    @Test
    public void launchAdTapThroughAndSkip() {
        agreed();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad image is checked through isEnabled before tapping, so the tap lands on a loaded
        // ad.
        waitUntil("the launch ad", () -> splash.findViewById(R.id.image).isEnabled());
        splash.findViewById(R.id.image).performClick();
        // Waits past the countdown's time in real time, so the test also sees that no further
        // screen is started once the countdown ends.
        long end = System.currentTimeMillis() + 6000;
        waitUntil("the countdown's time", () -> System.currentTimeMillis() > end);
        // Robolectric hands out started Intents newest first, so the course comes first and then
        // the main screen started beneath it.
        Intent course = started();   // the latest started screen, then the one under it
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("course_id", 0));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // After those two, nothing else was started: the countdown's end did not open the main
        // screen again on top of the course.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the launch ad", () -> skipped.findViewById(R.id.image).isEnabled());
        withText(skipped.getWindow().getDecorView(), "5s跳过").performClick();
        next(MainActivity.class);
        assertTrue(skipped.isFinishing());
    }

    /** A link ycme://open/vodCourse?courseId= opens the course instead of the splash; a bad id runs the splash. */
    @Test
    public void deepLinkOpensTheCourse() {
        agreed();
        // The manifest must route this link to SplashActivity, which the resolveActivity check
        // confirms.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ycme://open/vodCourse?courseId=102"));
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // With a valid course id the splash finishes at once and only starts the course screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertTrue(splash.isFinishing());
        Intent course = started();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(102, course.getIntExtra("course_id", 0));

        Intent bad = new Intent(Intent.ACTION_VIEW, Uri.parse("ycme://open/vodCourse?courseId=x"));
        // A course id that is not a number makes the splash ignore the link and carry on as a
        // normal launch.
        SplashActivity plain = Robolectric.buildActivity(SplashActivity.class, bad).setup().get();
        assertFalse(plain.isFinishing());
        waitUntil("the launch ad", () -> plain.findViewById(R.id.image).isEnabled());
        withText(plain.getWindow().getDecorView(), "5s跳过").performClick();
    }

    /** On the first start the main screen asks for a study project; the chosen one is kept. */
    @Test
    public void chooseStudyProjectOnFirstStart() {
        // "is_first_set_major" is unset, so the main screen starts project set-up first.
        Robolectric.buildActivity(MainActivity.class).setup();
        SetupProjectActivity setup = next(SetupProjectActivity.class);
        waitUntil("the project list", () -> withText(setup.getWindow().getDecorView(), "护士执业资格") != null);
        assertTrue(texts(setup).containsAll(List.of("临床医师", "护理", "临床执业医师")));
        withText(setup.getWindow().getDecorView(), "护士执业资格").performClick();
        setup.findViewById(R.id.btnConfirm).performClick();
        assertTrue(setup.isFinishing());
        // Picking that entry stores project 3, its major-id list "[3]" and the project name, and
        // marks set-up as done.
        assertEquals(3, App.getInstance().getProjectId());
        assertEquals("[3]", App.getInstance().getMajorIds());
        assertEquals("护士资格", App.getInstance().getProjectName());
        assertFalse(SPUtils.getBoolean("is_first_set_major", true));
    }

    /** The subject pop-up lists the server's subjects; picking one sets the project. */
    @Test
    public void pickSubjectFromThePopUp() {
        // Project set-up is marked done and "show_select_subject" is left unset, so the main
        // screen shows the subject pop-up instead.
        SPUtils.putBoolean("is_first_set_major", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = shownDialog(main, "dialog");
        assertTrue(texts(dialog.requireView()).containsAll(List.of("临床执医", "临床助理", "护士资格", "主管护师", "考试配套图书")));
        dialog.requireView().findViewById(R.id.subject2).performClick();
        idle();
        // Picking the second subject closes the pop-up and sets project 2.
        assertFalse(dialog.isAdded());
        assertEquals(2, App.getInstance().getProjectId());
        assertEquals("[2]", App.getInstance().getMajorIds());
    }

    /** The home pop-up ad of the current project shows after its wait; a tap opens its page and closes it. */
    @Test
    public void homePopUpAd() {
        // Both first-start steps are marked done and project 1 is chosen, so the home ad is the
        // only pop-up.
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        App.getInstance().setProjectId(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad dialog shows only after a wait, so shownDialog keeps advancing the looper clock
        // until it appears.
        DialogFragment ad = shownDialog(main, "advertisement");
        waitUntil("the countdown", () -> texts(ad.requireView()).stream().anyMatch(t -> t.endsWith("秒后自动关闭")));
        ad.requireView().findViewById(com.quavonex.common.R.id.image).performClick();
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The Intent's URI form is checked because the page address travels as an extra.
        assertTrue(web.toUri(0), web.toUri(0).contains("gift.html"));
        idle();
        // The idle() above lets the dismissal run, so the ad is removed after its tap.
        assertFalse(ad.isAdded());
    }

    /** A newer version on the server offers the update; "确定" downloads the APK and asks to install it. */
    @Test
    public void updateDownloadsAndInstalls() {
        // The server now reports version code 66, which the app takes as a newer version and
        // offers as an update.
        server("__test/version", "versionCode", "66");
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check answers asynchronously, so this waits for the dialog to appear.
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本！请及时更新", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download goes to update.apk in the first external files directory; a non-empty file
        // shows it was written.
        File apk = new File(main.getExternalFilesDirs(null)[0], "update.apk");
        assertTrue(apk.length() > 0);
    }

    /** The main screen comes up with its five tabs, each page showing the server's data. */
    @Test
    public void mainScreenWithItsFiveTabs() {
        logIn("13900000001");
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        App.getInstance().setProjectId(1);
        // A logged-in user with both first-start steps done and project 1 gets the tabs without
        // pop-ups.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(List.of("首页", "直播", "咨询", "书城", "我的"), texts(tabs));
        ViewPager pager = main.findViewById(R.id.viewPager);
        String[] shows = {null, "病例分析直播课", "第102页答案有误", null, "王老师"};
        for (int i = 0; i < 5; i++) {
            tabs.selectTab(tabs.getTabAt(i));
            idle();
            if (i == 3) {   // the store has its own container
                assertEquals(View.VISIBLE, main.findViewById(R.id.storeContainer).getVisibility());
                assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.storeContainer).isResumed());
                continue;
            }
            // The pager's pages are found by the "android:switcher:<pager id>:<position>" tag that
            // a FragmentPagerAdapter gives its fragments.
            View page = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).requireView();
            if (i == 0) {
                // The Home page is checked by the three items in its list; the other pages are
                // checked by one seeded text each, and shows[0] and shows[3] are not used.
                assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            } else {
                assertTrue(texts(page).toString(), texts(page).contains(shows[i]));
            }
        }
    }

    private static void agreed() {
        SPUtils.putBoolean("is_first_fun", false);
    }

    /** The dialog fragment the screen shows under the tag, once it shows. */
    private static DialogFragment shownDialog(FragmentActivity activity, String tag) {
        waitUntil("dialog " + tag, () -> {
            // Each poll advances the looper clock by 100 ms, so dialogs shown after a delay appear
            // within the 10 s wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The dialog counts as shown once it is added and has a view; being added alone is not
            // enough.
            return d != null && d.getView() != null;
        });
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The next screen the app asks to start (routes go through ARouter's threads first). */
    private static Intent started() {
        // The one-element array lets the lambda hand back the Intent it consumed while checking.
        Intent[] out = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each call moves on to the next
        // one.
        waitUntil("a started screen", () -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(out[0]);
        return out[0];
    }

    /** The subject pop-up with fewer subjects than its four places: a tap on an empty place only closes it. */
    @Test
    public void emptySubjectPlaceClosesThePopUp() {
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        App.getInstance().setProjectId(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Builds a result with two subjects, so the pop-up's third and fourth places stay empty.
        SubjectResult two = new Gson().fromJson("{\"list\":[{\"id\":1,\"shortName\":\"临床执医\"},{\"id\":2,\"shortName\":\"临床助理\"}]}", SubjectResult.class);
        SelectSubjectDialogFragment.newInstance(two).show(main.getSupportFragmentManager(), "subjects");
        DialogFragment dialog = shownDialog(main, "subjects");
        // subject4 is one of the empty places.
        dialog.requireView().findViewById(R.id.subject4).performClick();
        idle();
        assertFalse(dialog.isAdded());
        // The project stays 1, so tapping an empty place changed nothing but closing the pop-up.
        assertEquals(1, App.getInstance().getProjectId());
    }
}
