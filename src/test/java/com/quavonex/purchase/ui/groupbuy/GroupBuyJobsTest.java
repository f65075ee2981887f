/*
 * Walks the group-buy flows on live course 106: starting a group and paying for it, joining
 * another user's open group, and opening a group that does not exist. Payment is completed without
 * a real provider: the test server marks the order paid, and a success response is handed to the
 * app's WeChat pay callback. The result is then forwarded to the screen that started payment.
 * OrderJobsTest reuses that payment helper, and the fragment search here finds campaign sheets
 * nested at any depth.
 */
package com.quavonex.purchase.ui.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.campaign.CampaignFragment;
import com.quavonex.purchase.ui.campaign.InitiateGroupBuyBottomSheet;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;
import com.quavonex.purchase.ui.groupbuy.init.InitiateGroupBuyActivity;
import com.quavonex.purchase.ui.groupbuy.init.InitiateSuccessActivity;
import com.quavonex.purchase.ui.groupbuy.join.JoinGroupBuyActivity;
import com.quavonex.purchase.ui.groupbuy.list.GroupListActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity;
import com.telnovel.ycme.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** On a course with a group-buy campaign (106: 2 people at 49, 3 at 39): start, join, share. */
public class GroupBuyJobsTest extends AppTestCase {

    /**
     * Depth-first search across a fragment manager and every added fragment's child manager;
     * returns the first instance of the type, or null. The null lets callers poll until the
     * fragment appears.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Fragments not yet added are skipped, since their child manager is not available
            // before attachment.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The course page once its campaigns show. */
    static LiveCourseActivity openCourse() {
        ActivityJumpUtil.jumpToLiveCourse(106);
        LiveCourseActivity page = next(LiveCourseActivity.class);
        // Waits for both the campaign fragment and the start-group button, which the course page
        // shows only once its campaign data has loaded.
        waitUntil("the course's campaigns", () -> find(page.getSupportFragmentManager(), CampaignFragment.class) != null
                && page.findViewById(R.id.initiateGroupBuy).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Pays an order on the payment screen: the provider's notify, then WeChat's call to the app. */
    public static void payOn(PaymentActivity pay, Activity caller) {
        // The server must mark the order paid before the callback fires, so that whatever the app
        // reloads afterwards already sees it paid.
        server("__test/payOrder", "tradeNo", pay.getIntent().getStringExtra("order_no"));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        waitUntil("the payment screen's result", pay::isFinishing);
        // Robolectric does not deliver activity results on its own. This hands the payment
        // screen's result code to the caller so its result handling runs.
        shadowOf(caller).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
    }

    @Test
    public void groupBuyIsStartedPaidAndShared() {
        logIn("13900000002");
        LiveCourseActivity page = openCourse();
        page.findViewById(R.id.initiateGroupBuy).performClick();
        idle();
        find(page.getSupportFragmentManager(), InitiateGroupBuyBottomSheet.class).getView()
                .findViewById(R.id.btnInitiate).performClick();

        InitiateGroupBuyActivity order = next(InitiateGroupBuyActivity.class);
        TextView finalPrice = order.findViewById(R.id.tvFinalPrice);
        // The leader pays the 2-person price of 49; the checkout shows it without a currency sign,
        // while the payment screen shows "￥49".
        waitUntil("the group price", () -> "49".contentEquals(finalPrice.getText()));
        order.findViewById(R.id.btnSettlement).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        assertEquals("￥49", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        payOn(pay, order);

        next(InitiateSuccessActivity.class).findViewById(R.id.btn).performClick();
        GroupBuyDetailActivity detail = next(GroupBuyDetailActivity.class);
        waitUntil("the group", () -> texts(detail).contains("邀请好友参与拼团"));
        // A fresh group holds only its leader, "1人".
        assertTrue(texts(detail).contains("1人"));
        detail.findViewById(R.id.btnAction).performClick();
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void groupBuyIsJoinedFromTheCoursesOpenGroups() {
        logIn("13900000002");
        // One user submits and pays a group order through the API, arguments passed as they stand,
        // so that an open group exists for the second user to join.
        String leader = Network.getInstance().getPurchaseApi().submitGroupBuyOrder(11, 106, 0, "49", "59", 0, null,
                "2", 0, 0, 2, 0).blockingFirst().data.getOrderNo();
        server("__test/payOrder", "tradeNo", leader);

        logIn("13900000003");
        LiveCourseActivity page = openCourse();
        assertTrue(texts(page).contains("张同学"));
        tapShown(page.getWindow().getDecorView(), "查看全部拼团");                         // the open groups
        GroupListActivity groups = next(GroupListActivity.class);
        RecyclerView open = groups.findViewById(R.id.recyclerView);
        // A 2-person group with one member is still "还差1人", one short.
        waitUntil("the open groups", () -> texts(open).contains("还差1人"));
        open.getChildAt(0).findViewById(R.id.item_group_join).performClick();
        GroupBuyDetailActivity detail = next(GroupBuyDetailActivity.class);
        waitUntil("the group", () -> texts(detail).contains("一键参团"));
        detail.findViewById(R.id.btnAction).performClick();

        JoinGroupBuyActivity join = next(JoinGroupBuyActivity.class);
        TextView finalPrice = join.findViewById(R.id.tvFinalPrice);
        waitUntil("the group price", () -> "49".contentEquals(finalPrice.getText()));
        join.findViewById(R.id.btnSettlement).performClick();
        payOn(next(PaymentActivity.class), join);
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        // The join screen's OK is forwarded to the group detail, which then shows the group as
        // filled and offers the course.
        shadowOf(detail).receiveResult(join.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the group filled", () -> detail.findViewById(R.id.tvGroupSuccess).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnCheckCourse).getVisibility());
    }

    @Test
    public void goneGroupsDetailIgnoresItsButtons() {
        logIn("13900000003");
        GroupBuyDetailActivity detail = Robolectric.buildActivity(GroupBuyDetailActivity.class,
                new Intent().putExtra("group_id", 999)).setup().get();               // no such group (any more)
        waitUntil("the refusal", () -> "拼团不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btnAction).performClick();
        detail.findViewById(R.id.btnCheckCourse).performClick();
        // Neither button starts any activity once the group is refused.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
