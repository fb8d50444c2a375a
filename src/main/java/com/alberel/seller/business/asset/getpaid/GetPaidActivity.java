/*
 * Lets the user withdraw part or all of an available balance to a payout account. The account text
 * and the balance come from intent extras; the amount field gets the money input filter and a hint
 * showing the balance, and the withdraw-all button copies the full balance into it. The withdraw
 * button checks that both fields are filled and that the amount is within the balance, then calls
 * AssetApi.withdraw with this activity as the callback. On success the local balance is lowered
 * and GetPaidDetailActivity opens with the WithdrawResult.
 */
package com.alberel.seller.business.asset.getpaid;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetApi;
import com.alberel.seller.business.asset.auth.BindAliPayActivity;
import com.alberel.seller.data.net.result.WithdrawResult;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.money.MoneyUtils;

public class GetPaidActivity extends ZBActivity implements AssetApi.WithdrawCallback {

    @BindView(R.id.money) EditText money;
    @BindView(R.id.name) TextView name;

    /**
     * Ceiling for the entered amount. It is read once from the intent and lowered after each
     * successful withdrawal, so a second withdrawal on the same screen is checked against the
     * reduced figure.
     */
    private double balance;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setTitle(R.string.withdraw);
        String payAccount = getIntent().getStringExtra("EXTRA_PAY_ACCOUNT");
        // Without this extra the balance is 0.0, so every positive amount is rejected by the check
        // in onViewClicked.
        balance = getIntent().getDoubleExtra("EXTRA_GETPAID_ALL",0.0);
        name.setText(payAccount);

        MoneyUtils.setMoneyInputFilter(money);
        money.setHint("余额 " + MoneyUtils.formatMoney(balance));
        // fills the whole available balance into the amount field
        findView(R.id.withdraw_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setText(R.id.money, MoneyUtils.formatMoney(balance));
            }
        });
        // Opens BindAliPayActivity with EXTRA_MODIFY set, so the user can change the payout
        // account shown in name.
        findViewById(R.id.account_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BindAliPayActivity.class);
                intent.putExtra("EXTRA_MODIFY", true);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.withdraw_btn)
    public void onViewClicked() {
        String account = name.getText().toString();
        String money = this.money.getText().toString();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(money)) {
            // The amount is compared as a double. With a balance of 100.0, the input "100.01"
            // shows the over-limit toast and "100" goes through.
            if (Double.parseDouble(money) > balance) {
                showToast(R.string.more_than_max_withdraw_amount);
            } else {
                // The amount is sent as the text the user entered, not the parsed double. The
                // reply comes back through onWithdrawSuccess.
                AssetApi.withdraw(this, account, money);
            }
        } else {
            showToast(R.string.please_input_correct_info);
        }
    }

    @Override
    public void onWithdrawSuccess(WithdrawResult result) {
        hideLoading();
        // The balance is reduced by the amount the server reports in the result. A balance of
        // 100.0 and a result amount of "30" leave 70.0.
        balance -= Double.parseDouble(result.getAmount());
        Intent intent = new Intent(this,GetPaidDetailActivity.class);
        // The whole WithdrawResult goes under the key "EXTRA_PAY_ACCOUNT", and
        // GetPaidDetailActivity reads it back from that key with getSerializableExtra.
        intent.putExtra("EXTRA_PAY_ACCOUNT", result);
        startActivity(intent);
    }
}
