/*
 * Exercises the home tab: project switching, the tiles that open course lists, my courses, the
 * news page, the banner, and the code scanner with each kind of code it routes. home() stores
 * flags and a project first, so MainActivity starts without first-run pickers, and returns the
 * HomeFragment's view once its sections load. Screens the app asks for are either built and taken
 * with next, or only checked by their intent through started. Each scan builds a fresh
 * ScanCodeActivity with the code as its scan-text extra, so routing runs without camera frames.
 */
package com.telnovel.ycme.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.king.zxing.CaptureActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.web.WebViewActivity;
import com.quavonex.common.util.SPUtils;
import com.quavonex.exam.ui.info.ExamInfoActivity;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.all.AllCourseActivity;
import com.telnovel.ycme.ui.course.all.MyCourseActivity;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.telnovel.ycme.ui.home.advantage.AdvantageResultNewActivity;
import com.telnovel.ycme.ui.home.news.MedicalNewsActivity;
import com.telnovel.ycme.ui.home.project.SelectProjectActivity;
import com.telnovel.ycme.ui.home.scan.ScanCodeActivity;
import com.telnovel.ycme.ui.login.LoginActivity;
import com.telnovel.ycme.ui.register.RegisterActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab's jobs (13-20): from MainActivity's home page to the screens its tiles and scans open. */
public class HomeJobsTest extends AppTestCase {

    /**
     * The user logged in by most tests, and the one the server hook grants course 104 to.
     */
    private static final String PHONE = "13900000001";

    /** MainActivity on its home tab, project 1 chosen before (no first-run pickers), sections shown. */
    private static View home() {
        // Both flags and the project are stored before the activity is built, so start-up finds
        // them set and shows no project or subject choice first.
        SPUtils.putBoolean("is_first_set_major", false);
        SPUtils.putBoolean("show_select_subject", false);
        // Project 1 is held by the App singleton; the news page later reads it as majorId=1.
        App.getInstance().setProjectId(1);
        App.getInstance().setProjectName("临床执医");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view comes from the fragment itself, so text searches stay within the home tab; get
        // throws if no HomeFragment is attached.
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().requireView();
        // A section title being shown means the home data has loaded.
        waitUntil("home sections", () -> texts(home).contains("推荐课程"));
        return home;
    }

    /** Taps the list row showing this text. */
    private static void tapRow(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        // idle runs the main looper so the click's effects, such as a requested activity, are in
        // place for the caller.
        idle();
    }

    /** Taps the first visible view showing this text. */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        v.performClick();
        idle();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The next screen the app asked for (not started: the tests of its own area start it). */
    private static Intent started(Class<? extends Activity> expected) {
        // ARouter hands a route to the main looper from its interceptor thread
        waitUntil(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // peekNextStartedActivity waits without consuming; getNextStartedActivity then removes the
        // intent, so each call checks the next requested start once and in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Comparing class names makes a wrong route fail with the actual target's name.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The scanner as the home scan icon opens it, reading a code. */
    private static ScanCodeActivity scan(String code) {
        // The code is given as the scan-text extra, so the activity routes it at start-up; idle
        // lets that routing finish.
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class)
                        .putExtra(CaptureActivity.EXTRA_SCAN_TEXT, code)).setup().get();
        idle();
        return scanner;
    }

    private static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void homePageSwitchesProject() {
        View home = home();
        assertTrue(texts(home).containsAll(List.of("临床执医", "推荐课程", "内科学精讲")));
        home.findViewById(R.id.tvSelectProject).performClick();
        SelectProjectActivity select = next(SelectProjectActivity.class);
        waitUntil("projects", () -> texts(select).contains("护理"));
        tap(root(select), "护士执业资格");
        assertTrue(select.isFinishing());
        // Choosing project 3 finishes the picker at once; the home page reloads asynchronously,
        // hence the wait, and the App singleton then holds the new id.
        waitUntil("home of project 3", () -> texts(home).contains("基础护理学"));
        assertEquals(3, App.getInstance().getProjectId());
        assertTrue(texts(home).contains("护士资格"));
    }

