/*
 * Base screen whose pull-to-refresh gesture reloads data: initView finds the swipe layout and
 * routes each pull to onRefresh, which by default calls loadData, an empty hook a subclass fills
 * in. The subclass calls finishRefresh when loading ends to stop the spinner.
 */
package com.alberel.seller.framework.refresh;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;

public abstract class RefreshActivity extends ZBActivity {

    protected SwipeRefreshLayout refreshLayout;

    @Override
    @CallSuper
    public void initView(Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipe_refresh);
        setRefresh(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Qualified with RefreshActivity.this because an unqualified onRefresh here would
                // call this listener's own method and recurse forever.
                RefreshActivity.this.onRefresh();
            }
        });
    }

    /**
     * A pull reloads through loadData by default.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    protected void loadData() {
    }

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }

}
