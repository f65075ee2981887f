/*
 * Robolectric tests that open the VOD course detail, its landscape variant and the course package
 * screens against the test server, after logging a test phone in. Each test starts a screen
 * through open(), or builds the Intent itself when it needs more extras. It then polls with
 * waitUntil, because catalogues, comments and toasts arrive asynchronously. row() turns a label
 * into the list item to tap, and startedBy() captures the Intent a tap asks the app to start.
 * Tests that open a screen a second time check state the server kept between visits, such as the
 * playback position and the favourite.
 */
package com.telnovel.ycme.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.quavonex.chat.ui.custom.CustomServiceBridgeActivity;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;
import com.quavonex.purchase.ui.settlement.CourseSettlementActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageActivity;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageLandActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailLandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** VOD course detail, comments, package detail, bottom bar. */
@Config(qualifiers = "w360dp-h800dp")
public class CourseJobsTest extends AppTestCase {

    /** Starts a course screen with the Intent that ActivityJumpUtil's jumpTo… methods build. */
    public static <T extends Activity> T open(Class<T> screen, String key, int id) {
        // The extra key comes from the caller: VOD detail screens read "course_id", while package
        // screens read "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        View v = withText(root, text);
        // The failure message lists every text found under root, so a wrong or not-yet-loaded
        // label shows what the screen held instead.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop climbs until the parent is a RecyclerView, so the result is the whole item view
        // rather than the inner text view, and performClick reaches the item's own click handling.
        // If the text sits in no RecyclerView, the climb reaches the decor view, whose parent is
        // not a View, and the cast throws.
        return v;
    }

