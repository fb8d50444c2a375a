/*
 * Extends the product list adapter with a batch edit mode in which row taps toggle a per-position
 * selection instead of opening the product detail screen. The selection lives in one sparse map
 * that is shared by the toggle, select-all and the readers that collect selected products or ids.
 * Toggling, select-all and new data each report the select-all state and a count to the one
 * registered listener. Switching edit mode does not redraw rows, so callers follow it with
 * notifyDataSetChanged for the checkbox icons to appear or vanish.
 */
package com.alberel.seller.business.goods;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.data.common.Product;
import com.brivitro.base.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品管理
 * 添加批量编辑模式/全选/全不选/获取已选产品
 */
public abstract class ProductEditModelAdapter extends ProductAdapter implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Selection is keyed by list position, not by product. A missing entry means unselected.
     * Entries are dropped when the data is replaced; appended rows start unselected.
     */
    private SparseArray<Boolean> editState = new SparseArray<>();
    /**
     * Read by convert for every bound row; setEditMode only stores it.
     */
    private boolean isEditMode;
    private SelectedStatusListener listener;

    public ProductEditModelAdapter(int layoutResId, List<Product> data) {
        super(layoutResId, data);
        // The adapter handles its own row clicks, so onItemClick below decides between toggling
        // the selection and opening the detail screen.
        setOnItemClickListener(this);
    }

    /**
     * New data starts with no row selected, since a kept position would select another product.
     */
    @Override
    public void setNewData(List<Product> data) {
        editState.clear();
        super.setNewData(data);
        if (listener != null)
            listener.selectedStatus(false, 0);
    }

    public boolean isInEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        super.convert(helper, item);
        if (isEditMode) {
            ImageView imageView = helper.getView(R.id.goods_select_img);
            imageView.setVisibility(View.VISIBLE);
            // Uses the holder's layout position, the same index that the selection map is keyed
            // by.
            imageView.setImageBitmap(BitmapUtil.getBmpRes(getSelectedState(helper.getLayoutPosition())
                    ? R.mipmap.selected_on : R.mipmap.selected_off));
        } else {
            helper.getView(R.id.goods_select_img).setVisibility(View.GONE);
        }
    }

    /**
     * 获取Item的选中状态
     *
     * @param position Item的位置
     * @return true 选中
     */
    public boolean getSelectedState(int position) {
        // A position that was never stored returns null from the map and counts as unselected.
        return editState.get(position) != null && editState.get(position);
    }

    /**
     * 获取选中的Item
     */
    public List<Product> getSelectedProducts() {
        List<Product> list = new ArrayList<>();
        // Walks positions in order, so the result keeps list order; a selected key at or beyond
        // the data size is ignored.
        for (int i = 0; i < mData.size(); i++) {
            if (editState.get(i) != null && editState.get(i)) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    /**
     * 全选/全不选
     */
    public void selectedAll(boolean isSelected) {
        // Entries past the end of shorter data are dropped too. With null or empty data nothing is
        // stored and the listener is not called.
        editState.clear();
        if (mData == null || mData.isEmpty())
            return;
        for (int pos = 0; pos < mData.size(); pos++) {
            editState.put(pos, isSelected);
        }
        if (listener != null)
            listener.selectedStatus(isSelected, isSelected ? mData.size() : 0);
    }

    /**
     * 切换Item的选中状态
     *
     * @param position Item的位置
     */
    public void updateSelectedState(int position) {
        editState.put(position, !getSelectedState(position));
        boolean isSelectedAll = true;
        int count = 0;
        // Recounts every row after the toggle, and isSelectedAll stays true only if no row is
        // unselected. For example, with three rows where 0 and 2 are selected, tapping row 1
        // stores true, counts 3 and reports (true, 3), while tapping row 2 instead would report
        // (false, 1).
        for (int i = 0; i < mData.size(); i++) {
            if (editState.get(i) != null &&
                    editState.get(i)) {
                count++;
            } else {
                isSelectedAll = false;
            }
        }
        if (listener != null) {
            listener.selectedStatus(isSelectedAll, count);
        }
    }

    public List<String> getSelectedProIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            // Rows whose item is null are skipped even when they are marked selected.
            if (editState.get(i) != null && editState.get(i) && getItem(i) != null) {
                ids.add(getItem(i).getId());
            }
        }
        return ids;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isInEditMode()) {
            // The whole list is redrawn so the tapped row's icon shows its new state.
            updateSelectedState(position);
            notifyDataSetChanged();
        } else {
            Product product = getItem(position);
            // Outside edit mode the detail screen opens only when isInMyProductList or
            // getIsOnShelvesYun is false; for any other product a tap does nothing.
            if (!product.isInMyProductList() ||
                    !product.getIsOnShelvesYun()) {
                Intent intent = new Intent(mContext, GoodDetailActivity.class);
                intent.putExtra("EXTRA_PRODUCT", getItem(position));
                mContext.startActivity(intent);
            }
        }
    }

    public List<Product> getUnShelvesProducts() {
        List<Product> list = new ArrayList<>();
        // Filters the whole data set by isEnablePutOnShelves, whatever the current selection is.
        for (Product product : getData()) {
            if (product.isEnablePutOnShelves()) {
                list.add(product);
            }
        }
        return list;
    }

    public void setSelectedStatusListener(SelectedStatusListener listener) {
        this.listener = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        // A SelectionListener is stored as a plain status listener; its default selectedStatus
        // forwards to updateSelectAll.
        setSelectedStatusListener(listener);
    }

    public void selectAll(boolean isSelected) {
        selectedAll(isSelected);
    }

    public void toggleSelect(int position) {
        updateSelectedState(position);
    }

    /**
     * The adapter keeps the selection itself.
     */
    public ProductEditModelAdapter getSelectHelper() {
        return this;
    }

    /**
     * The items to choose from; the local search filters these items.
     */
    public void setItems(List<Product> items) {
        getSearchFilter().update(items);
    }

    /**
     * The selection is kept as it is made, so there is nothing left to confirm.
     */
    public void confirmSelection() {
    }

    /**
     * Receives whether every row is selected and how many rows are selected.
     */
    public interface SelectedStatusListener {
        void selectedStatus(boolean isSelectedAll, int count);
    }

    public interface SelectionListener extends SelectedStatusListener {
        void updateSelectAll(boolean isAll, int selectCount);

        @Override
        default void selectedStatus(boolean isSelectedAll, int count) {
            updateSelectAll(isSelectedAll, count);
        }
    }
}
