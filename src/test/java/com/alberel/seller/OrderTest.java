/*
 * Robolectric tests of the seller's order screens, driven the way a user would use them. A
 * MyFragment is hosted, one of its order entries is clicked, and the started intent is followed
 * into OrderManagerActivity, whose ViewPager pages each hold a RefreshFragment list. The helpers
 * chain together: openOrders yields the manager, list picks one page's RecyclerView, adapter
 * exposes its loaded data, row returns a bound row, and shows searches a view tree for visible
 * text. Each test waits with waitUntil for asynchronous loads before asserting on counts and row
 * contents, then follows clicks on to detail, logistics, dial and empty-state screens.
 */
package com.alberel.seller;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alberel.seller.business.mine.MyFragment;
import com.alberel.seller.business.mine.customer.ShippingAddressActivity;
import com.alberel.seller.business.order.LookLogisticsActivity;
import com.alberel.seller.business.order.LookLogisticsFragment;
import com.alberel.seller.business.order.OrderDetailActivity;
import com.alberel.seller.business.order.OrderListFragment;
import com.alberel.seller.business.order.OrderLogisticsInfoActivity;
import com.alberel.seller.business.order.OrderManagerActivity;
import com.alberel.seller.framework.refresh.RefreshFragment;
import com.brivitro.base.ui.FragmentAdapter;
import com.brivitro.base.ui.SimplePageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestCase {

    /** Opens the order screen from My's entry, as the seller does. */
    private static OrderManagerActivity openOrders(int entry) {
        MyFragment my = host(new MyFragment());
        my.getView().findViewById(entry).performClick();
        // nextStarted takes the intent that the click fired from the hosting activity, and follow
        // starts that screen, so the click has to come first.
        return follow(nextStarted(my.getActivity()));
    }

    /**
     * Pager pages are indexed by order status: the tests use 0 for all orders, 2 for unsent and 3
     * for sent. The casts fail if the adapter or the page is of another kind.
     */
    private static RecyclerView list(OrderManagerActivity manager, int page) {
        ViewPager pager = manager.findViewById(R.id.order_pager);
        RefreshFragment<?> fragment = (RefreshFragment<?>) ((SimplePageAdapter) pager.getAdapter()).getItem(page);
        return fragment.getRecyclerView();
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        // Layout runs first so that view holders exist. A position that is still unbound gives
        // null from findViewHolderForAdapterPosition, and reading itemView then throws
        // NullPointerException.
        layout(list, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns true when any TextView in the tree holds exactly this text and isShown. A matching
     * but hidden view returns false for itself only, and the loop in its parent goes on to the
     * siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        // The instanceof test sits in the loop condition, so a plain View skips the loop and
        // returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void badgesCountOrdersAndTheTabAskedForOpens() {
        registerSellerWithStore();
        MyFragment my = host(new MyFragment());
        // The counts arrive asynchronously, so only the unpaid badge is waited on. The other three
        // badges are read straight after it, with no wait of their own.
        waitUntil(() -> "9".equals(text(my.getView(), R.id.un_pay_cnt)));
        assertEquals("12", text(my.getView(), R.id.un_send_cnt));
        assertEquals("12", text(my.getView(), R.id.sent_cnt));
        assertEquals("12", text(my.getView(), R.id.done_cnt));

        my.getView().findViewById(R.id.un_send).performClick();
        OrderManagerActivity manager = follow(nextStarted(my.getActivity()));
        // Clicking the unsent entry selects pager page 2, and that page is then read for its 12
        // orders.
        assertEquals(2, ((ViewPager) manager.findViewById(R.id.order_pager)).getCurrentItem());
        RecyclerView unsent = list(manager, 2);
        waitUntil(() -> adapter(unsent).getData().size() == 12);
        assertEquals("待发货", text(row(unsent, 0), R.id.goods_status));
    }

    @Test
    public void allOrdersLoadTwentyAPageUntilTheLast() {
        registerSellerWithStore();
        OrderManagerActivity manager = openOrders(R.id.all_order);
        assertEquals(0, ((ViewPager) manager.findViewById(R.id.order_pager)).getCurrentItem());
        RecyclerView all = list(manager, 0);
        // The first load fills 20 rows. idleFor then lets layout create at least two row views
        // before any scrolling.
        waitUntil(() -> adapter(all).getData().size() == 20);
        idleFor(100);
        assertTrue(all.getChildCount() >= 2);
        // Each scroll to the end loads the next page: 20 rows become 40, then 5 more make 45.
        scrollToEnd(all);
        waitUntil(() -> adapter(all).getData().size() == 40);
        scrollToEnd(all);
        waitUntil(() -> adapter(all).getData().size() == 45);
        // The last page held only 5, fewer than 20. The test expects a further scroll to load
        // nothing, so the count is still 45 after 500 ms.
        scrollToEnd(all);
        idleFor(500);
        assertEquals(45, adapter(all).getData().size());
    }

    @Test
    public void orderDetailShowsTheOrderAndCallsTheBuyer() {
        registerSellerWithStore();
        OrderManagerActivity manager = openOrders(R.id.sent);
        RecyclerView sent = list(manager, 3);
        waitUntil(() -> adapter(sent).getData().size() == 12);
        View first = row(sent, 0);
        // The row's amount is kept so it can be compared with the detail footer, which prefixes it
        // with the currency sign.
        String total = text(first, R.id.amount_price);
        first.performClick();
        OrderDetailActivity detail = follow(nextStarted(manager));
        RecyclerView goods = detail.findViewById(R.id.goods_recycler);
        // The detail list keeps the receiver's details in the adapter header and the order number
        // and totals in its footer.
        View head = adapter(goods).getHeaderLayout(), foot = adapter(goods).getFooterLayout();
        // The detail loads asynchronously, so the test waits until the receiver name is filled in.
        waitUntil(() -> !text(head, R.id.receive_name).isEmpty());
        assertEquals("已发货", text(detail.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals("李娜", text(head, R.id.receive_name));
        assertEquals("上海市浦东新区世纪大道100号", text(head, R.id.receive_address));
        assertEquals(View.VISIBLE, head.findViewById(R.id.layout_logistics).getVisibility());
        assertEquals("B2019080117", text(foot, R.id.order_number));
        assertEquals("¥" + total, text(foot, R.id.goods_total_price));
        assertEquals(2, adapter(goods).getData().size());

        head.findViewById(R.id.receive_phone).performClick();
        // The dial intent is read from the application shadow and checked for ACTION_DIAL and a
        // tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13803697544", dial.getDataString());

        // An order code with no matching order is expected to raise a dialog. The null check keeps
        // contains from running before any dialog exists.
        start(OrderDetailActivity.class, new Intent().putExtra("EXTRA_ORDER", "B0"));
        waitUntil(() -> dialogText() != null && dialogText().contains("订单不存在"));
    }

    @Test
    public void shippedOrderShowsEachParcelWithItsTraces() {
        registerSellerWithStore();
        OrderManagerActivity manager = openOrders(R.id.sent);
        RecyclerView sent = list(manager, 3);
        waitUntil(() -> adapter(sent).getData().size() == 12);
        // The rl_detail part of a sent row must be visible, and clicking it opens the logistics
        // screen.
        View detail = row(sent, 0).findViewById(R.id.rl_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        detail.performClick();
        LookLogisticsActivity logistics = follow(nextStarted(manager));
        TabLayout tabs = logistics.findViewById(R.id.tab_layout);
        // Tabs appear only after the parcel data loads, so their count is waited on. The pager
        // also holds two pages.
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        ViewPager pager = logistics.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first page is taken from the FragmentAdapter and checked to be a
        // LookLogisticsFragment before its view is searched.
        Fragment parcel = ((FragmentAdapter) pager.getAdapter()).getItem(0);
        assertTrue(parcel instanceof LookLogisticsFragment);
        RecyclerView traces = parcel.getView().findViewById(R.id.rv_tv_parcel_info);
        waitUntil(() -> traces.getAdapter().getItemCount() == 4);
        assertEquals("YD7000000026", text(parcel.getView(), R.id.tv_parcel_billcode));
        assertEquals("韵达快递", text(parcel.getView(), R.id.tv_parcel_express));
    }

    @Test
    public void statusWithoutOrdersShowsTheEmptyView() {
        registerSellerWithStore();
        // Status index 4 is passed straight to newInstance, and the test expects it to hold no
        // orders.
        OrderListFragment none = host(OrderListFragment.newInstance(4));
        RecyclerView list = none.getRecyclerView();
        // The one-element array lets the anonymous observer set a flag that the lambda can read,
        // because captured locals must be effectively final.
        final boolean[] replied = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replied[0] = true;
            }
        });
        none.onRefresh();
        waitUntil(() -> replied[0]);
        // The one remaining item is the adapter's empty view. After layout, shows finds its text.
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list, 800);
        assertTrue(shows(list, "暂无订单"));
    }

    @Test
    public void logisticsInfoAndShippingAddressStartByIntent() {
        // Both screens start with no extras. The logistics info screen is expected to show five
        // rows, and the address screen its empty-state text.
        OrderLogisticsInfoActivity info = start(OrderLogisticsInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.recycler_order_logistics_detail);
        assertEquals(5, rows.getAdapter().getItemCount());
        ShippingAddressActivity address = start(ShippingAddressActivity.class);
        assertTrue(shows(address.getWindow().getDecorView(), "暂无收货地址"));
    }
}
