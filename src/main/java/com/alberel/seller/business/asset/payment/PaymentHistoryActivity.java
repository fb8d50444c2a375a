/*
 * Builds a two-tab pager of payment records from two PaymentFragment instances created with 0 and
 * 1. The titles array is matched to the fragments by position, so the first title labels fragment
 * 0. The TabLayout is bound to the pager after the adapter is set, so its tabs take those titles.
 */
package com.alberel.seller.business.asset.payment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.ui.SimplePageAdapter;

public class PaymentHistoryActivity extends ZBActivity {

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.order_tab_layout) TabLayout tabLayout;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_record;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setTitle(R.string.paymentlist);
        SimplePageAdapter adapter = new SimplePageAdapter(this);
        adapter.addFragment(PaymentFragment.newInstance(0));
        adapter.addFragment(PaymentFragment.newInstance(1));
        adapter.setTitles(new String[]{"已结算","待结算"});
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
