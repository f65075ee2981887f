/*
 * Exercises the personal-centre screens under Robolectric as the seeded USER, whose server data
 * the assertions rely on. Screens are opened through their start() methods from a bare activity,
 * and started() consumes the next intent the app asked for, waiting for routes that start
 * asynchronously. Server state is read back through the __test endpoints, both to check what a
 * screen sent and to look up ids. Photo picking, class-code scanning and push notifications are
 * driven from where the outside component would hand control back: a picker result, a scan-result
 * extra and the JPush notification-opened broadcast. Row lookups wait on RecyclerView children, so
 * they see only rows that have been laid out.
 */
package com.telnovel.ycme.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.CaptureActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavonex.common.app.App;
import com.quavonex.statistics.ui.StudyStatisticsActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.home.scan.ScanCodeActivity;
import com.telnovel.ycme.ui.person.collection.CollectionActivity;
import com.telnovel.ycme.ui.person.information.InformationActivity;
import com.telnovel.ycme.ui.person.information.project.SelectProjectActivity;
import com.telnovel.ycme.ui.person.myclass.MyClassActivity;
import com.telnovel.ycme.ui.person.records.StudyRecordsActivity;
import com.telnovel.ycme.ui.person.setting.feedback.FeedbackActivity;
import com.telnovel.ycme.ui.person.setting.feedback.FeedbackIdeaActivity;
import com.telnovel.ycme.ui.person.setting.feedback.MyFeedbackActivity;
import com.telnovel.ycme.ui.study.messagecenter.MessageCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Personal-centre jobs: the Mine tab, profile and tutoring projects, classes, study records and
 * statistics, collected courses, messages and push notifications, feedback. The seeded user 13900000003
 * has study progress, collected courses, a class and a consult reply.
 */
public class PersonalCentreJobsTest extends AppTestCase {

    /**
     * The seeded user whose study progress, collections, class and messages the tests expect.
     */
    private static final String USER = "13900000003";

    // ---- helpers ----