    @Test
    public void tilesOpenCourseListsAndACourse() {
        logIn(PHONE);
        View home = home();
        // Parallel arrays: tiles[k] must open a list showing every text in shown[k]; the last of
        // them is waited for as the sign the list has loaded.
        int[] tiles = {R.id.tvTrial, R.id.tvRecommend, R.id.tvBookService};
        String[][] shown = {{"试听课", "内科学精讲", "医学伦理学导读"}, {"推荐课", "内科学精讲", "外科学精讲"},
                {"图书服务", "配套图书精讲"}};
        for (int k = 0; k < tiles.length; k++) {
            home.findViewById(tiles[k]).performClick();
            AllCourseActivity list = next(AllCourseActivity.class);
            String last = shown[k][shown[k].length - 1];
            waitUntil(last, () -> texts(list).contains(last));
            assertTrue(texts(list).containsAll(List.of(shown[k])));
        }
        tap(home, "全部");   // the first section's "more"
        AllCourseActivity section = next(AllCourseActivity.class);
        waitUntil("section list", () -> texts(section).contains("外科学精讲"));
        assertTrue(texts(section).contains("推荐课程"));
        tapRow(root(section), "外科学精讲");
        // The row for course 102 opens its detail with that id as "course_id".
        assertEquals(102, next(CourseDetailActivity.class).getIntent().getIntExtra("course_id", 0));
    }

