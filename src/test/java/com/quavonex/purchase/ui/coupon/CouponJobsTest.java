/*
 * Exercises the coupon screens: my coupons with its unused and used-or-expired tabs, the coupon
 * centre, a coupon's detail and give-away, the goods a coupon covers, and the coupon offer in a
 * course page's campaign fragment. Results are checked both on screen against seeded coupons and
 * through the purchase API's coupon list. The helpers find the list on the chosen pager tab and
 * the campaign fragment nested in the course page; CheckoutJobsTest is reused to reach a course
 * checkout.
 */
package com.quavonex.purchase.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.campaign.CampaignFragment;
import com.quavonex.purchase.ui.campaign.CouponBottomSheet;
import com.quavonex.purchase.ui.cart.CheckoutJobsTest;
import com.quavonex.purchase.ui.coupon.goods.CouponGoodsActivity;
import com.quavonex.purchase.ui.coupon.mine.MyCouponActivity;
import com.quavonex.purchase.ui.coupon.mine.MyCouponAdapter;
import com.quavonex.purchase.ui.coupon.mine.MyCouponFragment;
import com.quavonex.purchase.ui.settlement.CourseSettlementActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My coupons, the coupon centre, a coupon's detail (give away, goods), a course's coupons; expired ones. */
public class CouponJobsTest extends AppTestCase {