    private static Activity anyScreen() {
        // A plain, set-up activity used only as the context that start() methods need.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next screen the app asked for (waiting for one that ARouter starts), without starting it. */
    private static Intent started() {
        // Peeks first so nothing is consumed while waiting, then pops the same intent, so each
        // call moves one step along the started-activity queue.
        waitUntil("a started screen", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String startedScreen() {
        return started().getComponent().getClassName();
    }

    private static JsonObject serverUser() {
        // Returns only the "data" object of the server's reply for USER.
        return JsonParser.parseString(server("__test/user", "phone", USER)).getAsJsonObject().getAsJsonObject("data");
    }

    private static void waitForToast(String text) {
        // Compares with the latest toast only, so an earlier toast with the same text cannot
        // satisfy a later wait unless no newer one was shown.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Waits until the row is laid out, then searches again to return it. find returns null
        // while it is missing.
        waitUntil("a row with " + text, () -> find(list, text) != null);
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        // Scans only the list's attached children, so rows scrolled out of view are never found
        // and absence means absence among laid-out rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, returning the
     * first instance of the type. It throws an AssertionError when none matches.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a photo as the image picker would: taps the choice's button, answers the picker with a PNG. */
    private static void pickPhoto(FragmentActivity a) {
        // The idle lets the photo-choice dialog fragment show before its gallery button is looked
        // up.
        idle();
        fragment(a, com.quavonex.common.dialog.SelectPhotoDialog.class).requireView()
                .findViewById(R.id.gallery).performClick();
        idle();
        // The gallery tap starts the picker for a result. The test checks which activity was asked
        // for and answers in its place.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", picker.getComponent().getClassName());
        ImageItem photo = new ImageItem();
        photo.path = png(a).getPath();
        ArrayList<ImageItem> items = new ArrayList<>(List.of(photo));
        // Answers with the picker's items result code and a one-item list pointing at the written
        // PNG, as the picker would after a selection.
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    private static File png(Activity a) {
        // Always the same file in the cache, so each call overwrites the previous photo. A failed
        // write becomes an AssertionError that fails the test.
        File file = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The message centre's page of a message type (1 consults, 2 system notices). */
    private static View page(MessageCenterActivity center, int type) {
        // Matches pages by their "type" argument. requireArguments throws for a fragment without
        // arguments, and a missing type ends in an AssertionError.
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f.requireArguments().getInt("type") == type) return f.requireView();
        }
        throw new AssertionError("no page " + type);
    }

    private static AlertDialog dialog() {
        // Idles first so the dialog the last click posted is the latest one.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // ---- the jobs ----

    /** The Mine tab shows the user's name, last course and unread count; its rows open their screens. */
    @Test
    public void mineTabShowsTheServersData() {
        logIn(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consumes the project-choice intent MainActivity asks for on first run, so the row checks
        // below see only the rows' own screens.
        started();   // the first-run project choice
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 4 is the Mine tab.
        tabs.selectTab(tabs.getTabAt(4));
        waitUntil("the user's name", () -> texts(main).contains("刘护士"));
        List<String> shown = texts(main);
        assertTrue(shown.contains("基础护理学"));
        assertTrue(shown.contains("4"));   // unread: three notices and a consult reply
        // The shown texts go into the failure message so a missing last-course line can be seen.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("上次学习到 ")));
        int[] rows = {R.id.profileLayout, R.id.tvCollected, R.id.tvStudyRecords, R.id.tvStudyStatistics,
                R.id.tvMyClass, R.id.tvMessageCenter, R.id.tvFeedback};
        Class<?>[] screens = {InformationActivity.class, CollectionActivity.class, StudyRecordsActivity.class,
                StudyStatisticsActivity.class, MyClassActivity.class, MessageCenterActivity.class, FeedbackActivity.class};
        // rows and screens are parallel arrays. Each click pushes one intent, and startedScreen
        // pops it before the next click.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen());
        }
    }

    /** A guest's Mine tab stays in its logged-out state, without sending the guest to log in. */
    @Test
    public void guestSeesTheLoggedOutMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(4));
        idle();
        assertTrue(texts(main).contains("暂未登录"));
        Intent next;
        // Drains every intent started during setup and tab selection and checks that none goes to
        // a log-in screen.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().endsWith("LoginActivity"));
        }
    }

    /** Nickname, gender, birthday and avatar are changed on the profile screen and kept by the server. */
    @Test
    public void editNicknameGenderAndAvatar() {
        logIn(USER);
        // InformationActivity is a Kotlin class, so its start() is reached through Companion.
        InformationActivity.Companion.start(anyScreen());
        InformationActivity info = next(InformationActivity.class);
        waitUntil("the profile", () -> texts(info).contains("刘护士"));

        info.findViewById(R.id.nicknameLayout).performClick();
        AlertDialog rename = dialog();
        ((EditText) rename.findViewById(R.id.rename_edit)).setText("小刘");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("昵称修改成功");

        info.findViewById(R.id.genderLayout).performClick();
        // The first item of the gender list is the one the server then stores, checked at the end.
        dialog().getListView().performItemClick(null, 0, 0);
        waitForToast("性别修改成功");

        info.findViewById(R.id.birthDayLayout).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();   // the wheels start at this month
        waitForToast("生日修改成功");

        info.findViewById(R.id.avatarLayout).performClick();
        pickPhoto(info);
        waitForToast("头像修改成功");

        JsonObject user = serverUser();
        assertEquals("小刘", user.get("name").getAsString());
        assertEquals("男", user.get("gender").getAsString());
        String birthday = user.get("birthday").getAsString();
        // Only the year and month of today are checked, since the confirmed day is not pinned down
        // by the wheels.
        assertTrue(birthday, birthday.startsWith(new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date())));
        String avatar = user.get("profilePath").getAsString();
        // The avatar upload comes back as a URL under the server's upload folder.
        assertTrue(avatar, avatar.startsWith(baseUrl() + "upload/"));
        // Fetches the uploaded file by its path relative to the base URL and checks it is not
        // empty.
        assertFalse(server(avatar.substring(baseUrl().length())).isEmpty());
        // The profile reloads after the edits and shows the new name and gender.
        waitUntil("the profile reloaded", () -> texts(info).contains("小刘") && texts(info).contains("男"));
    }

    /** Tutoring projects are chosen several at a time; the server and the app keep the choice. */
    @Test
    public void chooseTutoringProjects() {
        logIn(USER);
        InformationActivity.Companion.start(anyScreen());
        next(InformationActivity.class).findViewById(R.id.tvSubject).performClick();
        SelectProjectActivity select = next(SelectProjectActivity.class);
        RecyclerView groups = select.findViewById(R.id.recyclerView);
        waitUntil("the projects", () -> groups.getChildCount() > 0);
        // Each group row holds its own nested list. The project is picked from the first group's
        // list.
        RecyclerView first = groups.getChildAt(0).findViewById(R.id.item_project_recycler_view);
        row(first, "临床执业医师").performClick();   // beside the user's own 护士执业资格 (3)
        select.findViewById(R.id.btnConfirm).performClick();
        waitUntil("the choice saved", select::isFinishing);
        // The server stores the chosen projects as an id list with the user's own project 3 kept,
        // and the app's copy matches.
        assertEquals("1,3", serverUser().get("majorId").getAsString());
        assertEquals("[1,3]", App.getInstance().getMajorIds());
        // The app's current project becomes the newly chosen 1.
        assertEquals(1, App.getInstance().getProjectId());
    }

    /** A class code scanned on My classes joins the class, which the list then shows. */
    @Test
    public void joinAClassByScanningItsCode() {
        logIn(USER);
        MyClassActivity.start(anyScreen());
        MyClassActivity classes = next(MyClassActivity.class);
        RecyclerView list = classes.findViewById(R.id.recyclerView);
        // The class the user already belongs to is listed before scanning.
        row(list, "2024护士资格精品班");
        classes.findViewById(R.id.btnScan).performClick();
        idle();
        Intent scan = shadowOf(classes).getNextStartedActivityForResult().intent;
        // My classes asks the scanner for a result with type 1.
        assertEquals(1, scan.getIntExtra("type", 0));
        // The scanner is built from the intent My classes asked for, plus the scan-text extra, so
        // it acts as if that code had just been scanned.
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, new Intent(scan)
                .putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "https://m.example/class?codeType=userClass&uniCode=CLS2024A"))
                .setup().get();
        waitUntil("the join", scanner::isFinishing);
        // Hands the scanner's result code and intent back to My classes as its activity result.
        shadowOf(classes).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitForToast("加入成功");
        // After the join the list shows the newly joined class beside the old one.
        row(list, "2024临床执医冲刺一班");
    }

    /** An unknown class code comes back with the server's message. */
    @Test
    public void unknownClassCodeIsRefused() {
        logIn(USER);
        // With an unknown code the scanner itself finishes with RESULT_FAIL and puts the server's
        // message under "msg".
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, new Intent(anyScreen(),
                ScanCodeActivity.class).putExtra("type", 1)
                .putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "https://m.example/class?codeType=userClass&uniCode=NOPE"))
                .setup().get();
        waitUntil("the refusal", scanner::isFinishing);
        assertEquals(ScanCodeActivity.RESULT_FAIL, shadowOf(scanner).getResultCode());
        assertEquals("班级不存在", shadowOf(scanner).getResultIntent().getStringExtra("msg"));
    }

    /** Study records list the courses studied with the time spent; a row opens the course. */
    @Test
    public void studyRecordsShowTheCoursesStudied() {
        logIn(USER);
        StudyRecordsActivity.start(anyScreen());
        StudyRecordsActivity records = next(StudyRecordsActivity.class);
        View course = row(records.findViewById(R.id.courseList), "基础护理学");
        // 1300 s plus 600 s is 1900 s, which is 31 min 40 s, shown as 00:31:40.
        assertTrue(texts(course).contains("学习时长：00:31:40"));   // 1300 s + 600 s of its sections
        // The question-bank part is empty for this user, so its empty-state text shows.
        assertTrue(texts(records).contains("暂无题库练习记录"));
        course.performClick();
        assertEquals("com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity", startedScreen());
    }

    /** The study statistics screen opens (it loads nothing). */
    @Test
    public void studyStatisticsScreenOpens() {
        // No log-in is needed, since the screen loads nothing.
        StudyStatisticsActivity.start(anyScreen());
        assertTrue(texts(next(StudyStatisticsActivity.class)).contains("学习统计"));
    }

    /** The collection screen lists the collected courses; a row opens the course. */
    @Test
    public void collectedCoursesAreListed() {
        logIn(USER);
        CollectionActivity.start(anyScreen());
        CollectionActivity collection = next(CollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        // The first lookup only waits for the list. The second opens a course from it.
        row(list, "护士资格考前直播");
        row(list, "基础护理学").performClick();
        assertEquals("com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity", startedScreen());
    }

    /** A system message is read in its dialog and leads to its course; a managed message is deleted. */
    @Test
    public void readAndDeleteMessages() {
        logIn(USER);
        MessageCenterActivity.start(anyScreen());
        MessageCenterActivity center = next(MessageCenterActivity.class);
        // Page type 1 holds the consult replies, and the reply is found there first.
        row(page(center, 1).findViewById(R.id.recycler_view), "您的咨询有新回复");
        ((ViewPager) center.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        RecyclerView notices = page(center, 2).findViewById(R.id.recycler_view);
        row(notices, "新课上线").performClick();
        idle();
        DialogFragment dialog = fragment(center, com.telnovel.ycme.ui.study.messagecenter.MessageDialogFragment.class);
        assertTrue(texts(dialog.requireView()).contains("《内科学精讲》已上线，首节免费试看。"));
        // The dialog's confirm button leads to the course the notice is about.
        dialog.requireView().findViewById(R.id.confirm).performClick();
        assertEquals("com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity", startedScreen());
        // Reading the notice sets its status on the server to 1, which arrives asynchronously.
        waitUntil("read on the server", () -> message("新课上线").get("status").getAsInt() == 1);

        // Manage mode shows the rows' check boxes and the page's delete button.
        center.findViewById(R.id.tvManage).performClick();
        idle();
        row(notices, "备考指南").findViewById(R.id.item_system_message_check_box).performClick();
        page(center, 2).findViewById(R.id.btnDelete).performClick();
        waitUntil("the row removed", () -> find(notices, "备考指南") == null);
        // The deleted message is gone from the server as well as from the list.
        assertEquals(null, message("备考指南"));
    }

    /** An opened push notification shows its message in the message centre. */
    @Test
    public void openedNotificationShowsItsMessage() {
        logIn(USER);
        server("__test/messages", "phone", USER);
        anyScreen();
        // The message id comes from the server so the notification points at a real message of
        // USER.
        int id = message("直播预告").get("id").getAsInt();
        openNotification("{\"msgId\":" + id + ",\"type\":1}");
        MessageCenterActivity center = next(MessageCenterActivity.class);
        // The message is shown in a fragment tagged "message" under one of the message centre's
        // pages.
        waitUntil("the message's dialog", () -> center.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag("message") != null));
        // A type of 1 in the extras opens the message centre on pager page 1.
        assertEquals(1, ((ViewPager) center.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Each push type opens its screen: 3 live course, 4 web page, 5 recorded course, 6 course pack, other: messages. */
    @Test
    public void pushTypesRouteToTheirScreens() {
        anyScreen();
        // Each case pairs notification extras with the class of the screen they should open. Types
        // not routed elsewhere, such as 2, go to the message centre.
        String[][] cases = {
                {"{\"type\":3,\"courseId\":105}", "com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity"},
                {"{\"type\":4,\"url\":\"https://www.example/notice\"}", "com.quavonex.common.ui.web.WebViewActivity"},
                {"{\"type\":5,\"courseId\":101}", "com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity"},
                {"{\"type\":6,\"courseId\":104}", "com.telnovel.ycme.ui.course.detail.pack.CoursePackageActivity"},
                {"{\"type\":2,\"msgId\":7}", MessageCenterActivity.class.getName()}};
        for (String[] c : cases) {
            openNotification(c[0]);
            // The extras serve as the failure message, so a wrong route names its case.
            assertEquals(c[0], c[1], startedScreen());
        }
    }

    private static void openNotification(String extras) {
        // Sends the JPush notification-opened broadcast with the app's category and the JSON
        // extras, then idles so the receiver's work runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("com.telnovel.ycme").putExtra("msgId", "1").putExtra("notificationTitle", "通知")
                .putExtra("notificationContent", "内容").putExtra("notificationExtras", extras));
        idle();
    }

    /** The user's message with the title, as the server holds it (null: none). */
    private static JsonObject message(String title) {
        // Looks through every message of USER on the server and returns the first with that exact
        // title, or null.
        for (var m : JsonParser.parseString(server("__test/messages", "phone", USER)).getAsJsonObject()
                .getAsJsonArray("data")) {
            if (title.equals(m.getAsJsonObject().get("title").getAsString())) return m.getAsJsonObject();
        }
        return null;
    }

    /** The FAQ shows; feedback with a photo is sent and read back under My feedback. */
    @Test
    public void sendFeedbackWithAPhotoAndReadItBack() {
        logIn(USER);
        FeedbackActivity.start(anyScreen());
        FeedbackActivity faq = next(FeedbackActivity.class);
        row(faq.findViewById(R.id.recyclerView), "积分有什么用？");
        faq.findViewById(R.id.tvFeedback).performClick();
        FeedbackIdeaActivity idea = next(FeedbackIdeaActivity.class);
        ((EditText) idea.findViewById(R.id.etContent)).setText("视频缓存后无法播放");
        ((EditText) idea.findViewById(R.id.etMobile)).setText(USER);
        RecyclerView photos = idea.findViewById(R.id.recyclerView);
        idle();
        // The first tile of the photo list is the add tile, which opens the photo-choice dialog.
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        pickPhoto(idea);
        idle();
        assertEquals(2, photos.getAdapter().getItemCount());   // the photo and the add tile
        idea.findViewById(R.id.btnSubmit).performClick();
        waitForToast("提交意见成功");
        assertTrue(idea.isFinishing());

        faq.findViewById(R.id.tvMyFeedback).performClick();
        MyFeedbackActivity mine = next(MyFeedbackActivity.class);
        View item = row(mine.findViewById(R.id.recyclerView), "视频缓存后无法播放");
        assertTrue(texts(item).contains("暂无官方回复"));
        RecyclerView pics = item.findViewById(R.id.recyclerView);
        idle();
        // My feedback shows the one attached photo, and tapping it opens the image preview.
        assertEquals(1, pics.getAdapter().getItemCount());
        pics.getChildAt(0).performClick();
        assertEquals("com.quavonex.common.ui.preview.ImagePreviewActivity", startedScreen());
    }

    /** Feedback with a malformed phone number is not sent. */
    @Test
    public void feedbackNeedsAValidPhone() {
        logIn(USER);
        FeedbackIdeaActivity.start(anyScreen());
        FeedbackIdeaActivity idea = next(FeedbackIdeaActivity.class);
        ((EditText) idea.findViewById(R.id.etContent)).setText("建议增加夜间模式");
        ((EditText) idea.findViewById(R.id.etMobile)).setText("12345");
        idea.findViewById(R.id.btnSubmit).performClick();
        idle();
        // The phone is rejected on the screen with this toast, and the screen stays open.
        assertEquals("手机号格式不对！请重写", ShadowToast.getTextOfLatestToast());
        assertFalse(idea.isFinishing());
    }

    /** A notification sent without extras opens the messages, as one without a type does. */
    @Test
    public void pushWithoutExtrasOpensTheMessages() {
        anyScreen();
        // An empty extras string takes the same route as extras without a type.
        openNotification("");
        assertEquals(MessageCenterActivity.class.getName(), startedScreen());
    }
}
