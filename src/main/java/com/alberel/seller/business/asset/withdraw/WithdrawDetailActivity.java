/*
 * Shows the full details of one withdrawal. From the Withdraw passed as "EXTRA_WITHDRAW" by the
 * history list, only the id is used, to request a WithdrawDetail through AssetApi.
 * onWithdrawDetailLoaded then fills the status text and colour, account, amount, payee and
 * formatted time. The done button only finishes the screen.
 */
package com.alberel.seller.business.asset.withdraw;

import android.os.Bundle;
import android.view.View;

import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetApi;
import com.alberel.seller.data.common.Withdraw;
import com.alberel.seller.data.common.WithdrawDetail;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.util.TimeUtils;

public class WithdrawDetailActivity extends ZBActivity implements AssetApi.WithdrawDetailCallback {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setTitle(R.string.withdraw_detail);
        Withdraw withdraw = (Withdraw) getIntent().getSerializableExtra("EXTRA_WITHDRAW");

        findView(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The detail views keep their layout defaults until this request answers through
        // onWithdrawDetailLoaded.
        AssetApi.loadWithdrawDetail(this, withdraw.getId());
    }

    @Override
    public void onWithdrawDetailLoaded(WithdrawDetail detail) {
        hideLoading();
        setTextColor(R.id.status, detail.getColor());
        // The status text is looked up from the numeric status through the static
        // Withdraw.getStatusMsg, the same mapping the list rows reach through item.getStatusMsg.
        setText(R.id.status, Withdraw.getStatusMsg(detail.getStatus()));
        setText(R.id.account, detail.getAccount());
        setText(R.id.money, detail.getAmount());
        setText(R.id.payee, detail.getPayee());
        setText(R.id.time, TimeUtils.formatTime(detail.getTime()));
    }
}
