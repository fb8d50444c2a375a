/*
 * Drives MainActivity's tabs through taps, a synthetic swipe and back presses. Also covers the hot
 * list in both HotGoodsFragment classes and the My tab's counts, links and ranking screen. Helpers
 * find a fragment by class, read the pager page, run the pager's scroll to rest and fake a finger
 * drag. HomeTest's homeList, row and detailProduct helpers are reused. Several asserts rest on the
 * server's fixed data: pages of ten products, fixed order counts and a fixed ranking.
 */
package com.alberel.seller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.business.goods.hot.HotGoodsFragment;
import com.alberel.seller.business.mine.MyFragment;
import com.alberel.seller.business.mine.ServiceActivity;
import com.alberel.seller.business.mine.SortingActivity;
import com.alberel.seller.business.order.OrderManagerActivity;
import com.alberel.seller.business.setting.PersonalInfoActivty;
import com.alberel.seller.business.setting.SettingActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.event.EventBus;
import com.alberel.seller.manager.user.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs: switching, the Hot tab (both versions) and the My tab. Home is in HomeTest. */
public class MainScreenTest extends AppTestCase {

    static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        // Returns the first fragment of the class. Because isInstance is used, an instance of a
        // subclass also matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // Throwing an AssertionError instead of returning null makes a missing fragment fail at
        // the lookup.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Tab i is the tabLayout's i-th child; in these tests 0 shows Home, 1 Hot and 2 My. The 100 ms
     * idle lets the page change run.
     */
    static void tapTab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
        idleFor(100);
    }

    static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.viewPage)).getCurrentItem();
    }

    static boolean tabSelected(MainActivity main, int tab) {
        return ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(tab).isSelected();
    }

    /** Runs the pager's page animation to its end, as the frames on screen do. */
    static void settle(ViewPager pager) {
        // 60 frames of 16 ms is 960 ms of simulated time. Each frame is followed by computeScroll,
        // which advances the pager's scroller as a drawn frame would.
        for (int i = 0; i < 60; i++) {
            idleFor(16);
            pager.computeScroll();
        }
    }

    /** Drags the pager one page to the left, as a finger does. */
    static void swipeLeft(View pager) {
        // The drag runs from 90% to 10% of the width at mid-height. On a 1000-pixel pager that is
        // x 900 to x 100.
        float y = pager.getHeight() / 2f, from = pager.getWidth() * 0.9f, to = pager.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 10 ms apart step x evenly. At i = 5 the finger is at 900 + (100 - 900) * 5 /
        // 10 = 500 on a 1000-pixel pager.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        // UP comes 110 ms after DOWN, at the end point. The second of idle time lets the pager
        // finish moving to the next page.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        idleFor(1000);
    }

    @Test
    public void tabsSwitchByTapAndSwipeAndBackGoesToFirstTabThenHome() {
        registerSellerWithStore();
        MainActivity main = start(MainActivity.class);
        HomeTest.homeList(main);
        assertEquals(0, page(main));
        tapTab(main, 1);
        assertEquals(1, page(main));
        // Until the pager has settled, the finger lands on Home's sideways-scrolling floors.
        settle(main.findViewById(R.id.viewPage));
        swipeLeft(main.findViewById(R.id.viewPage));
        // Swiping from page 1 lands on page 2, and the tab strip follows the pager.
        assertEquals(2, page(main));
        assertTrue(tabSelected(main, 2));

        // The first back press from page 2 returns to page 0 and keeps the activity open. The
        // second, from page 0, starts the home-screen intent instead of finishing.
        main.onBackPressed();
        assertEquals(0, page(main));
        assertTrue(tabSelected(main, 0));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Intent home = nextStarted(main);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    static RecyclerView hotList(MainActivity main) {
        tapTab(main, 1);
        RecyclerView list = fragment(main, HotGoodsFragment.class).getView().findViewById(R.id.recyclerView);
        // The hot list loads 10 products per page. Waiting for exactly 10 means the first page is
        // in and no second one yet.
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);
        return list;
    }

    /**
     * Returns the adapter's own data list, so clearing it empties what the adapter holds.
     */
    @SuppressWarnings("unchecked")
    static List<Product> items(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    @Test
    public void hotTabListsPagesAndOpensDetailShelvingAndForwardSale() {
        registerSellerWithStore();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = hotList(main);
        // Scrolling to the end shows the loading row, which asks for the next page.
        HomeTest.row(list, 10);
        // The second page takes the data from 10 to 20.
        waitUntil(() -> items(list).size() == 20);

        Product product = items(list).get(2);
        HomeTest.row(list, 2).performClick();
        assertEquals(product.getCode(), HomeTest.detailProduct(nextStarted(main)).getCode());

        // The shelf button sends the same product to PutOnShelvesActivity.
        HomeTest.row(list, 2).findViewById(R.id.goods_shelf).performClick();
        Intent shelf = nextStarted(main);
        assertEquals(PutOnShelvesActivity.class.getName(), shelf.getComponent().getClassName());
        assertEquals(product.getCode(), ((Product) shelf.getSerializableExtra("EXTRA_PRODUCT")).getCode());

        // Not yet the seller's product: sharing starts with the forward-sale screen.
        HomeTest.row(list, 2).findViewById(R.id.goods_share).performClick();
        Intent forward = nextStarted(main);
        assertEquals(ForwardSaleActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals(product.getCode(), ((Product) forward.getSerializableExtra("EXTRA_PRODUCT")).getCode());
    }

    /** A host that puts products on shelves through the app's presenter. */
    public static class ShelfHost extends HostActivity implements ProductPresenter.IPutOnShelvesView {
        /**
         * Set by the presenter's callback and polled by the test through waitUntil.
         */
        boolean shelved;

        @Override
        public void onPutOnShelves(String result, String productCategoryId, List<Product> products) {
            shelved = true;
        }
    }

    @Test
    public void hotTabSharesOwnProductThenPromotesAndReloadsOnEvents() {
        registerSellerWithStore();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = hotList(main);
        HotGoodsFragment hot = fragment(main, HotGoodsFragment.class);
        Product product = items(list).get(0);
        ShelfHost host = start(ShelfHost.class);
        // Shelving product 0 through the app's presenter puts it in the seller's products on the
        // server before the event below.
        ProductPresenter.putOnShelf(host, product, null, null);
        waitUntil(() -> host.shelved);

        // Event 1001 with the product makes the hot list mark it as in the seller's list, with a
        // forward count of 0.
        EventBus.post(new BusEvent(1001, product));
        waitUntil(() -> items(list).get(0).isInMyProductList());
        assertEquals("0", items(list).get(0).getForwardCount());

        // Storage permissions are granted up front; the share click below then opens a popup
        // window.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeTest.row(list, 0).findViewById(R.id.goods_share).performClick();
        idleFor(100);
        // The weixin entry in that popup starts the promotion whose result is checked below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin).performClick();
        // The promotion's reply comes in its own time: pull to refresh until it shows. (Events 1001
        // and 1002 would have other tests' product lists cancel it in flight.)
        SwipeRefreshLayout swipe = hot.getView().findViewById(R.id.swipeLayout);
        // Runs one refresh at a time. While a refresh is running it keeps waiting. Once none is
        // running it succeeds if product 0's forward count is 1, and otherwise it starts another
        // refresh.
        waitUntil(() -> {
            if (swipe.isRefreshing() || "1".equals(items(list).get(0).getForwardCount())) {
                return !swipe.isRefreshing();
            }
            swipe.setRefreshing(true);
            hot.onRefresh();
            return false;
        });
        // Events 1002 and 1003 each reload the list. Emptying it first means reaching 10 again
        // proves a fresh load.
        for (int code : new int[]{1002, 1003}) {
            items(list).clear();
            list.getAdapter().notifyDataSetChanged();
            EventBus.post(new BusEvent(code));
            waitUntil(() -> items(list).size() == 10);
        }
    }

    @Test
    public void myTabShowsNameAndBadgesAndOpensOrderTabsAndScreens() {
        registerSellerWithStore();
        MainActivity main = start(MainActivity.class);
        tapTab(main, 2);
        View my = fragment(main, MyFragment.class).getView();
        assertEquals(UserManager.getInstance().getUser().getName(), text(my, R.id.setting_name));
        // The badges appear once the order counts arrive, and the counts asserted below come from
        // the server's data.
        waitUntil(() -> my.findViewById(R.id.un_pay_cnt).getVisibility() == View.VISIBLE);
        assertEquals("9", text(my, R.id.un_pay_cnt));
        assertEquals("12", text(my, R.id.un_send_cnt));
        assertEquals("12", text(my, R.id.sent_cnt));
        assertEquals("12", text(my, R.id.done_cnt));

        int[] buttons = {R.id.all_order, R.id.un_pay, R.id.un_send, R.id.sent, R.id.done};
        // Button index i opens OrderManagerActivity on pager page i, so all orders is page 0 and
        // done is page 4.
        for (int tab = 0; tab < buttons.length; tab++) {
            my.findViewById(buttons[tab]).performClick();
            Intent orders = nextStarted(main);
            assertEquals(OrderManagerActivity.class.getName(), orders.getComponent().getClassName());
            OrderManagerActivity screen = follow(orders);
            assertEquals(tab, ((ViewPager) screen.findViewById(R.id.order_pager)).getCurrentItem());
        }
        my.findViewById(R.id.edit).performClick();
        assertOpens(main, PersonalInfoActivty.class);
        my.findViewById(R.id.service_phone).performClick();
        assertOpens(main, ServiceActivity.class);
        my.findViewById(R.id.setting).performClick();
        assertOpens(main, SettingActivity.class);
        my.findViewById(R.id.sorting).performClick();
        Intent sorting = nextStarted(main);
        assertEquals(SortingActivity.class.getName(), sorting.getComponent().getClassName());

        // The ranking: the best seller on top, the others listed from rank 2.
        SortingActivity rank = follow(sorting);
        RecyclerView rest = rank.findViewById(R.id.recycle_view);
        waitUntil(() -> rest.getAdapter().getItemCount() >= 4);
        idleFor(100);
        assertTrue(rest.getChildCount() >= 3);
        assertEquals("小米粒的店", text(rank.getWindow().getDecorView(), R.id.tv_store_no1_name));
        View second = HomeTest.row(rest, 0);
        assertEquals("宝妈优选", text(second, R.id.tv_store));
        // Row 0 of the lower list is rank 2, and its number is hidden. Row 2 is rank 4 and shows
        // 4, so the rank is the row index plus 2.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_sorting_num).getVisibility());
        View fourth = HomeTest.row(rest, 2);
        assertEquals("4", text(fourth, R.id.tv_sorting_num));
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.tv_sorting_num).getVisibility());
    }

    @Test
    public void withoutStoreHotTabAndMyButtonsPromptToCreateStore() {
        // Logging out and registering a plain seller leaves an account with no store.
        UserManager.getInstance().logout();
        registerSeller();
        MainActivity main = start(MainActivity.class);
        String prompt = main.getString(R.string.create_store_alert);
        // Checked before any reply is handled: the version check's reply closes the dialog on screen.
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // Without a store the Hot tab tap is refused: the pager stays on page 0 and a dialog
        // prompts the seller to create a store.
        assertEquals(0, page(main));
        assertTrue(dialogText().contains(prompt));
        ShadowDialog.getLatestDialog().dismiss();

        tapTab(main, 2);
        View my = fragment(main, MyFragment.class).getView();
        my.findViewById(R.id.un_send).performClick();
        assertTrue(dialogText().contains(prompt));
        // The idle lets any start the click might have posted run, so the null check covers it
        // too.
        idleFor(100);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Setting still opens without a store.
        my.findViewById(R.id.setting).performClick();
        assertOpens(main, SettingActivity.class);
    }

    @Test
    public void otherHotGoodsFragmentListsWhenHostedAndReloadsAfterForwardSale() {
        registerSellerWithStore();
        // The HotGoodsFragment from the business.hot package runs in a host activity, outside
        // MainActivity.
        com.alberel.seller.business.hot.HotGoodsFragment hot =
                host(new com.alberel.seller.business.hot.HotGoodsFragment());
        RecyclerView list = hot.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> items(list).size() == 10);
        Product product = items(list).get(1);

        HomeTest.row(list, 1).findViewById(R.id.goods_share).performClick();
        // This version starts forward sale for a result, so the reload is driven through
        // receiveResult.
        ShadowActivity.IntentForResult forward = shadowOf(hot.getActivity()).getNextStartedActivityForResult();
        assertEquals(ForwardSaleActivity.class.getName(), forward.intent.getComponent().getClassName());
        assertEquals(product.getCode(), ((Product) forward.intent.getSerializableExtra("EXTRA_PRODUCT")).getCode());

        items(list).clear();
        // Returning RESULT_OK from forward sale makes the fragment reload, refilling the emptied
        // data to 10.
        shadowOf(hot.getActivity()).receiveResult(forward.intent, Activity.RESULT_OK, null);
        waitUntil(() -> items(list).size() == 10);
    }
}