    /** My coupons (MineFragment's route), one of its two lists: 0 unused, 1 used or expired. */
    static RecyclerView myCoupons(MyCouponActivity mine, int tab) {
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Lets the pager settle on the chosen tab. The loop then takes the resumed
        // MyCouponFragment as the one showing that tab.
        idle();
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponFragment && f.isResumed()) return f.getView().findViewById(R.id.recycler_view);
        }
        // Fails the test when no coupon list fragment is resumed after switching tabs.
        throw new AssertionError("no coupon list on tab " + tab);
    }

    static MyCouponActivity openMyCoupons() {
        ARouter.getInstance().build("/purchase/myCoupon").navigation();
        return next(MyCouponActivity.class);
    }

    @Test
    public void couponClaimedInTheCentreShowsAmongMine() {
        logIn("13900000002");
        MyCouponActivity mine = openMyCoupons();
        RecyclerView unused = myCoupons(mine, 0);
        waitUntil("my coupons", () -> texts(unused).contains("无金额门槛"));
        // Before the claim, the user must not already hold the "满100可使用" coupon.
        assertTrue(!texts(unused).contains("满100可使用"));
        mine.findViewById(R.id.getCoupon).performClick();

        CouponCenterActivity centre = next(CouponCenterActivity.class);
        RecyclerView offers = centre.findViewById(R.id.recyclerView);
        waitUntil("the coupon centre", () -> texts(offers).contains("满100可使用"));
        // Claims from the first offer row. The row must then show "已领取", and my coupons must gain
        // the coupon.
        offers.getChildAt(0).findViewById(R.id.item_coupon_get).performClick();
        waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(offers.getChildAt(0)).contains("已领取"));
        // Checks the adapter's data instead of row views because the claimed coupon may sit below
        // the first rows and not be laid out.
        waitUntil("my coupons reloaded", () -> ((MyCouponAdapter) unused.getAdapter()).getData().stream()
                .anyMatch(c -> c.getTerms().equals("满100可使用")));                   // below the first, maybe off screen
    }

    @Test
    public void couponIsGivenAwayAndShowsItsGoods() {
        logIn("13900000002");
        RecyclerView unused = myCoupons(openMyCoupons(), 0);
        waitUntil("my coupons", () -> texts(unused).contains("无金额门槛"));
        // A row's use button opens the goods the coupon applies to; this coupon covers both seeded
        // courses.
        unused.getChildAt(0).findViewById(R.id.item_coupon_use).performClick();
        CouponGoodsActivity goods = next(CouponGoodsActivity.class);
        waitUntil("the coupon's goods", () -> texts(goods).contains("内科学精讲") && texts(goods).contains("外科学精讲"));

        // Clicking the row itself, rather than its use button, opens the coupon's detail. The
        // unused list is still reachable from the earlier screen.
        unused.getChildAt(0).performClick();
        CouponDetailActivity detail = next(CouponDetailActivity.class);
        assertEquals("立即使用", ((TextView) detail.findViewById(R.id.btnAction)).getText().toString());
        detail.findViewById(R.id.tvPresent).performClick();
        // The give-away dialog is reached through its input field's root view, because only the
        // latest dialog is known.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.input).getRootView();
        ((EditText) dialog.findViewById(R.id.input)).setText("13900000003");
        dialog.findViewById(R.id.confirm).performClick();
        idle();
        // After switching to the receiving user, exactly one unused coupon on page 1 shows the
        // gift arrived.
        logIn("13900000003");
        assertEquals(1, Network.getInstance().getPurchaseApi().getMyCouponList(0, 1, 20).blockingFirst().data.getList().size());
    }

    @Test
    public void expiredCouponIsRefused() {
        logIn("13900000002");
        RecyclerView used = myCoupons(openMyCoupons(), 1);
        waitUntil("my expired coupon", () -> texts(used).contains("已过期"));

        CheckoutJobsTest.openCourse(102).findViewById(R.id.tvPurchase).performClick();
        CourseSettlementActivity checkout = next(CourseSettlementActivity.class);
        waitUntil("the quote", () -> texts(checkout).contains("￥99"));
        // The expired coupon shown on tab 1 is not counted: the course checkout still offers only
        // one usable coupon.
        assertEquals("有1个可用优惠券", ((TextView) checkout.findViewById(R.id.tvCouponAmount)).getText().toString());
    }

    @Test
    public void courseCouponIsClaimedOnTheCoursePage() {
        logIn("13900000002");
        CourseDetailActivity page = CheckoutJobsTest.openCourse(101);
        // find returns null until the campaign fragment is attached, and its view appears after
        // that, so both are polled.
        waitUntil("the course's campaigns", () -> find(page) != null && find(page).getView() != null);
        waitUntil("the coupon offer", () -> withText(find(page).getView(), "领券") != null);
        // Course 101 carries only a coupon campaign, so no group-buy button is shown anywhere on
        // the page.
        assertNull(withText(page.getWindow().getDecorView(), "去参团"));           // no group buy on this course
        tapShown(find(page).getView(), "领券");
        idle();
        // The sheet is added to the campaign fragment's child manager under the tag "coupon".
        CouponBottomSheet sheet = (CouponBottomSheet) find(page).getChildFragmentManager().findFragmentByTag("coupon");
        RecyclerView offers = sheet.getView().findViewById(R.id.recyclerView);
        waitUntil("the course's coupons", () -> texts(offers).contains("满100可使用"));
        offers.getChildAt(0).findViewById(R.id.item_coupon_get).performClick();
        waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(offers).contains("已领取"));
        // The held coupon plus the one just claimed make two unused coupons.
        assertEquals(2, Network.getInstance().getPurchaseApi().getMyCouponList(0, 1, 20).blockingFirst().data.getList().size());
    }

    /**
     * Searches one level of child fragments under each top-level fragment and returns null when
     * the campaign fragment is not there yet, so callers can poll it.
     */
    static CampaignFragment find(CourseDetailActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Fragments not yet added are skipped, since asking one for its child fragment manager
            // before it is attached throws.
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (c instanceof CampaignFragment) return (CampaignFragment) c;
            }
        }
        return null;
    }

    @Test
    public void centreMarksOnlyTheCouponsTheUserHas() {
        logIn("13900000002");                                                // holds 无门槛5元 unused
        // Built and resumed directly through Robolectric instead of the route, so no other screen
        // is involved.
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        RecyclerView offers = centre.findViewById(R.id.recyclerView);
        waitUntil("the coupon centre", () -> texts(offers).contains("立即领取"));
        // withText yields the text view, and its parent is the row that holds the held-marker
        // view.
        View open = (View) withText(offers, "立即领取").getParent();
        assertEquals(View.GONE, open.findViewById(R.id.item_coupon_has_gotten).getVisibility());
        // Scrolling to position 2 brings the third offer, which the user already holds, into
        // layout so its row can be checked.
        offers.scrollToPosition(2);                                          // the third, held one
        waitUntil("the held coupon", () -> texts(offers).contains("已领取"));
        View had = (View) withText(offers, "已领取").getParent();
        assertEquals(View.VISIBLE, had.findViewById(R.id.item_coupon_has_gotten).getVisibility());
    }
}
