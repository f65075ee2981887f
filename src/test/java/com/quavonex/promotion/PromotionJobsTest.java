/*
 * Drives the promotion module end to end under Robolectric. A test logs in, reaches the promotion
 * centre through the same jump the app uses, and follows the links from there, while the server
 * helper's __test endpoints set and read the user's balance directly. withdrawForm sets the
 * balance before the centre loads, so each withdrawal test starts from a known figure, and
 * serverBalance reads back what the server kept. Text and toast checks poll through waitUntil
 * because every screen fills from network replies.
 */
package com.quavonex.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quavonex.promotion.ui.InviteActivity;
import com.quavonex.promotion.ui.PromotionActivity;
import com.quavonex.promotion.ui.PromotionRulesActivity;
import com.quavonex.promotion.ui.earnings.EarningsRecordsActivity;
import com.quavonex.promotion.ui.promotion.PromotionRecordsActivity;
import com.quavonex.promotion.ui.withdraw.WithdrawActivity;
import com.quavonex.promotion.ui.withdraw.WithdrawRecordsActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.ActivityJumpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/**
 * Promotion jobs: the promotion centre (earnings, rules, people promoted, earnings records), the invite
 * poster with its QR code, and withdrawals (within the balance, and refused above it). Seed: 13900000002 brought
 * in 13900000003, whose purchase paid a 14.9 rebate; the balance is 4.9 after a paid withdrawal of 10, and
 * withdrawals start at 10.
 */
public class PromotionJobsTest extends AppTestCase {

    /**
     * The seeded promoter. Both logIn and the __test balance calls are keyed on this phone number.
     */
    private static final String USER = "13900000002";

    /**
     * Polls until the latest toast equals the text exactly, since toasts follow network replies.
     */
    private static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitForText(Activity a, String text) {
        waitUntil(text, () -> texts(a).contains(text));
    }

    /**
     * Asks the test endpoint for the user and reads data.balance as a double. Callers compare it
     * with a 0.001 tolerance.
     */
    private static double serverBalance() {
        return JsonParser.parseString(server("__test/user", "phone", USER)).getAsJsonObject()
                .getAsJsonObject("data").get("balance").getAsDouble();
    }

    /** The promotion centre, opened as the Mine tab's entry opens it. */
    private static PromotionActivity promotionCentre() {
        logIn(USER);
        // Opens the centre through the app's jump helper rather than building it. It waits until
        // the amount view holds text, so callers get a loaded screen.
        ActivityJumpUtil.jumpToPromotion();
        PromotionActivity centre = next(PromotionActivity.class);
        TextView amount = centre.findViewById(R.id.tvAmount);
        waitUntil("the balance", () -> amount.length() > 0);
        return centre;
    }

    /** The withdrawal form with the balance the rebates made, from the promotion centre. */
    private static WithdrawActivity withdrawForm(double balance) {
        // The balance is written to the server before the centre loads, so the centre and the form
        // both show this value.
        server("__test/balance", "phone", USER, "balance", String.valueOf(balance));
        PromotionActivity centre = promotionCentre();
        centre.findViewById(R.id.btnWithdraw).performClick();
        WithdrawActivity form = next(WithdrawActivity.class);
        TextView shown = form.findViewById(R.id.tvBalance);
        waitUntil("the balance", () -> shown.length() > 0);
        return form;
    }

    /**
     * Fills all three fields, then idles so the form's input checks run before the test reads the
     * button state.
     */
    private static void fill(WithdrawActivity form, String amount) {
        ((EditText) form.findViewById(R.id.etAmount)).setText(amount);
        ((EditText) form.findViewById(R.id.etAccount)).setText("zhang@example.com");
        ((EditText) form.findViewById(R.id.etName)).setText("张同学");
        idle();
    }

