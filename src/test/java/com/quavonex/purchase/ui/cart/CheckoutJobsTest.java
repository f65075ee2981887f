/*
 * Drives the purchase flows end to end under Robolectric against a test server, using the
 * AppTestCase helpers (logIn, next, waitUntil, idle, server, texts). Each test logs in, goes from
 * a course page or the cart through a checkout screen to the payment screen, and compares the
 * prices shown with the orders the purchase API returns. The static helpers here (opening a
 * course, adding to the cart, picking a coupon, fetching orders) are also used by the coupon
 * tests. This file in turn calls OrderJobsTest's order-list helpers, so each helper's waits and
 * idles fix the order of steps its callers depend on.
 */
package com.quavonex.purchase.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.settlement.CartSettlementActivity;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;
import com.quavonex.purchase.ui.order.OrderItem;
import com.quavonex.purchase.ui.order.OrderJobsTest;
import com.quavonex.purchase.ui.settlement.CourseSettlementActivity;
import com.quavonex.purchase.ui.settlement.PointPurchaseActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;

import com.telnovel.ycme.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart and its checkout, one course's checkout, points-only purchase and payment. */
public class CheckoutJobsTest extends AppTestCase {

    /** A course's page once its buy buttons show. */
    public static CourseDetailActivity openCourse(int courseId) {
        ActivityJumpUtil.jumpToVodCourse(courseId);
        CourseDetailActivity page = next(CourseDetailActivity.class);
        View add = page.findViewById(R.id.tvAddToCart);
        // Callers click tvAddToCart or tvPurchase as soon as this returns, so waiting for the add
        // button to become visible keeps those clicks from landing on a page that has not yet
        // loaded the course.
        waitUntil("the course page's buttons", () -> add.getVisibility() == View.VISIBLE);
        return page;
    }

    /** Adds a course to the cart from its page, as the user does. */
    static void addToCart(int courseId) {
        openCourse(courseId).findViewById(R.id.tvAddToCart).performClick();
        // Runs pending main-thread work so the add-to-cart response is handled before the caller
        // adds another course or opens the cart.
        idle();
    }

