/*
 * Renders order detail rows, one per OrderDetailProduct. Each row shows the current user's store
 * name above a goods view built by hand from item_order_detail. The store is read from UserManager
 * once, when the adapter is constructed, and every row reuses it.
 */
package com.alberel.seller.business.order;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.data.common.OrderDetailProduct;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.manager.user.UserManager;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailProduct, BaseViewHolder> {

    /**
     * Captured once in the constructor, so later store changes in UserManager do not show until a
     * new adapter is made. convert dereferences it on every bind.
     */
    private Store store = null;

    public OrderDetailAdapter(@Nullable List<OrderDetailProduct> data) {
        super(R.layout.item_list_order_detail, data);
        store = UserManager.getInstance().getStore();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailProduct item) {
        // A null store name is shown as an empty string.
        helper.setText(R.id.tv_store_name, store.getName() == null ? "" : store.getName());
        LinearLayout layout = helper.getView(R.id.detail_layout);
        layout.removeAllViews();
        addGoodsItem(layout, item);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself; convert empties
     * detail_layout first, since a recycled row still holds its old goods view.
     */
    private void addGoodsItem(LinearLayout layout, OrderDetailProduct item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, layout, false);
        findTextView(view, R.id.goods_name).setText(item.getName());
        // Number fields are concatenated onto "" to give text, and a null value would appear as
        // the text "null".
        findTextView(view, R.id.goods_price).setText("" + item.getPrice());
        findTextView(view, R.id.goods_amount).setText("" + item.getCount());
        findTextView(view, R.id.propValue).setText(item.getPropValue());
        // Glide loads the product image asynchronously into the goods_img view of the new child
        // view.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) view.findViewById(R.id.goods_img));
        layout.addView(view);
    }

    private TextView findTextView(View view, int id) {
        return (TextView) view.findViewById(id);
    }
}
