/*
 * Robolectric tests of the shop's web pages, reached three ways: the fourth tab of MainActivity
 * after logging in, a /main/store route carrying a url, and a tap on a shop order in the order
 * list. Each test waits for the shop SDK's token, or for the orders, to arrive. It then reads the
 * WebView's last loaded URL from its shadow.
 */
package com.telnovel.ycme.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.app.App;
import com.quavonex.purchase.ui.order.list.OrderListActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.R;
import com.youzan.androidsdk.YouzanSDK;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop in the store tab and the store screen, and the shop's orders among my orders. */
public class StoreJobsTest extends AppTestCase {

    @Test
    public void storeTabOpensTheShopWithTheUsersToken() {
        logIn("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Index 3 is the fourth tab, which the assertions below expect to show storeContainer with
        // the shop's homepage.
        tabs.selectTab(tabs.getTabAt(3));
        // The token arrives only after the tab is picked, so the web view is read only once the
        // SDK holds one.
        waitUntil("the shop's token", () -> YouzanSDK.getToken() != null);
        WebView web = main.findViewById(R.id.storeContainer).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/wscshop/showcase/homepage"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.storeContainer).getVisibility());
        assertEquals(App.getInstance().getYouZanToken(), YouzanSDK.getToken().getAccessToken());
        // The shop's token must be the app's own and must not appear in what token/initToken
        // returns, so the logged-in path was taken.
        assertTrue(!server("token/initToken").contains(YouzanSDK.getToken().getAccessToken()));
    }

    @Test
    public void storeScreenOpensTheGivenPageWithAGuestToken() {
        // No user is logged in here, so the screen must get a token without one and then load the
        // given url unchanged.
        ARouter.getInstance().build("/main/store").withString("url", "https://shop.example/goods/1").navigation();
        StoreActivity store = next(StoreActivity.class);
        waitUntil("the guest token", () -> YouzanSDK.getToken() != null);
        assertEquals("https://shop.example/goods/1", shadowOf((WebView) store.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shopOrdersShowAmongMyOrders() {
        logIn("13900000002");
        ARouter.getInstance().build("/purchase/orderList").navigation();
        OrderListActivity orders = next(OrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Index 3 is the fourth page, the one expected to list the shop's orders.
        pager.setCurrentItem(3);
        RecyclerView list = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.recyclerView);
        waitUntil("the shop orders", () -> texts(orders).contains("订单号：E20240512100000001"));
        assertTrue(texts(orders).contains("待付款"));
        assertTrue(texts(orders).contains("临床执业医师考点速记"));
        // Tapping the first order row must open the store screen on the shop's order list page.
        list.getChildAt(0).performClick();
        StoreActivity store = next(StoreActivity.class);
        assertTrue(shadowOf((WebView) store.findViewById(R.id.webView)).getLastLoadedUrl().contains("order/list"));
    }
}
