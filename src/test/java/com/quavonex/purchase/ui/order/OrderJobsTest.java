/*
 * Covers the order screens: the order list by payment state, an order's detail, cancelling, and
 * paying. Orders are created directly through the purchase API, then found and acted on through
 * the list and detail screens. Payment reuses GroupBuyJobsTest.payOn. The public helpers here,
 * opening the list on a tab and confirming the latest alert, are also used by the checkout tests.
 */
package com.quavonex.purchase.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.groupbuy.GroupBuyJobsTest;
import com.quavonex.purchase.ui.order.detail.OrderDetailActivity;
import com.quavonex.purchase.ui.order.list.OrderListActivity;
import com.quavonex.purchase.ui.order.list.OrderListFragment;
import com.telnovel.ycme.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders by payment state, an order's detail, paying and cancelling; a paid order offers no pay, a cancelled
 * one is not paid.
 */
public class OrderJobsTest extends AppTestCase {

    /** An unpaid order for course 102, as its checkout submits it. */
    static String unpaidOrder() {
        // Submits a 99.0 order for course 102 through the API, skipping the screens, and returns
        // its order number.
        return Network.getInstance().getPurchaseApi()
                .submitCourseOrder(1, 102, 0, "99.0", "99.0", null, "", 0, 0).blockingFirst().data.getOrderNo();
    }

    /** My orders (MineFragment's route) on a tab: 0 all, 1 unpaid, 2 paid. */
    public static RecyclerView myOrdersTab(int tab) {
        // Opens a new list screen on every call, so each returned list comes from a fresh load.
        ARouter.getInstance().build("/purchase/orderList").navigation();
        OrderListActivity orders = next(OrderListActivity.class);
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(tab);
        idle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.isResumed()) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no order list on tab " + tab);
    }

    public static void confirm() {
        idle();                                                              // the dialog's buttons get their listeners on show
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A second idle lets the confirmed action's request and reload finish before the caller
        // checks the result.
        idle();
    }

    @Test
    public void unpaidOrderIsListedByStateAndCancelledFromItsDetailAnotherPaidThere() {
        logIn("13900000002");
        String other = unpaidOrder();
        // The order made second is the one expected in row 0 once its number shows, so the list is
        // relied on to put the latest order first.
        String no = unpaidOrder();
        RecyclerView unpaid = myOrdersTab(1);
        waitUntil("the unpaid order", () -> texts(unpaid).contains("订单号：" + no));
        assertTrue(texts(unpaid).contains("订单未支付"));
        unpaid.getChildAt(0).performClick();

        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil("the order's detail", () -> texts(detail).contains("订单号：" + no));
        assertTrue(texts(detail).contains("外科学精讲"));
        detail.findViewById(R.id.btnCancelOrder).performClick();
        confirm();
        waitUntil("the detail closing", detail::isFinishing);
        // Cancelling from the detail closes it with RESULT_OK, and the order is then gone even
        // from the all-orders list.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(detail).getResultCode());
        assertTrue(Network.getInstance().getPurchaseApi().getMyOrder(0, 1, 20).blockingFirst().data.stream()
                .noneMatch(o -> o.getNumber().equals(no)));

        // A fresh unpaid list now leads with the other order.
        RecyclerView left = myOrdersTab(1);
        waitUntil("the other unpaid order", () -> texts(left).contains("订单号：" + other));
        left.getChildAt(0).performClick();
        OrderDetailActivity payable = next(OrderDetailActivity.class);
        waitUntil("its pay button", () -> payable.findViewById(R.id.btnPay).isShown());
        payable.findViewById(R.id.btnPay).performClick();
        // payOn forwards the payment result to the detail, which reloads as paid and hides its pay
        // button.
        GroupBuyJobsTest.payOn(next(PaymentActivity.class), payable);
        waitUntil("the paid order reloaded", () -> texts(payable).contains("交易成功"));
        assertFalse(payable.findViewById(R.id.btnPay).isShown());
        assertTrue(texts(payable).toString(), texts(payable).stream().anyMatch(t -> t.startsWith("支付时间：")));
    }

    @Test
    public void cancelledOrderCanNoLongerBePaid() {
        logIn("13900000002");
        String no = unpaidOrder();
        RecyclerView all = myOrdersTab(0);
        waitUntil("the unpaid order", () -> texts(all).contains("订单号：" + no));
        // Paying from a row opens the payment screen for that row's order.
        all.getChildAt(0).findViewById(R.id.item_order_list_pay).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        assertEquals(no, pay.getIntent().getStringExtra("order_no"));

        // The order is cancelled from the list while its payment screen is still open behind it.
        all.getChildAt(0).findViewById(R.id.item_order_list_cancel_order).performClick();
        confirm();
        waitUntil("the row gone", () -> !texts(all).contains("订单号：" + no));
        ((CompoundButton) pay.findViewById(R.id.wechat)).setChecked(true);
        pay.findViewById(R.id.tvPay).performClick();
        // Paying the cancelled order is refused with a toast, and the payment screen stays open.
        waitUntil("the refusal", () -> "订单已取消，无法支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}
