/*
 * Shows each shipment of an order as its own tab page. init requests the shipment list for the
 * order ID extra through OrderLoader. onShipInfoLoaded then builds one LookLogisticsFragment per
 * shipment number, along with a title for each. setupViewPager and setupTabLayout connect the
 * pages to a TabLayout that uses custom tab views.
 */
package com.alberel.seller.business.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alberel.seller.R;
import com.alberel.seller.data.common.OrderShipInfo;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.ui.FragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookLogisticsActivity extends ZBActivity implements OrderLoader.ShipInfoCallback {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The pages and titles are filled in parallel, so index i in one list matches index i in the
     * other.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private Map<Integer, String> chineseNumerals;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_logistics;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleText("查看物流");
        OrderLoader.loadShipInfo(this, getIntent().getStringExtra("EXTRA_LOGISTICE_ORDER_ID"));
    }

    /**
     * Maps 1 to 10 to numerals for the package titles; for example, the second shipment is titled
     * 包裹二, the eleventh 包裹11.
     */
    private void initChineseNumerals() {
        chineseNumerals = new HashMap<>();
        chineseNumerals.put(1, "一");
        chineseNumerals.put(2, "二");
        chineseNumerals.put(3, "三");
        chineseNumerals.put(4, "四");
        chineseNumerals.put(5, "五");
        chineseNumerals.put(6, "六");
        chineseNumerals.put(7, "七");
        chineseNumerals.put(8, "八");
        chineseNumerals.put(9, "九");
        chineseNumerals.put(10, "十");
    }

    @Override
    public void onShipInfoLoaded(List<OrderShipInfo> infoList) {
        // With a null or empty list, no pages or tabs are built.
        if (infoList == null || infoList.isEmpty()) return;
        initChineseNumerals();

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            // Past ten shipments the title takes the plain number.
            titles.add("包裹" + (i < 10 ? chineseNumerals.get(i + 1) : String.valueOf(i + 1)));
            fragments.add(LookLogisticsFragment.newInstance(infoList.get(i).getShipNo()));
        }

        setupViewPager();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Setting the limit to the page count keeps every shipment's page alive, so none is
        // rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(titles.size());
        setupTabLayout();
    }

    private void setupTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter's titles. setupTabViews has to run
        // after it so the tabs exist before custom views are added.
        tabLayout.setupWithViewPager(viewPager);

        setupTabViews();

        // Tab 0 always exists here because the list is not empty. Marking its custom view selected
        // gives the first tab the selected look right away.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        // The tab strip is made visible only for two or more shipments. A single shipment leaves
        // it as the layout sets it.
        if (titles.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupTabViews() {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Stops early if the layout has fewer tabs than titles.
            if (tab == null) break;
            tab.setCustomView(R.layout.tab_item_layout);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name);
            textView.setText(titles.get(i));
        }
    }
}