    @Test
    public void myCoursesListsWhatTheUserOwns() {
        logIn(PHONE);
        // Grants course 104 to the user through the test server before the home page is built, so
        // my courses has it to list.
        server("__test/ownCourse", "phone", PHONE, "courseId", "104");
        home().findViewById(R.id.tvMine).performClick();
        MyCourseActivity mine = next(MyCourseActivity.class);
        waitUntil("my courses", () -> texts(mine).contains("临床执医全程班"));
        assertTrue(texts(mine).containsAll(List.of("我的课程", "有效期至：长期有效")));
        tapRow(root(mine), "临床执医全程班");
        // A package course opens CoursePackageActivity, checked only by its intent; its id travels
        // as "id", not "course_id".
        assertEquals(104, started(CoursePackageActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void scannedCodesLandOnTheirRulesScreens() {
        logIn(PHONE);
        home().findViewById(R.id.ivScan).performClick();
        // The scan screen opened from the home icon must be analysing frames; the scans that
        // follow build their own scanners with a code already given.
        assertTrue(next(ScanCodeActivity.class).getCameraScan().isAnalyzeImage());
        // Each code below is checked only by the intent it produces: a VOD link passes course and
        // section ids, a live link the course id, a package link its name as the title, and a
        // group-buy link an order id.
        scan("https://m.example/course/spot_course?id=101&sectionId=1001");
        Intent vod = started(CourseDetailActivity.class);
        assertEquals(101, vod.getIntExtra("course_id", 0));
        assertEquals(1001, vod.getIntExtra("node_id", 0));
        scan("https://m.example/course/solive_course?id=105");
        assertEquals(105, started(LiveCourseActivity.class).getIntExtra("course_id", 0));
        scan("https://m.example/course/lecture_course?id=104&name=全程班");
        assertEquals("全程班", started(CoursePackageActivity.class).getStringExtra("title"));
        scan("https://m.example/pages/shopping/group_detail?id=7");
        assertEquals(7, started(GroupBuyDetailActivity.class).getIntExtra("order_id", 0));
        scan("https://m.example/pages/examination/computer_test_app?majorId=1&nodeId=3");
        // ExamInfoActivity is checked only for being asked for; no extras are read.
        started(ExamInfoActivity.class);
        // A code starting with the scanner's own prefix constant opens the web page with the whole
        // scanned text as its URL.
        scan(ScanCodeActivity.SCAN_CODE_ONE + "activity/book?id=2");
        assertEquals(ScanCodeActivity.SCAN_CODE_ONE + "activity/book?id=2",
                started(WebViewActivity.class).getStringExtra("weburl"));
        scan("https://m.example/pages/index/reg?code=AB12&type=1");   // refused while logged in
        // Null here shows that no start at all was queued for the registration code.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("请退出当前账号后扫码注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanLoggedOutAsksLogInThenGoesOn() {
        scan("https://m.example/pages/index/reg?code=AB12&type=1");
        // Logged out, a registration code opens registration with the query's code as the invite
        // code.
        assertEquals("AB12", started(RegisterActivity.class).getStringExtra("invite_code"));
        // Logged out, a course code asks for login first; the scanner is kept so the login result
        // can be handed back to it.
        ScanCodeActivity scanner = scan("https://m.example/course/spot_course?id=102");
        Intent login = started(LoginActivity.class);
        logIn(PHONE);
        // The result is delivered after logIn has set the session, and the scanner then goes on to
        // the course it was given.
        shadowOf(scanner).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(102, started(CourseDetailActivity.class).getIntExtra("course_id", 0));
    }

    @Test
    public void scannedCodeMatchingNoRuleOpensTheErrorPageOfThisServer() {
        scan("just some text");
        WebViewActivity page = next(WebViewActivity.class);
        // Plain text matches no rule and loads the error page built from this server's baseUrl.
        assertEquals(baseUrl() + "advertisementError", lastUrl(page.findViewById(R.id.webView)));
        scan("https://other.example/page");
        // A link to another host is passed on unchanged as the web page's URL.
        assertEquals("https://other.example/page", started(WebViewActivity.class).getStringExtra("weburl"));
    }

    @Test
    public void classCodeFromMyClassesJoinsTheClass() {
        logIn(PHONE);
        // type 1 puts the scanner in class mode, as opened from my classes: a class code joins the
        // class and the scanner finishes with RESULT_SUCCESS instead of starting a screen.
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("type", 1)
                        .putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "https://m.example/c?codeType=userClass&uniCode=CLS2024N"))
                .setup().get();
        waitUntil("joined", scanner::isFinishing);
        assertEquals(ScanCodeActivity.RESULT_SUCCESS, shadowOf(scanner).getResultCode());
    }

    @Test
    public void bookCodeIsCheckedRightAndWrong() {
        logIn(PHONE);
        // The code after the verify prefix's question mark is checked on the server and is
        // answered as genuine.
        scan(ScanCodeActivity.VERIFY_CODE + "?BK2024A0001");
        AdvantageResultNewActivity right = next(AdvantageResultNewActivity.class);
        waitUntil("genuine", () -> texts(right).contains("恭喜您！"));
        assertTrue(texts(right).contains("您购买的是正版图书"));
        // An auth link with another code reaches the same result screen, here with the warning and
        // the pirated-book wording.
        scan("https://m.example/qrcode/qrcode_auth?code=FAKE0001");
        AdvantageResultNewActivity wrong = next(AdvantageResultNewActivity.class);
        waitUntil("pirate", () -> texts(wrong).contains("请注意！"));
        assertTrue(texts(wrong).toString(), String.join("", texts(wrong)).contains("盗版"));
        // The prefix alone carries no code: the result screen still opens, then the error web page
        // is asked for, and the result screen must not show the genuine message.
        scan(ScanCodeActivity.VERIFY_CODE);   // no code to read: the error page, with no "genuine" left behind it
        AdvantageResultNewActivity none = next(AdvantageResultNewActivity.class);
        started(WebViewActivity.class);
        assertFalse(texts(none).toString(), texts(none).contains("您购买的是正版图书"));
    }

    @Test
    public void medicalNewsShowsTheProjectsNewsPage() {
        home().findViewById(R.id.tvMedicalNews).performClick();
        MedicalNewsActivity news = next(MedicalNewsActivity.class);
        // The news URL carries the project id set in home() as majorId.
        assertEquals(baseUrl() + "news/newslist?majorId=1", lastUrl(news.findViewById(R.id.webView)));
    }

    @Test
    public void miniProgramTileSaysWeChatIsMissing() {
        home().findViewById(R.id.tvGenuineAdvantage).performClick();
        // Waits for any toast to appear, then checks it is the missing-WeChat one.
        waitUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机尚未安装微信,请先安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webBannerOpensTheInAppWebPage() {
        View home = home();
        // BannerViewPager wraps a ViewPager2 whose first child is its RecyclerView; the test
        // reaches that list to count banners and click the fourth page's item directly.
        ViewPager2 pager = ((BannerViewPager<?>) home.findViewById(R.id.banner)).getViewPager();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitUntil("banners", () -> pages.getAdapter().getItemCount() == 4);
        // Jumps without animation so the fourth page's holder is laid out and can be found.
        pager.setCurrentItem(3, false);
        waitUntil("page 4", () -> pages.findViewHolderForAdapterPosition(3) != null);
        pages.findViewHolderForAdapterPosition(3).itemView.performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals(baseUrl() + "files/html/guide.html", lastUrl(web.findViewById(R.id.webView)));
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());
        // Back closes the web page, and no other screen was asked for along the way.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void otherCodeScannedForAClassReturnsWithAMessage() {
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("type", 1)
                        .putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "https://m.example/course/spot_course?id=101"))
                .setup().get();
        // In class mode a course link is not a class code: the scanner finishes with RESULT_FAIL
        // and puts the reason in the result intent's "msg" extra instead of opening the course.
        waitUntil("back to my classes", scanner::isFinishing);
        assertEquals(ScanCodeActivity.RESULT_FAIL, shadowOf(scanner).getResultCode());
        assertEquals("未识别到班级码", shadowOf(scanner).getResultIntent().getStringExtra("msg"));
    }
}
