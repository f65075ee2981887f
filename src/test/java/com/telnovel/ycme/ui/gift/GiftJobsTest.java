/*
 * Walks the gift-pack screens reached from the main screen's fifth tab: the list of packs to claim
 * and received, a received pack's detail, and the course and practice screens its items open.
 * giftListFromTheMineTab logs in and reaches the list; receivedPack switches the list to its
 * second tab and opens the received pack. Rows are found with the local row helper, which only
 * matches shown direct children of a RecyclerView.
 */
package com.telnovel.ycme.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.telnovel.ycme.ui.gift.detail.GiftDetailActivity;
import com.telnovel.ycme.ui.gift.list.GiftListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Gift-pack jobs: my gift packs (to claim and received) and a received pack's courses. Seed: 13900000002
 * received pack 1 (执医备考礼包: the VOD course 内科学精讲 101 and a chapter practice); packs 2 and 3 are to claim.
 */
public class GiftJobsTest extends AppTestCase {

    /** The visible row of a gift list that shows the text. */
    private static View row(Activity a, String text) {
        // Waits first because rows may appear only after the list fills, then searches again to
        // return the view, since the wait's lambda yields only a boolean.
        waitUntil("a row with " + text, () -> find(a.getWindow().getDecorView(), text) != null);
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that cuts off any subtree that is not shown, so a row in a hidden list is
     * never matched.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Children are searched before the view itself, and only a RecyclerView's direct child
        // qualifies, so the result is the row and not the list or a container above it.
        return v.getParent() instanceof RecyclerView && texts(v).contains(text) ? v : null;
    }

    private static GiftListActivity giftListFromTheMineTab() {
        logIn("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Index 4 is the fifth tab, which holds the my-gifts row.
        tabs.selectTab(tabs.getTabAt(4));
        View myGifts = main.findViewById(R.id.tvMyGift);
        waitUntil("the my-gifts row", myGifts::isShown);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;   // the project choice
        myGifts.performClick();
        return next(GiftListActivity.class);
    }

    private static GiftDetailActivity receivedPack(GiftListActivity gifts) {
        TabLayout tabs = gifts.findViewById(R.id.tabLayout);
        // Index 1 is the received-packs tab.
        tabs.selectTab(tabs.getTabAt(1));
        row(gifts, "执医备考礼包").performClick();
        return next(GiftDetailActivity.class);
    }

    /** The packs to claim and the received ones with their time; claiming needs WeChat. */
    @Test
    public void giftPacksToClaimAndReceived() {
        GiftListActivity gifts = giftListFromTheMineTab();
        // Packs to claim are on the list's first tab, shown by default, each with a claim label.
        View toClaim = row(gifts, "直播课程礼包");
        assertTrue(texts(toClaim).contains("领取"));
        toClaim.performClick();
        // Checked right after the click with no wait, so the missing-WeChat toast is raised
        // synchronously on the tap.
        assertEquals("手机尚未安装微信,请先安装", ShadowToast.getTextOfLatestToast());   // the host has no WeChat

        TabLayout tabs = gifts.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(texts(row(gifts, "执医备考礼包")).contains("领取时间：2024-04-02 10:00:00"));
        // receivedPack selects the received tab again, which is already selected here, and opens
        // the pack.
        receivedPack(gifts);
    }

    /** A received pack shows its introduction and items; an item opens its course, another its practice. */
    @Test
    public void aReceivedPackOpensItsCourse() {
        GiftDetailActivity pack = receivedPack(giftListFromTheMineTab());
        // toString joins the texts into one string, so the introduction matches even inside a
        // longer piece of text.
        waitUntil("the introduction", () -> texts(pack).toString().contains("包含内科学精讲试听与呼吸系统章节练习。"));
        View course = row(pack, "内科学精讲");
        assertTrue(texts(course).contains("课程分类：课程"));
        course.performClick();
        // The course item sends its id as the "course_id" extra; a missing extra reads as the
        // default 0 and fails the check.
        assertEquals(101, next(CourseDetailActivity.class).getIntent().getIntExtra("course_id", 0));
        row(pack, "呼吸系统疾病章节练习").performClick();
        QuestionCatalogActivity practice = next(QuestionCatalogActivity.class);
        waitUntil("the chapter, shown in its open part", () -> texts(practice).contains("呼吸系统疾病"));
    }
}