    /** The coupon picker of a checkout screen, opened from its coupon field: picks its first usable coupon and confirms. */
    public static void pickFirstCoupon(androidx.fragment.app.FragmentActivity screen, String field) {
        // Taps the shown view whose text is the coupon field's label, for example "有1个可用优惠券". The
        // idle lets the picker dialog fragment attach before the fragment manager is searched.
        tapShown(screen.getWindow().getDecorView(), field);
        idle();
        CouponDialogFragment dialog = null;
        // If several CouponDialogFragments are present, the last one in the list is used.
        // Precondition: the tap must have shown one.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponDialogFragment) dialog = (CouponDialogFragment) f;
        }
        View root = dialog.getView();
        RecyclerView coupons = root.findViewById(R.id.recyclerView);
        // The list fills asynchronously. Clicking child 0 selects the first usable coupon; in the
        // seeded data that is the 5-off coupon.
        waitUntil("the usable coupons", () -> coupons.getChildCount() > 0);
        coupons.getChildAt(0).performClick();
        root.findViewById(R.id.btnConfirm).performClick();
        idle();
    }

    /**
     * Calls the API directly for page 1 (at most 20) of the user's orders of the given type,
     * blocking for the first emission. Callers treat entry 0 as the order they just made and pass
     * the type through unchanged (0, 1 or 4).
     */
    public static List<OrderItem> myOrders(int type) {
        return Network.getInstance().getPurchaseApi().getMyOrder(type, 1, 20).blockingFirst().data;
    }

    @Test
    public void cartCheckoutTakesTheCouponAndPointsOffAsTheServerComputesAndTheOrderIsCancelled() {
        logIn("13900000002");
        addToCart(101);
        addToCart(102);
        ARouter.getInstance().build("/purchase/shoppingCart").navigation();
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        waitUntil("the cart", () -> texts(cart).contains("内科学精讲") && texts(cart).contains("外科学精讲"));
        // Selecting all puts both courses in the total: 179 + 99 = 278.
        cart.findViewById(R.id.selectAll).performClick();
        TextView total = cart.findViewById(R.id.tvPrice);
        waitUntil("the cart's total", () -> "￥278".contentEquals(total.getText()));   // 179 (time-limited) + 99
        cart.findViewById(R.id.btnBuy).performClick();

        CartSettlementActivity checkout = next(CartSettlementActivity.class);
        TextView finalPrice = checkout.findViewById(R.id.tvFinalPrice);
        waitUntil("the checkout", () -> "￥278".contentEquals(finalPrice.getText()));
        pickFirstCoupon(checkout, "有1个可用优惠券");                                    // 5 off, no threshold
        // The coupon takes 5 off the 278 quote, leaving 273.
        waitUntil("the coupon applied", () -> "￥273".contentEquals(finalPrice.getText()));
        ((CompoundButton) checkout.findViewById(R.id.sbPointDeduction)).setChecked(true);
        // Points deduction is switched on before submitting, so the order goes in with it. The
        // payment screen then shows 273 - 12 = 261.
        checkout.findViewById(R.id.btnSubmitOrder).performClick();

        PaymentActivity pay = next(PaymentActivity.class);                            // 120 points pay 12
        assertEquals("￥261", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        // The order keeps both prices: 261 after the coupon and points, and 278 for the goods
        // before any discount.
        OrderItem order = myOrders(1).get(0);
        assertEquals(pay.getIntent().getStringExtra("order_no"), order.getNumber());
        assertEquals(261, order.getOrderPrice(), 0.001);
        assertEquals(278, order.getGoodsPrice(), 0.001);

        RecyclerView unpaid = OrderJobsTest.myOrdersTab(1);                           // my orders, unpaid
        waitUntil("the unpaid order", () -> texts(unpaid).contains("订单号：" + order.getNumber()));
        assertTrue(texts(unpaid).contains("订单未支付"));
        // Cancels from row 0, which relies on the new order being listed first among unpaid
        // orders.
        unpaid.getChildAt(0).findViewById(R.id.item_order_list_cancel_order).performClick();
        OrderJobsTest.confirm();
        // Queries type 0 here rather than the unpaid list, so the check is that the cancelled
        // order is gone from every state.
        waitUntil("the order cancelled", () -> myOrders(0).stream().noneMatch(o -> o.getNumber().equals(order.getNumber())));
    }

    @Test
    public void courseCheckoutWithPointsLeavesTheRestToPay() {
        logIn("13900000002");
        // tvPurchase skips the cart and checks out this one course.
        openCourse(102).findViewById(R.id.tvPurchase).performClick();
        CourseSettlementActivity checkout = next(CourseSettlementActivity.class);
        TextView finalPrice = checkout.findViewById(R.id.tvFinalPrice);
        waitUntil("the quote", () -> "￥99".contentEquals(finalPrice.getText()));
        ((CompoundButton) checkout.findViewById(R.id.switchButton)).setChecked(true);
        // Points are taken first here: 99 - 12 = 87.
        waitUntil("points taken off", () -> "￥87".contentEquals(finalPrice.getText()));
        pickFirstCoupon(checkout, "有1个可用优惠券");
        // The coupon comes off after the points, 87 - 5 = 82. This is the same 17 off as the cart
        // test, applied in the other order.
        waitUntil("the coupon taken off", () -> "￥82".contentEquals(finalPrice.getText()));
        checkout.findViewById(R.id.btnSettlement).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        assertEquals("￥82", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(82, myOrders(1).get(0).getOrderPrice(), 0.001);
    }

    @Test
    public void pointsOnlyPurchaseCompletes() {
        // Seeds 300 more points so the user holds 420, enough for the course's 390 points price.
        server("__test/addPoints", "phone", "13900000002", "points", "300");   // 420 points; the course takes 390
        logIn("13900000002");
        openCourse(107).findViewById(R.id.tvPurchase).performClick();
        PointPurchaseActivity checkout = next(PointPurchaseActivity.class);
        waitUntil("the points price", () -> texts(checkout).contains("390"));
        checkout.findViewById(R.id.btnSettlement).performClick();
        // The checkout finishing, with RESULT_OK and the success toast, is the sign that the
        // points-only purchase went through without a payment screen.
        waitUntil("the purchase", checkout::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // 420 - 390 leaves 30 points on the server's record of the user.
        assertTrue(server("__test/user", "phone", "13900000002").contains("\"points\":30"));
        RecyclerView paid = OrderJobsTest.myOrdersTab(2);                             // my orders, paid
        waitUntil("the paid order", () -> texts(paid).contains("交易成功") && texts(paid).contains("配套图书精讲"));
    }

    @Test
    public void wechatPayCompletesWhenTheProviderNotifies() {
        logIn("13900000002");
        openCourse(102).findViewById(R.id.tvPurchase).performClick();
        CourseSettlementActivity checkout = next(CourseSettlementActivity.class);
        waitUntil("the quote", () -> texts(checkout).contains("￥99"));
        checkout.findViewById(R.id.btnSettlement).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        ((CompoundButton) pay.findViewById(R.id.wechat)).setChecked(true);
        pay.findViewById(R.id.tvPay).performClick();
        idle();
        String tradeNo = pay.getIntent().getStringExtra("order_no");
        // Choosing WeChat and tapping pay does not pay the order by itself. It must still be the
        // first unpaid order with this trade number.
        assertTrue("WeChat cannot pay here: the order stays unpaid", myOrders(1).get(0).getNumber().equals(tradeNo));
        // The server marks the order paid, as the provider's notification would. The success
        // response handed to the app's pay callback is what lets the payment screen finish with
        // RESULT_OK.
        server("__test/payOrder", "tradeNo", tradeNo);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;                                  // WeChat calls the app's pay callback
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        waitUntil("the payment screen's result", pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(myOrders(4).get(0).hasPaid());
    }
}
