/*
 * Shows the seller's asset summary and routes to payment history, withdrawal history, identity
 * verification or cash-out. Each load goes through AssetApi.loadAssetSummary, started on init, on
 * a new intent and on pull-to-refresh. It lands in onSummaryLoaded, which fills the screen and
 * stores the summary. The review-status button reads that stored summary to pick its target, so
 * taps before the first load only show an error toast.
 */
package com.alberel.seller.business.asset;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.business.asset.auth.IDCardAuthActivity;
import com.alberel.seller.business.asset.getpaid.GetPaidActivity;
import com.alberel.seller.business.asset.payment.PaymentHistoryActivity;
import com.alberel.seller.business.asset.withdraw.WithdrawHistoryActivity;
import com.alberel.seller.data.common.AssetSummary;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.lib.image.ImageLoader;
import com.brivitro.base.ui.CommonPopWindow;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.util.ResUtils;
import com.brivitro.base.util.ScreenUtils;
import com.brivitro.base.util.StatusBarUtils;

public class AssetMainActivity extends ZBActivity implements SwipeRefreshLayout.OnRefreshListener,
        AssetApi.AssetSummaryListener {

    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;

    @BindView(R.id.review_status)
    Button submit;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Null until the first successful load; replaced by each later onSummaryLoaded call.
     */
    private AssetSummary summary;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_balance;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        initTitleBar("资产管理", R.mipmap.bg_back_white);
        setupRefreshLayout(swipeRefresh);
        StatusBarUtils.setStatusBar(this);
        swipeRefresh.setOnRefreshListener(this);
        // Shows the loading state, then loads directly rather than through the swipe gesture;
        // onSummaryLoaded hides it again.
        showLoading();
        onRefresh();

        // Top padding equal to the status bar height keeps the content below the status bar.
        layout.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        // setFlags replaces the paint's whole flag set with underline only, so anti-aliasing is
        // switched back on afterwards.
        tv_withdraw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_withdraw.setTextColor(getResources().getColor(R.color.color_withdraw_tv));
        tv_withdraw.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new one before the
        // summary is reloaded.
        setIntent(intent);
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        AssetApi.loadAssetSummary(this);
    }

    @OnClick({R.id.balance_detail, R.id.withdraw_history, R.id.review_status,R.id.tv_withdraw})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.balance_detail:
                openActivity(PaymentHistoryActivity.class);
                break;
            case R.id.withdraw_history:
                openActivity(WithdrawHistoryActivity.class);
                break;
            case R.id.review_status:
                handleReviewStatus();
                break;
            case R.id.tv_withdraw:
                showWithdrawDialog();
                break;
        }
    }

    //显示提现弹窗
    public void showWithdrawDialog(){
        // Declared final so the cancel listener below can dismiss the same window.
        final CommonPopWindow window= new CommonPopWindow(this, R.layout.window_layout_withdraw);
        window.show();
        SimpleDraweeView sdv = window.findView(R.id.sdv_withdraw);
        // 以资源 id 加载本地图片
        ImageLoader.loadRoundImage(getApplicationContext(), sdv, "res://"+getPackageName()+"/"+R.mipmap.withdraw_guide,10f);
        ImageView cancel = window.findView(R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

    }

    private void handleReviewStatus() {
        if (summary == null) {
            showToast(R.string.error_data_exception);
        } else {
            // Status 2 reopens verification in review-failed mode, status 3 asks to verify first,
            // and any other status opens cash-out with the bound account and available amount;
            // status 1 normally never arrives here because onSummaryLoaded disables the button.
            switch (summary.getReviewStatus()) {
                case 2:// 重新提交审核
                    Intent intent = new Intent(getContext(), IDCardAuthActivity.class);
                    // IDCardAuthActivity reads this flag to preload the previously submitted
                    // payment data.
                    intent.putExtra("EXTRA_REVIEW_FAIL", true);
                    startActivity(intent);
                    break;
                case 3:// 未认证
                    showConfirmDialog("店铺尚未认证", "为保证店铺的资金安全，您需要先通过店铺认证。", new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            AssetMainActivity.this.openActivity(IDCardAuthActivity.class);
                        }
                    });
                    break;
                default:
                    Intent intent1 = new Intent(getContext(), GetPaidActivity.class);
                    intent1.putExtra("EXTRA_PAY_ACCOUNT", summary.getAccount());
                    intent1.putExtra("EXTRA_GETPAID_ALL", summary.getAvailable());
                    startActivity(intent1); // 提现
                    break;
            }
        }
    }

    @Override
    public void onSummaryLoaded(AssetSummary summary) {
        hideLoading();
        setText(R.id.income_balance, summary.getProfit());
        setText(R.id.pending, summary.getPending());
        setText(R.id.available, summary.getAvailableString());
        setText(R.id.review_status, summary.getReview());
        setText(R.id.withdrawing, summary.getWithDrawing());
        // Status 1 greys out and disables the review button; every other status re-enables it with
        // its blue background, so a refresh can switch it either way.
        if (summary.getReviewStatus() == 1) {
            submit.setEnabled(false);
            submit.setBackgroundColor(ResUtils.getColor(R.color.color_999));
        } else {
            submit.setEnabled(true);
            submit.setBackgroundResource(R.mipmap.bg_blue_button);
        }
        // Stored last, after the views are filled, for handleReviewStatus to read.
        this.summary = summary;
    }

    @Override
    public int getTitleBarColor() {
        return Color.WHITE;
    }

}
