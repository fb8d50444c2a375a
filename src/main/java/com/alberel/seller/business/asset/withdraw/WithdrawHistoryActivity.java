/*
 * Lists past withdrawals. setupViews puts a HistoryFragment into R.id.container and requests the
 * history through AssetApi; onHistoryLoaded passes the returned list to that fragment.
 * HistoryFragment is a RefreshFragment whose adapter is WithdrawAdapter, and tapping a row opens
 * WithdrawDetailActivity with that Withdraw. Refresh only clears the loading indicator and page
 * loading does nothing, so the list holds exactly what the one request in setupViews returned.
 */
package com.alberel.seller.business.asset.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetApi;
import com.alberel.seller.data.common.Withdraw;
import com.alberel.seller.data.net.result.WithdrawHistoryResult;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.refresh.RefreshFragment;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.ViewHolder;
import com.brivitro.base.util.ColorUtils;

public class WithdrawHistoryActivity extends ZBActivity implements AssetApi.WithdrawHistoryCallback {

    /**
     * This must be the same instance that is committed to the container, because onHistoryLoaded
     * writes the data into it.
     */
    private HistoryFragment historyFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setTitle(R.string.withdraw_history);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        historyFragment = HistoryFragment.newInstance();
        // replace, not add: a recreated activity's restored fragment would stay under the new one
        // and never get the data.
        fragmentTransaction.replace(R.id.container, historyFragment);
        fragmentTransaction.show(historyFragment);
        // commitAllowingStateLoss lets the transaction run even after state has been saved; the
        // trade-off is that it may not be kept in the saved state.
        fragmentTransaction.commitAllowingStateLoss();

        AssetApi.loadWithdrawHistory(this);
    }

    @Override
    public void onHistoryLoaded(WithdrawHistoryResult result) {
        hideLoading();
        // Hands the loaded list to the fragment in a single call; nothing appends further pages
        // later.
        historyFragment.setData(result.getList());
    }

    public static class HistoryFragment extends RefreshFragment {

        public static HistoryFragment newInstance() {
            return new HistoryFragment();
        }

        @Override
        public void onRefreshData() {
            hideLoading();
        }

        @Override
        public void onPageLoaded(int pageNum) {

        }

        @Override
        public BaseQuickAdapter createAdapter() {
            adapter = new WithdrawAdapter();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Intent intent = new Intent(getContext(), WithdrawDetailActivity.class);
                    // The Withdraw goes as a Serializable extra; WithdrawDetailActivity reads it
                    // back under the same key and uses only its id.
                    intent.putExtra("EXTRA_WITHDRAW", (Withdraw) adapter.getItem(position));
                    startActivity(intent);
                }
            });

            return adapter;
        }

        @Override
        public int getEmptyLayoutId() {
            // Layout the RefreshFragment shows when the list has no rows.
            return R.layout.empty_extract_record;
        }
    }

    static class WithdrawAdapter extends BaseAdapter<Withdraw> {

        public WithdrawAdapter() {
            // Starts with no data; rows appear only once setData is called from onHistoryLoaded.
            super(R.layout.item_withdraw_history, null);
        }

        @Override
        public void fillItem(ViewHolder holder, Withdraw item) {
            // The time is shown as the raw value turned into a string, not passed through
            // TimeUtils.formatTime as on the detail screens.
            holder.setViewText(R.id.time, "" + item.getTime());
            holder.setViewText(R.id.withdraw_balance, item.getAmount());
            holder.setViewText(R.id.status, item.getStatusMsg());
            // The colour arrives as a resource id and is looked up here for each row.
            holder.setTextColor(R.id.status, ColorUtils.parseColor(item.getColor()));
        }
    }
}
