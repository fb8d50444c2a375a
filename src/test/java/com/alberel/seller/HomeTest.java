/*
 * Drives the Home tab of MainActivity under Robolectric: its floor rows followed by hot products,
 * paging in more products, two overlapping refreshes, and the clicks that open web pages, special
 * pages and product detail. homeList waits until the adapter holds at least 17 rows before any
 * test reads it. row scrolls a position into view so that its view holder exists. detailProduct
 * checks that an intent targets GoodDetailActivity and reads the product from it. MainScreenTest
 * reuses all three helpers.
 */
package com.alberel.seller;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.home.ActiveActivity;
import com.alberel.seller.business.home.HomeFragment;
import com.alberel.seller.business.home.WebUrlActivity;
import com.alberel.seller.business.home.bean.ViewItemBean;
import com.alberel.seller.data.common.Product;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /** The Home tab's list once its floors and first page of hot products are in. */
    static RecyclerView homeList(MainActivity main) {
        // The list is part of the fragment's own view, so the lookup goes through the fragment and
        // not the activity.
        RecyclerView list = MainScreenTest.fragment(main, HomeFragment.class).getView().findViewById(R.id.recyclerView);
        // 17 is the complete first load. The test below shows the first 7 rows are floors of types
        // 1 to 7 and the other 10 are one page of products, so a smaller threshold could hand
        // callers a half-built list.
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 17);
        return list;
    }

    /** The row at the position, laid out on screen. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. The 100 ms idle lets that layout run; without
        // it findViewHolderForAdapterPosition gives null for an off-screen row and reading
        // itemView throws.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Product detailProduct(Intent intent) {
        // Fails at the target class when a click opened some other screen, before the extra is
        // read.
        assertEquals(GoodDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The product arrives as a Serializable extra under EXTRA_PRODUCT, so callers compare
        // product codes and not object identity.
        return (Product) intent.getSerializableExtra("EXTRA_PRODUCT");
    }

    @Test
    public void homeShowsFloorsThenHotProductsLoadsMoreAndProductOpensDetail() {
        registerSeller();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = homeList(main);
        assertTrue(MainScreenTest.fragment(main, HomeFragment.class).isAlive());
        List<?> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        // The floors come first in a fixed order: row i has item type i + 1, so types 1 to 7 fill
        // rows 0 to 6.
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, ((ViewItemBean) rows.get(i)).getItemType());
        }
        assertEquals(17, rows.size());
        // Rows are as high as their content: one screen shows several floors.
        idleFor(100);
        // After a layout pass, at least three children on screen means no single floor fills the
        // viewport.
        assertTrue(list.getChildCount() >= 3);
        // The first product row carries the section header, the others do not.
        assertEquals(View.VISIBLE, row(list, 7).findViewById(R.id.linearLayout8).getVisibility());
        // Row 7 is the first product row because rows 0 to 6 are the floors.
        assertEquals(View.GONE, row(list, 8).findViewById(R.id.linearLayout8).getVisibility());

        // Scrolling to the last row, index 16, reaches the load-more trigger. The next page of 10
        // takes the data from 17 to 27 rows, and its last row, index 26, is a product row of type
        // 8.
        row(list, rows.size() - 1);
        waitUntil(() -> rows.size() == 27);
        assertEquals(8, ((ViewItemBean) rows.get(26)).getItemType());

        // Row 9 is the third product. Its code is read before the click so it can be matched
        // against the extra in the started intent.
        Product product = (Product) rows.get(9);
        row(list, 9).performClick();
        assertEquals(product.getCode(), detailProduct(nextStarted(main)).getCode());
    }

    /**
     * Waits, leaving the main thread's queue as it is, until the server has answered the call that
     * many times, and a little longer for the replies to be queued.
     */
    static void awaitReplies(String call, int count) throws InterruptedException {
        // A 15-second deadline: the assert inside the loop fails once it passes.
        long end = System.currentTimeMillis() + 15000;
        // Counts replies by splitting the log on the call name plus " -> ". The -1 limit keeps
        // trailing empty pieces, so a reply at the very end still counts, and the number of pieces
        // minus one is the number of matches. For example, a log with two showFirstPage replies
        // splits into 3 pieces.
        while (serverLog().split(call + " -> ", -1).length - 1 < count) {
            assertTrue(System.currentTimeMillis() < end);
            // Sleeps the test thread instead of idling the looper, so replies pile up in the main
            // queue and are not handled as they arrive.
            Thread.sleep(20);
        }
        Thread.sleep(300);
    }

    @Test
    public void overlappingRefreshesShowTheFloorsAndOnePageOfProducts() throws Exception {
        registerSeller();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = homeList(main);
        HomeFragment home = MainScreenTest.fragment(main, HomeFragment.class);
        // Snapshot taken before the refreshes, so the waits below count only the replies those
        // refreshes cause.
        String log = serverLog();
        // The two refreshes run back to back with no idling between them, so their replies
        // overlap. Each awaitReplies target is the snapshot's split length plus one. That length
        // is the earlier match count plus one, so one earlier showFirstPage reply gives length 2
        // and the wait is for 3, which is one new reply per refresh.
        home.onRefresh();
        home.onRefresh();
        // Both floor replies are handled before either page of products comes in.
        awaitReplies("showFirstPage", log.split("showFirstPage -> ", -1).length + 1);
        // Lets the main looper handle the two queued floor replies before the product replies are
        // awaited.
        idleFor(0);
        awaitReplies("getHotProducts", log.split("getHotProducts -> ", -1).length + 1);
        idleFor(0);
        // Two overlapping refreshes must not stack two product pages: the list still holds 7
        // floors and 10 products.
        assertEquals(17, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void floorClicksOpenWebPageSpecialPageOrProductDetail() {
        registerSeller();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = homeList(main);
        // The one-and-two floor: a special page, a product and a web page.
        View floor = row(list, 4);

        floor.findViewById(R.id.cs_yituoer_2).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(serverUrl() + "page/special/3", web.getStringExtra("url"));
        WebUrlActivity page = follow(web);
        // The check waits until the webView can be found before reading the url its shadow last
        // loaded.
        waitUntil(() -> page.findViewById(R.id.webView) != null);
        assertEquals(web.getStringExtra("url"),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        floor.findViewById(R.id.cs_yituoer_big).performClick();
        Intent special = nextStarted(main);
        assertEquals(ActiveActivity.class.getName(), special.getComponent().getClassName());
        ActiveActivity active = follow(special);
        RecyclerView products = active.findViewById(R.id.recyclerView);
        waitUntil(() -> products.getAdapter().getItemCount() == 8);
        assertEquals("A1001", ((Product) ((BaseQuickAdapter) products.getAdapter()).getItem(0)).getCode());

        floor.findViewById(R.id.cs_yituoer_1).performClick();
        Product product = detailProduct(nextStarted(main));
        assertEquals("A1017", product.getCode());
        // The product from a floor item reaches the detail screen with its code set and no id.
        assertNull(product.getId());

        // A hot-goods floor item opens its product too.
        RecyclerView hot = row(list, 2).findViewById(R.id.recyclerView_baopin);
        // Row 2 is a floor with its own horizontal list, recyclerView_baopin, whose rows need this
        // layout pass before their holders exist.
        idleFor(100);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(main);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Unlike the other product clicks, this path passes the product code as a plain string
        // extra named code, not as a Product under EXTRA_PRODUCT.
        assertEquals("A1011", detail.getStringExtra("code"));
    }
}
