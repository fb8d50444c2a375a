/*
 * Shows one order's details. The ordered goods fill a RecyclerView. A header holds the receiver
 * and express details, and a footer holds prices, times and payment. init builds the adapter with
 * an empty list, attaches the header and footer, and requests the order through OrderLoader using
 * the "EXTRA_ORDER" extra. onOrderDetailLoaded fills the header and footer, sets the goods, and
 * applies the status.
 */
package com.alberel.seller.business.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.data.common.OrderDetail;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.common.PriceUtils;
import com.brivitro.base.util.DateUtils;
import com.brivitro.base.util.PhoneUtils;

public class OrderDetailActivity extends ZBActivity implements OrderLoader.OrderDetailCallback {
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.tv_order_status)
    TextView orderState;

    /**
     * Owns the header and footer views, which later bind steps look up through getHeaderLayout and
     * getFooterLayout.
     */
    BaseQuickAdapter goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.order_detail);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderDetailAdapter(null);
        // The header and footer are added before data arrives, so onOrderDetailLoaded can find
        // their views.
        addHeaderLayout(goodsAdapter);
        goodsAdapter.addFooterView(getLayoutInflater().inflate(R.layout.item_order_detail_bottom, null));
        goodsRecycler.setAdapter(goodsAdapter);
        OrderLoader.loadOrderDetail(this, getIntent().getStringExtra("EXTRA_ORDER"));
    }

    private void addHeaderLayout(BaseQuickAdapter adapter) {
        View headerView = getLayoutInflater().inflate(R.layout.item_order_detail_head, null);
        // Dials whatever number bindReceiverInfo placed in the phone view. An empty text does
        // nothing.
        headerView.findViewById(R.id.receive_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(getViewText(R.id.receive_phone))) {
                    PhoneUtils.call(getViewText(R.id.receive_phone));
                }
            }
        });
        adapter.addHeaderView(headerView);
    }

    private void bindLogisticsStatus(OrderDetail orderDetail, View logisticLayout) {
        setStatus(orderDetail.getStatusName(), orderDetail.getStatusImg());

        // Only statuses 2 and 3 make the logistics row visible. Other statuses leave it as the
        // layout declares.
        if (orderDetail.getStatus() == 2 || orderDetail.getStatus() == 3) {
            logisticLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setStatus(String text, @DrawableRes int drawableId) {
        orderState.setText(text);
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing for a drawable with no bounds, so its minimum size is
        // set here first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        orderState.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onOrderDetailLoaded(OrderDetail orderDetail) {
        hideLoading();
        bindReceiverInfo(goodsAdapter.getHeaderLayout(), orderDetail);
        bindOrderInfo(goodsAdapter.getFooterLayout(), orderDetail);
        goodsAdapter.setNewData(orderDetail.getList());
        // The logistics row sits in the header, so it is looked up there rather than in the
        // activity.
        bindLogisticsStatus(orderDetail, goodsAdapter.getHeaderLayout().findViewById(R.id.layout_logistics));
    }

    private void bindOrderInfo(LinearLayout footerLayout, OrderDetail orderDetail) {
        findTextView(footerLayout, R.id.goods_total_price).setText(formatPrice(PriceUtils.toPriceText(orderDetail.getGoodsAmountPrice())));
        findTextView(footerLayout, R.id.carriage_way).setText(orderDetail.getShipPrice());
        findTextView(footerLayout, R.id.order_number).setText(orderDetail.getId());
        findTextView(footerLayout, R.id.order_create_date).setText(DateUtils.formatTime(orderDetail.getCreateTime()));
        findTextView(footerLayout, R.id.post_company).setText(orderDetail.getShipMethod());
        findTextView(footerLayout, R.id.pay_type).setText(orderDetail.getPayMethod());
        // For an unpaid order the whole payment-time row is hidden instead of being left blank.
        if (orderDetail.isPaid()){
            findTextView(footerLayout, R.id.pay_date).setText(DateUtils.formatTime(orderDetail.getPaymentTime()));
        }else {
            footerLayout.findViewById(R.id.pay_time_layout).setVisibility(View.GONE);
        }
    }

    private void bindReceiverInfo(LinearLayout headerLayout, OrderDetail orderDetail) {
        findTextView(headerLayout, R.id.express_name).setText(orderDetail.getExpressName());
        findTextView(headerLayout, R.id.express_waybill).setText(orderDetail.getTrackingNo());
        findTextView(headerLayout, R.id.express_info).setText(orderDetail.getExpressInfo());
        // getReceiver() is dereferenced three times with no check, so the order must carry a
        // receiver.
        findTextView(headerLayout, R.id.receive_name).setText(orderDetail.getReceiver().getName());
        findTextView(headerLayout, R.id.receive_phone).setText(orderDetail.getReceiver().getPhone());
        findTextView(headerLayout, R.id.receive_address).setText(orderDetail.getReceiver().getAddr());
    }

    private TextView findTextView(LinearLayout layout, int viewId) {
        return (TextView) layout.findViewById(viewId);
    }

    /**
     * Formats the price through PriceUtils and shrinks everything from the decimal point to the
     * end to 15dp. For example, 12.50 shows ".50" smaller. A price without a point is left
     * unstyled.
     */
    private CharSequence formatPrice(String price) {
        price = PriceUtils.format(price);
        SpannableString spannableString = new SpannableString(price);
        if (price.contains(".")) {
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), price.indexOf("."), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