    /** The Mine tab's entry opens the centre; rules, promoted people and earnings records open from it. */
    @Test
    public void promotionCentreShowsEarningsRulesPeopleAndRecords() {
        logIn(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Index 4 is the Mine tab, which holds the promotion entry.
        tabs.selectTab(tabs.getTabAt(4));
        View entry = main.findViewById(R.id.tvMyPromotion);
        waitUntil("the promotion entry", () -> entry.isShown());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;   // the project choice
        entry.performClick();
        PromotionActivity centre = next(PromotionActivity.class);
        // 4.9 is the seeded balance: the 14.9 rebate minus the 10 already paid out.
        waitForText(centre, "4.9");

        centre.findViewById(R.id.tvRule).performClick();
        PromotionRulesActivity rules = next(PromotionRulesActivity.class);
        waitUntil("the rules", () -> ((TextView) rules.findViewById(R.id.tvContent)).getText().toString()
                .contains("直推用户每笔实付订单返利10%"));

        centre.findViewById(R.id.tvPromotionRecords).performClick();
        PromotionRecordsActivity people = next(PromotionRecordsActivity.class);
        waitForText(people, "13900000003");
        // Exactly one person was promoted directly.
        assertEquals("1", ((TextView) people.findViewById(R.id.tvPromotionCount)).getText().toString());
        RecyclerView direct = people.findViewById(R.id.recyclerView);
        direct.getChildAt(0).performClick();                       // the people 13900000003 brought in
        PromotionRecordsActivity indirect = next(PromotionRecordsActivity.class);
        assertEquals("13900000003", indirect.getIntent().getStringExtra("mobile"));
        // The second-level list is opened with that person's number as the "mobile" extra, and
        // shows a count of 0 because they brought in nobody.
        waitForText(indirect, "0");

        centre.findViewById(R.id.tvEarningsRecords).performClick();
        EarningsRecordsActivity earnings = next(EarningsRecordsActivity.class);
        waitForText(earnings, "刘护士购买「基础护理学」");
        // The record shows the rebate twice: as the plain amount and as a signed credit.
        assertTrue(texts(earnings).contains("14.9"));
        assertTrue(texts(earnings).contains("+14.9"));
    }

    /** The invite poster shows the code and link, its QR code reads as the link; copy and share. */
    @Test
    public void invitePosterCarriesTheLinkInItsQrCode() throws Exception {
        promotionCentre().findViewById(R.id.tvInvite).performClick();
        InviteActivity invite = next(InviteActivity.class);
        // The link is built from the test server's base URL, so it changes with the server's port;
        // S0002 is the user's invite code.
        String link = baseUrl() + "invite?code=S0002";
        waitForText(invite, link);
        assertTrue(texts(invite).contains("S0002"));
        assertTrue(texts(invite).contains("张同学"));

        // Copies the QR drawable's ARGB pixels into an int array, the form RGBLuminanceSource
        // reads.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // the bitmap holds the code alone: read as such, every server port's link decodes (a search for it misses some)
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        invite.findViewById(R.id.tvCopyLink).performClick();
        waitForToast("推广链接已复制到剪切板");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put the exact link into the clipboard's first item.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Robolectric's Bitmap.createBitmap(src) hands back the poster's drawing cache itself, which the view
        // recycles when the snapshot turns its cache off again; a cache left on stays (a device copies it)
        invite.findViewById(R.id.posterLayout).setDrawingCacheEnabled(true);
        invite.findViewById(R.id.tvShare).performClick();
        idle();
        // Sharing writes the poster snapshot as a JPEG under the app's external pictures dir, then
        // opens the share dialog.
        assertTrue(new File(invite.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_snapshot.jpg").length() > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivWeiChat).isShown());   // WeChat, Moments, QQ
    }

    /** The description opens as a dialog; a withdrawal within the balance is submitted and listed. */
    @Test
    public void withdrawWithinTheBalance() {
        // A balance of 50 leaves room for a withdrawal of 20.
        WithdrawActivity form = withdrawForm(50);
        assertEquals("50", ((TextView) form.findViewById(R.id.tvBalance)).getText().toString());
        form.findViewById(R.id.tvWithdrawDesc).performClick();
        idle();
        // The description dialog is held under fragment tag "des". Its confirm button closes it
        // before the form is used.
        DialogFragment description = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("des");
        waitUntil("the description", () -> texts(description.requireView()).toString().contains("单次提现金额不低于10元"));
        description.requireView().findViewById(R.id.tvConfirm).performClick();
        idle();

        fill(form, "20");
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
        form.findViewById(R.id.btnSubmit).performClick();
        waitForToast("提交成功,请等待审核");
        WithdrawRecordsActivity records = next(WithdrawRecordsActivity.class);
        waitForText(records, "支付宝提现20元");
        assertTrue(texts(records).contains("审核中"));
        assertTrue(texts(records).contains("已到账"));   // the earlier, paid one
        // 50 minus the pending 20 leaves 30, so the server takes the amount off at submission,
        // while the withdrawal still awaits review.
        assertEquals(30, serverBalance(), 0.001);
    }

    /** A balance below the lowest withdrawal locks the form. */
    @Test
    public void balanceBelowTheLowestWithdrawalLocksTheForm() {
        WithdrawActivity form = withdrawForm(4.9);
        // At 4.9, below the minimum of 10, the form shows the notice and disables both the amount
        // and the submit button.
        waitForText(form, "*余额不足10元，暂不可提现");
        assertFalse(form.findViewById(R.id.etAmount).isEnabled());
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());
    }

    /** More than the balance is refused by the form, and by the server when the balance fell meanwhile. */
    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        WithdrawActivity form = withdrawForm(50);
        fill(form, "60");
        // 60 is above the 50 the form loaded, so the form itself rejects it.
        assertTrue(texts(form).contains("*提现金额不可大于50元"));
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());

        server("__test/balance", "phone", USER, "balance", "15");   // spent elsewhere since the form loaded
        // 20 passes the form's check against the 50 it loaded, but the server now holds only 15.
        // It refuses with a toast, the form stays open, the balance stays at 15, and no records
        // screen is started.
        fill(form, "20");
        form.findViewById(R.id.btnSubmit).performClick();
        waitForToast("余额不足");
        assertFalse(form.isFinishing());
        assertEquals(15, serverBalance(), 0.001);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
