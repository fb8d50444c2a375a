/*
 * Renders a sales ranking list in which each SaleRankResponse row shows a rank marker, the store's
 * round image, the store name and its sales total. The layout position decides the rank marker.
 * Rows 0 and 1 swap the number for a badge image, and the other rows show text. The Context passed
 * to the third constructor is the one convert uses for resources and image loading.
 */
package com.alberel.seller.business.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.data.net.request.product.SaleRankResponse;
import com.brivitro.base.manager.imageload.ImageLoader;

import java.util.List;

public class SortingAdapter extends BaseQuickAdapter<SaleRankResponse, BaseViewHolder> {

    /**
     * Read in convert for getResources and ImageLoader, and only the (Context, List) constructor
     * assigns it.
     */
    private Context context;
    public SortingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    public SortingAdapter(int layoutResId, @Nullable List<SaleRankResponse> data) {
        super(R.layout.item_sort_view, data);

    }
    public SortingAdapter(Context context,@Nullable List<SaleRankResponse> data) {
        super(R.layout.item_sort_view, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SaleRankResponse item) {
        if (item != null) {
            // The layout position, not a field of the item, picks the marker. Position 0 gets the
            // no_2 badge and position 1 gets no_3, which fits the displayed rank being position +
            // 2. The number view is hidden on those rows, so the badge takes its place.
            if (baseViewHolder.getLayoutPosition() == 0) {
                baseViewHolder.setImageDrawable(R.id.iv_sorting, context.getResources().getDrawable(R.mipmap.no_2));
                baseViewHolder.setVisible(R.id.iv_sorting, true);
                baseViewHolder.setVisible(R.id.tv_sorting_num, false);
            } else if (baseViewHolder.getLayoutPosition() == 1) {
                baseViewHolder.setImageDrawable(R.id.iv_sorting, context.getResources().getDrawable(R.mipmap.no_3));
                baseViewHolder.setVisible(R.id.iv_sorting, true);
                baseViewHolder.setVisible(R.id.tv_sorting_num, false);
            } else {
                // A null id falls back to "1", but the unconditional setText below overwrites this
                // text on every row.
                baseViewHolder.setText(R.id.tv_sorting_num,item.getId()==null? "1":item.getId().toString());
                baseViewHolder.setVisible(R.id.iv_sorting, false);
                baseViewHolder.setVisible(R.id.tv_sorting_num, true);
            }
            // The rank text is set on every row, including badge rows where that view is hidden.
            // The list starts at rank 2; rank 1 is shown above it.
            baseViewHolder.setText(R.id.tv_sorting_num,String.valueOf(baseViewHolder.getLayoutPosition() + 2));
            // The store image is loaded rounded, and no1_ps is passed as the placeholder resource.
            ImageLoader.setRoundImage(context,(SimpleDraweeView) baseViewHolder.getView(R.id.iv_head),item.getStoreImage(),R.mipmap.no1_ps);
            // A null name or sales total shows fixed fallback text, so these views never receive
            // null. Sales values get a "¥" prefix.
            baseViewHolder.setText(R.id.tv_store,item.getName()==null? "金锣火腿":item.getName());
            baseViewHolder.setText(R.id.tv_sales,item.getCountSale()==null? "$100":"¥"+item.getCountSale().toString());
        }
    }
}