    /** Taps the view and returns the screen the app then asks to start (ARouter starts it from its pool thread). */
    public static Intent startedBy(View tapped) {
        // Starts recorded earlier, for example during screen setup, are cleared, so the Intent
        // returned can only come from this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapped.performClick();
        // A one-element array lets the lambda store the Intent it polls, because a lambda cannot
        // assign a local variable.
        Intent[] out = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so this condition both detects and
        // captures the start. Polling stops at the first non-null result.
        waitUntil("a started screen", () -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }

    /**
     * Depth-first, pre-order search that can match the root itself. It returns the first view of
     * the type, or null when the tree has none.
     */
    public static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean playing(Activity a) {
        // Every test screen is expected to hold a player view; if find returns null, this call
        // throws instead of reporting false.
        return find(a.getWindow().getDecorView(), AliyunVodPlayerView.class).isPlaying();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void playsFreeSectionOfVodCourse() {
        logIn("13900000002");
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        // The catalogue loads asynchronously, so the test waits for the section title before
        // reading texts or tapping.
        waitUntil("catalogue", () -> withText(a.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        assertTrue(texts(a).contains("免费试看"));
        row(a.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        waitUntil("free section playing", () -> playing(a));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void padPlaysFreeSectionInLandDetail() {
        logIn("13900000002");
        CourseDetailLandActivity a = open(CourseDetailLandActivity.class, "course_id", 101);
        waitUntil("catalogue", () -> withText(a.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        row(a.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        waitUntil("free section playing", () -> playing(a));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void padListsPackageCoursesInLandDetail() {
        logIn("13900000002");
        // Package screens take their id under "id", not "course_id".
        CoursePackageLandActivity a = open(CoursePackageLandActivity.class, "id", 104);
        waitUntil("course list", () -> withText(a.getWindow().getDecorView(), "外科学精讲") != null);
        assertTrue(texts(a).contains("点播课程"));
    }

    /** An introduction that fails to load, as for a course taken off, ends the loading and says why. */
    @Test
    public void introductionThatFailsEndsTheLoadingAndSaysWhy() {
        logIn("13900000002");
        // Course id 99999 is one the test server does not know, so the introduction request fails.
        open(CourseDetailActivity.class, "course_id", 99999);
        // The literal comes first in equals, so the poll stays false without throwing while no
        // toast has been shown yet.
        waitUntil("the reason", () -> "课程不存在".equals(toast()));
        // Every dialog that was shown, including the loading one, must be closed by the time the
        // reason appears.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void lockedSectionAsksToBuyInsteadOfPlaying() {
        logIn("13900000002");
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        waitUntil("catalogue", () -> withText(a.getWindow().getDecorView(), "支气管哮喘") != null);
        // Tapping a locked section must start the settlement screen and show the no-permission
        // toast, without starting playback.
        Intent buy = startedBy(row(a.getWindow().getDecorView(), "支气管哮喘"));
        assertEquals("该视频无权限观看,请先购买", toast());
        assertEquals(CourseSettlementActivity.class.getName(), buy.getComponent().getClassName());
        // The default of 0 makes the check fail if the extra is missing, rather than passing by
        // accident.
        assertEquals(3, buy.getIntExtra("buy_type", 0));
        assertFalse(playing(a));
    }

    @Test
    public void progressIsUploadedOnLeaving() {
        logIn("13900000002");
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        waitUntil("catalogue", () -> withText(a.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        row(a.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        waitUntil("playing", () -> playing(a));
        // Advancing the main looper clock by 30 seconds lets playback reach 0:30. The resume toast
        // on the second visit expects exactly "00:30".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        a.findViewById(R.id.arrowBack).performClick();
        // The screen finishes only after the back tap, so waiting for isFinishing covers the
        // upload that runs before leaving.
        waitUntil("upload, then leave", a::isFinishing);
        // the server keeps the position: the next visit resumes there
        CourseDetailActivity again = open(CourseDetailActivity.class, "course_id", 101);
        waitUntil("catalogue", () -> withText(again.getWindow().getDecorView(), "慢性阻塞性肺疾病") != null);
        row(again.getWindow().getDecorView(), "慢性阻塞性肺疾病").performClick();
        waitUntil("resumed", () -> "您上次观看到视频00:30".equals(toast()));
    }

    @Test
    public void postsCommentOnOwnedCourse() {
        // The server marks course 101 as owned by this phone before log-in, so the comment input
        // is enabled for a buyer.
        server("__test/ownCourse", "phone", "13900000002", "courseId", "101");
        logIn("13900000002");
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 of the ViewPager is the comment tab, and its welcome text shows once the comments
        // have loaded.
        waitUntil("comments", () -> texts(a).contains("欢迎大家在评论区提问，我会定期回复。"));
        EditText input = a.findViewById(R.id.etInput);
        waitUntil("input enabled for a buyer", input::isEnabled);
        input.setText("第三节讲得很透彻");
        a.findViewById(R.id.tvSend).performClick();
        waitUntil("new comment listed", () -> texts(a).contains("第三节讲得很透彻"));
        // After a successful send the input is emptied.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void commentNeedsPurchase() {
        logIn("13900000002");
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        EditText input = a.findViewById(R.id.etInput);
        // contentEquals is used because the hint is a CharSequence that may not be a String.
        waitUntil("bottom bar", () -> "未购买课程，不能评论".contentEquals(input.getHint()));
        assertFalse(input.isEnabled());
        assertFalse(a.findViewById(R.id.tvSend).isEnabled());
    }

    @Test
    public void bottomBarFavouritesAddsToCartAndOpensCartAndConsult() {
        logIn("13900000002");
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 101);
        waitUntil("bottom bar", () -> texts(a).contains("立即购买"));
        a.findViewById(R.id.tvCollect).performClick();
        // The favourite state is read from the selected flag of the collect button.
        waitUntil("favourite", () -> a.findViewById(R.id.tvCollect).isSelected());
        a.findViewById(R.id.tvAddToCart).performClick();
        waitUntil("cart", () -> "课程已加入购物车".equals(toast()));
        // Each startedBy call clears earlier starts, so the cart and consult taps are checked
        // independently.
        assertEquals(ShoppingCartActivity.class.getName(),
                startedBy(a.findViewById(R.id.tvShoppingCart)).getComponent().getClassName());
        assertEquals(CustomServiceBridgeActivity.class.getName(),
                startedBy(a.findViewById(R.id.tvConsult)).getComponent().getClassName());
        // the favourite is the server's: a new visit shows it
        CourseDetailActivity again = open(CourseDetailActivity.class, "course_id", 101);
        // A new screen instance has only the server's data, so the button being selected proves
        // the favourite was stored there.
        waitUntil("favourite kept", () -> again.findViewById(R.id.tvCollect).isSelected());
    }

    @Test
    public void packageListsItsCoursesAndOpensOne() {
        logIn("13900000002");
        // The Intent is built here because this screen also takes a title extra, which open()
        // cannot add.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePackageActivity.class)
                .putExtra("id", 104).putExtra("title", "临床执医全程班");
        CoursePackageActivity a = Robolectric.buildActivity(CoursePackageActivity.class, intent).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the ViewPager is the course list tab of the package.
        waitUntil("course tab", () -> withText(a.getWindow().getDecorView(), "外科学精讲") != null);
        assertTrue(texts(a).contains("点播课程"));
        Intent vod = startedBy(row(a.getWindow().getDecorView(), "外科学精讲"));
        assertEquals(CourseDetailActivity.class.getName(), vod.getComponent().getClassName());
        // The tapped row in package 104 opens VOD detail with that course's id, 102, under
        // "course_id".
        assertEquals(102, vod.getIntExtra("course_id", 0));
    }
}
