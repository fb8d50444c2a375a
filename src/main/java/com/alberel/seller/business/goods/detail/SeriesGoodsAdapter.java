/*
 * Shows a product's series entries, collapsed to the first three, with a footer toggle that
 * expands to the whole list. mData holds the full list, and mShowData is the list given to the
 * base adapter. notifyData rebuilds mShowData from mData according to showMore and then calls
 * notifyDataSetChanged. setData only swaps mData, so refresh must follow it to rebuild the footer
 * and the visible rows. Setting isStock_of_out hides every row's off-shelf marker.
 */
package com.alberel.seller.business.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alberel.seller.R;
import com.alberel.seller.data.common.SeriesProduct;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.ViewHolder;

import java.util.List;

public class SeriesGoodsAdapter extends BaseAdapter<SeriesProduct> {

    private final int defaultShowCount = 3;
    private Context mContext;
    private List<SeriesProduct> mData;
    private List<SeriesProduct> mShowData;
    private boolean isStock_of_out;

    /**
     * showData is filled in place with at most three items of data; for example, five items yields
     * the first three. It must therefore be a mutable list.
     */
    public SeriesGoodsAdapter(Context context, @Nullable List<SeriesProduct> data, @Nullable List<SeriesProduct> showData) {
        super(R.layout.adapter_series_good_item_layout, showData);
        this.mContext = context;
        this.mData = data;
        this.mShowData = showData;
        this.mShowData.addAll(mData.size() > defaultShowCount ? mData.subList(0, defaultShowCount) : mData);
    }

    public boolean isStock_of_out() {
        return isStock_of_out;
    }

    public void setStock_of_out(boolean stock_of_out) {
        isStock_of_out = stock_of_out;
    }

    /**
     * showMore starts false, meaning collapsed, and each footer click flips it.
     */
    private boolean showMore;

    private void upDateShowMore() {
        showMore = !showMore;
        notifyData();
    }

    private boolean isShowMore() {
        return showMore;
    }

    public void setmData(List<SeriesProduct> mData) {
        this.mData = mData;
    }

    public List<SeriesProduct> getmData() {
        return mData;
    }

    @Override
    public void setData(@Nullable List<SeriesProduct> data) {
        setmData(data);
    }

    @Override
    public void refresh() {
        notifyDataAndLayout();
    }

    public void notifyDataAndLayout() {
        removeAllFooterView();
        // The footer is removed and re-added only when there are more than three items, so a list
        // of exactly three gets no toggle.
        if (mData.size() > defaultShowCount) {
            addFooterView(getSeriesGoodsAdapterFooterView());
        }
        notifyData();
    }

    private View getSeriesGoodsAdapterFooterView() {
        // mContext must be an Activity, because the cast is needed to reach its layout inflater.
        View footerView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.adapter_series_good_footer_layout, null);
        //初始化展开合并功能
        final ImageView ivShowAllStaue = (ImageView) footerView.findViewById(R.id.iv_show_all_staue);
        footerView.findViewById(R.id.ll_show_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDateShowMore();
                // The icon is chosen after the flip: close_more when expanded and open_more when
                // collapsed.
                ivShowAllStaue.setImageDrawable(mContext.getResources().getDrawable(isShowMore() ? R.mipmap.close_more : R.mipmap.open_more));
            }
        });
        return footerView;
    }

    private void notifyData() {
        mShowData.clear();
        // The collapsed view takes min(size, 3) items; for example, two items shows both and five
        // shows three.
        mShowData.addAll(showMore ? mData : mData.subList(0, mData.size() > defaultShowCount ? defaultShowCount : mData.size()));
        notifyDataSetChanged();
    }

    @Override
    public void converts(ViewHolder holder, SeriesProduct seriesProduct) {
        // A null or empty second value becomes an empty string, so the label does not read "null"
        // for it.
        String value2 = TextUtils.isEmpty(seriesProduct.getPropValue2()) ? "" : seriesProduct.getPropValue2();
        holder.setText(R.id.tv_series_name, seriesProduct.getPropName1() + " " + seriesProduct.getPropValue1() + "  " + seriesProduct.getPropName2() + " " + value2)
                .setText(R.id.tv_series_make_money, seriesProduct.getProfit())
                .setText(R.id.tv_series_purchase_price, seriesProduct.getDistributorPrice());

        // Items with an id show their retail price, and those without one show the range minimum
        // price.
        if (seriesProduct.getId() != null) {
            holder.setText(R.id.tv_series_min_selling_price, seriesProduct.getRetailPrice());
        } else {
            holder.setText(R.id.tv_series_min_selling_price, seriesProduct.getRangeMinPrice());
        }

        // When the out-of-stock flag is set, off_shelf_product is hidden on every row. Otherwise
        // it shows only for items whose isChange is true.
        if (isStock_of_out) {
            holder.setVisibility(R.id.off_shelf_product, View.GONE);
        } else {
            holder.setVisibility(R.id.off_shelf_product, seriesProduct.isChange() ? View.VISIBLE : View.GONE);
        }

    }
}
