/*
 * Robolectric tests of buying a VIP membership. One test follows a user from the benefits screen
 * through choosing a membership type and paying by WeChat to the member's screen, checking prices
 * and the server's user record along the way. The other taps pay when nothing has loaded. Each
 * screen opened by a tap is picked up with next(), and the payment result is passed back by hand.
 */
package com.telnovel.ycme.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.R;
import com.telnovel.ycme.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Opening a VIP membership. Nothing in this version starts the VIP screen, so the test starts it as the
 * host would. Seed: 13900000002 is no member and holds 120 points (10 to the yuan, at most half a price).
 */
public class VipJobsTest extends AppTestCase {

    /**
     * Throws a ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Benefits, a membership type paid partly with points, payment, and the member's screen after. */
    @Test
    public void openVipAndPayForIt() {
        logIn("13900000002");
        // OpenVipActivity.start needs an activity to launch from, so a bare Activity is built, and
        // next() then takes the screen it started.
        OpenVipActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        OpenVipActivity open = next(OpenVipActivity.class);
        waitUntil("the benefits", () -> texts(open).contains("课程折扣"));
        assertTrue(texts(open).contains("张同学"));
        assertTrue(texts(open).contains("开通会员享专属权益"));

        open.findViewById(R.id.btnOpenVip).performClick();
        PayVipActivity choose = next(PayVipActivity.class);
        RecyclerView types = choose.findViewById(R.id.recyclerView);
        waitUntil("the membership types", () -> texts(types).contains("年卡"));
        // 120 points are 12 yuan, below the cap of half of 30 (15), so 30 - 12 = 18.
        assertEquals("18", text(choose, R.id.tvFinalPrice));          // 月卡 30 less 120 points
        for (int i = 0; i < types.getChildCount(); i++) {
            if (texts(types.getChildAt(i)).contains("年卡")) types.getChildAt(i).performClick();
        }
        // The prices change only once the year card is picked, so the final price is read after
        // the item price shows 268.
        waitUntil("the year's price", () -> "268".equals(text(choose, R.id.tvItemPrice)));
        // Half of 268 is 134, so all 12 yuan of points apply: 268 - 12 = 256.
        assertEquals("256", text(choose, R.id.tvFinalPrice));
        // Only the year card's row may have its checkbox selected, so picking one type must
        // deselect the others.
        for (int i = 0; i < types.getChildCount(); i++) {
            assertEquals(texts(types.getChildAt(i)).contains("年卡"),
                    types.getChildAt(i).findViewById(R.id.item_vip_type_cb).isSelected());
        }
        assertTrue(text(choose, R.id.tvDeduction).contains("120"));

        choose.findViewById(R.id.btnPay).performClick();
        PaymentActivity pay = next(PaymentActivity.class);
        assertEquals("￥256", text(pay, R.id.tvPrice));
        // The test server is told that this order number is paid, and then a successful PayResp is
        // delivered through WXPayEntryActivity as the WeChat SDK would deliver it.
        server("__test/payOrder", "tradeNo", pay.getIntent().getStringExtra("order_no"));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        waitUntil("the payment screen's result", pay::isFinishing);
        // Robolectric does not pass the payment screen's result back by itself; handing it over is
        // what lets PayVipActivity finish.
        shadowOf(choose).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
        assertTrue(choose.isFinishing());

        JsonObject user = JsonParser.parseString(server("__test/user", "phone", "13900000002"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, user.get("isVip").getAsInt());
        // All 120 points went to the deduction.
        assertEquals(0, user.get("points").getAsInt());
        OpenVipActivity.start(open);
        OpenVipActivity member = next(OpenVipActivity.class);
        waitUntil("the member's screen", () -> texts(member).contains("课程折扣"));
        // For a member the VIP description must not be visible.
        assertFalse(member.findViewById(R.id.tvVipDescription).getVisibility() == View.VISIBLE);
    }

    /** Pay tapped when the membership types failed to load (no user logged in) does nothing. */
    @Test
    public void payTappedWhenTheTypesFailedToLoad() {
        PayVipActivity choose = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        // Lets the failed request for the membership types settle before pay is tapped.
        idle();
        choose.findViewById(R.id.btnPay).performClick();
        // The screen staying open shows that the tap was ignored.
        assertFalse(choose.isFinishing());
    }
}
