/*
 * Collects an Alipay holder name and account in one of two modes. Without EXTRA_MODIFY it hands
 * the pair back to the caller as an OK result and finishes. With EXTRA_MODIFY it sends them
 * through AssetApi.modifyAlipay, and a reported error shows a dialog whose close opens
 * AssetMainActivity.
 */
package com.alberel.seller.business.asset.auth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetApi;
import com.alberel.seller.business.asset.AssetMainActivity;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.ui.widget.CommonDialog;

public class BindAliPayActivity extends ZBActivity implements AssetApi.ErrorListener {

    @BindView(R.id.name)
    EditText nameEd;
    @BindView(R.id.pay_account)
    EditText payAccountEd;
    @BindView(R.id.submit)
    Button submit;

    private boolean modifying;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_alipay);
        String name = getIntent().getStringExtra("EXTRA_PAY_NAME");
        String pay_account = getIntent().getStringExtra("EXTRA_PAY_ACCOUNT");
        // Fields are prefilled only when both extras are present; IDCardAuthActivity passes nulls
        // until an account has been chosen, leaving them empty.
        if (name != null && pay_account != null) {
            setText(R.id.name, name);
            setText(R.id.pay_account, pay_account);
        }
        if (getIntent().getBooleanExtra("EXTRA_MODIFY", false)) {
            modifying = true;
            submit.setText(R.string.modify_bind_ali_pay);
        }
        findView(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields at click time, so edits made after prefilling are what get
                // submitted; both must be non-empty.
                String name = getInputText(R.id.name);
                String account = getInputText(R.id.pay_account);
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                    showToast(R.string.please_input_correct_info);
                } else {
                    if (modifying) {
                        AssetApi.modifyAlipay(BindAliPayActivity.this, name, account);
                    } else {
                        // The extra keys match what IDCardAuthActivity reads for request code
                        // 2003.
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_PAY_NAME", name);
                        intent.putExtra("EXTRA_PAY_ACCOUNT", account);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

    }

    @Override
    public void showError(String msg) {
        // Called by AssetApi with the failure message; closing the dialog opens the asset screen
        // instead of staying here.
        showTipDialog("", msg, new CommonDialog.OnCloseListener() {
            @Override
            public void onClose(Dialog dialog) {
                BindAliPayActivity.this.openActivity(AssetMainActivity.class);
            }
        });
    }

}
