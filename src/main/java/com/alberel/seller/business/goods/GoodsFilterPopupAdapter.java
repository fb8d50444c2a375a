/*
 * Shows top-level product categories in a popup and highlights one selected row. setSelected
 * stores the chosen position and redraws every row. convert colours the category name and shows
 * the selector mark only where the row's layout position equals the stored position.
 */
package com.alberel.seller.business.goods;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.data.common.ProductTopLevelCategory;

import java.util.List;

public class GoodsFilterPopupAdapter extends BaseQuickAdapter<ProductTopLevelCategory,BaseViewHolder>{

    /**
     * Starts at 0, so the first category is highlighted until setSelected is called.
     */
    private int selectPosition;
    private Context context;


    public GoodsFilterPopupAdapter(Context context,@Nullable List<ProductTopLevelCategory> data) {
        super(R.layout.product_popup, data);
        this.context=context;
    }

    public void setSelected(int selectPosition){
        this.selectPosition=selectPosition;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductTopLevelCategory item) {
        boolean isSelected=selectPosition==helper.getLayoutPosition();

        helper .setTextColor(R.id.menu,context.getResources().getColor(
                isSelected?R.color.blue_price:R.color.state_bar_color)).setVisible(
                        R.id.selector,isSelected)
                .setText(R.id.menu,item.getCategoryName());
    }
}
