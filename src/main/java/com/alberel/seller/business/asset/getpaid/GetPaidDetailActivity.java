/*
 * Shows the outcome of one withdrawal from the WithdrawResult that GetPaidActivity passes under
 * "EXTRA_PAY_ACCOUNT": account, amount and formatted time. When the result reports failure, the
 * status image switches to the failure icon. The done button opens AssetMainActivity on success;
 * on failure it finishes this screen, which returns to the still-open amount form.
 */
package com.alberel.seller.business.asset.getpaid;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetMainActivity;
import com.alberel.seller.data.net.result.WithdrawResult;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.util.TimeUtils;

public class GetPaidDetailActivity extends ZBActivity {

    /**
     * Kept as a field so the done button's listener can check the same success flag used to pick
     * the icon.
     */
    private WithdrawResult withdrawResult;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_getpaid_detail;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setTitle(R.string.getpaid_detail);
        withdrawResult = (WithdrawResult) getIntent().getSerializableExtra("EXTRA_PAY_ACCOUNT");
        ImageView imageView = findView(R.id.status);
        // Only failure changes the image; a successful result keeps the icon set by the layout.
        if (!withdrawResult.isSuccessed()) {
            imageView.setImageResource(R.mipmap.withdraw_fail);
        }
        setText(R.id.account,withdrawResult.getAccount());
        setText(R.id.money,withdrawResult.getAmount());
        setText(R.id.time, TimeUtils.formatTime(withdrawResult.getTime()));

        findView(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdrawResult.isSuccessed()) {
                    openActivity(AssetMainActivity.class);
                } else {
                    finish();
                }
            }
        });
    }
}
