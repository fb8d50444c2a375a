/*
 * Shows orders in five swipeable tabs. Each tab is an OrderListFragment built with one status
 * value from -1 to 3. The tab titles come from the orders_status array by index. An optional page
 * index in the intent picks the starting tab.
 */
package com.alberel.seller.business.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.ZBFragment;
import com.brivitro.base.ui.SimplePageAdapter;

public class OrderManagerActivity extends ZBActivity {

    @BindView(R.id.order_pager)
    ViewPager orderPager;
    @BindView(R.id.order_tab_layout)
    SlidingTabLayout orderTabLayout;

    SimplePageAdapter pageAdapter;

    /**
     * The fragments are created when the activity object is constructed. Their order must match
     * the entries in orders_status.
     */
    ZBFragment[] fragments = {OrderListFragment.newInstance(-1),
            OrderListFragment.newInstance(0),
            OrderListFragment.newInstance(1),
            OrderListFragment.newInstance(2),
            OrderListFragment.newInstance(3)};

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        pageAdapter = new SimplePageAdapter(this);
        pageAdapter.setFragments(fragments);
        pageAdapter.setTitles(R.array.orders_status);
        orderPager.setAdapter(pageAdapter);
        orderTabLayout.setViewPager(orderPager);
        setTitle(R.string.all_orders);
        // The extra is a page position, not a status. For example, 1 opens the fragment built with
        // status 0. A missing extra or -1 keeps the first page.
        int index = getIntent().getIntExtra("EXTRA_ORDER_INDEX", -1);
        if (index != -1) {
            orderPager.setCurrentItem(index);
        }
    }
}
