/*
 * Renders the order list: each Order row shows its id, time, status, amounts and profit, plus
 * details of its first product. setImg then picks between a single-product info layout and an
 * image strip of up to three product thumbnails. The logistics area appears only for orders that
 * allow it, and tapping it opens LookLogisticsActivity with the order id. The Context passed in is
 * used both for Glide and for starting that activity.
 */
package com.alberel.seller.business.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.data.common.Order;
import com.alberel.seller.data.common.OrderProduct;
import com.brivitro.base.common.Price;
import com.brivitro.base.utils.TimeUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    private Context context;

    public OrderListAdapter(Context context, @Nullable List<Order> data) {
        super(R.layout.item_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Order item) {
        // Only the first product fills the name, price, type, count and property fields, so
        // getProductInfo() must be non-null and hold at least one entry when convert runs.
        OrderProduct product = item.getProductInfo().get(0);
        // The id and time get fixed labels, time is formatted by TimeUtil.getDate, and the price
        // gets the RMB flag from Price.withRMBFlag.
        helper.setText(R.id.tv_store, "订单编号：" + item.getId())
                .setText(R.id.order_time, "下单时间：" + TimeUtil.getDate(item.getTime()))
                .setText(R.id.goods_status, item.getStatus())
                .setText(R.id.goods_name, product.getName())
                .setText(R.id.goods_price, Price.withRMBFlag(product.getPrice()))
                .setText(R.id.goods_type, TextUtils.isEmpty(product.getType()) ? "" : product.getType())
                .setText(R.id.goods_amount, "X" + product.getCount())
                .setText(R.id.amount_price, item.getTotalAmount())
                .setText(R.id.post_cost, item.getPostCost())
                .setText(R.id.earn, item.getProfit())
                .setText(R.id.amount, String.format("共%s件", item.getProductInfo().size()))
                .setText(R.id.propValue, product.getPropValue())
                .setGone(R.id.rl_detail, item.isShowLookLogistics())
                .setOnClickListener(R.id.rl_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LookLogisticsActivity.class);
                        // The order id goes under "EXTRA_LOGISTICE_ORDER_ID", which the receiving
                        // activity has to read back with the same key.
                        intent.putExtra("EXTRA_LOGISTICE_ORDER_ID", item.getId());
                        context.startActivity(intent);
                    }
                });
        setImg(helper, item);
    }


    /**
     * Maps thumbnail index 0, 1 and 2 to the three image views, and the loop in setImg indexes it
     * with i up to 2.
     */
    int[] imgIds = new int[]{R.id.goods_img, R.id.goods_img1, R.id.goods_img2};

    /**
     * The layout choice and the "共%s件" label both use the product list size.
     */
    private void setImg(BaseViewHolder helper, Order item) {
        if (item.getProductInfo() != null) {
            // One product shows the info layout, 2 show two images, 3 or more show three; any
            // other count leaves the recycled visibility as it was.
            if (item.getProductInfo().size() == 1) {//一件商品
                setLayoutVisible(helper, View.GONE, View.VISIBLE);
            } else if (item.getProductInfo().size() == 2) {//二件
                // With two products, goods_img1 is shown and goods_img2 is hidden but still takes
                // space, since setVisible uses INVISIBLE rather than GONE.
                setImgVisible(helper, true, false);
                ((TextView) helper.getView(R.id.goods_img_total)).setText(String.format("共%s件", item.getProductInfo().size()));
            } else if (item.getProductInfo().size() >= 3) {//三件及以上
                setImgVisible(helper, true, true);
                ((TextView) helper.getView(R.id.goods_img_total)).setText(String.format("共%s件", item.getProductInfo().size()));
            }
            // At most three images (i <= 2 matches imgIds), one for each product.
            for (int i = 0; i < item.getProductInfo().size() && i <= 2; i++) {
                Glide.with(context).load(item.getProductInfo().get(i).getImgUrl()).into((ImageView) helper.getView(imgIds[i]));
            }
        }
    }


    /**
     * Switches the row to the image strip by hiding the info layout, and the flags then decide
     * whether the second and third thumbnails are shown.
     */
    private void setImgVisible(BaseViewHolder helper, boolean goods_img1, boolean goods_img2) {
        helper.getView(R.id.layout_goods_info).setVisibility(View.GONE);
        helper.getView(R.id.layout_goods_img).setVisibility(View.VISIBLE);
        helper.setVisible(R.id.goods_img1, goods_img1);
        helper.setVisible(R.id.goods_img2, goods_img2);
    }

    /**
     * Sets both layouts in one place, so the single-product case never leaves the image strip
     * showing from a recycled multi-product row.
     */
    private void setLayoutVisible(BaseViewHolder helper, int goodsImgVisible, int infoLayoutVisible) {
        helper.getView(R.id.layout_goods_info).setVisibility(infoLayoutVisible);
        helper.getView(R.id.layout_goods_img).setVisibility(goodsImgVisible);
    }
}
