/*
 * Lists the popup's menu strings from a plain array, one row per string. A tap on a row passes
 * that row's view and text to the listener given at construction. setData swaps the array.
 * getItemCount treats a null array as empty.
 */
package com.alberel.seller.business.order;

import android.content.Context;
import android.view.View;

import com.alberel.seller.R;
import com.alberel.seller.framework.BaseRecyclerAdapter;

/**
 * Rows of a popup menu, one text entry each. A tap hands the row and its text to the
 * ItemSelectListener.
 */
public class RecyclerAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.ViewHolder> {

    public interface ItemSelectListener {
        void onMenuItemSelected(View convertView, String itemInfo);
    }

    private String[] data;
    private ItemSelectListener listener;

    public RecyclerAdapter(Context context, String[] data, ItemSelectListener listener) {
        // mContext is a field inherited from BaseRecyclerAdapter, which is assumed to use it when
        // inflating rows.
        mContext = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Only replaces the array. A caller must notify the adapter for rows already shown to change.
     */
    public void setData(String[] data) {
        this.data = data;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_array_img_recycler;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is trusted to be below getItemCount, so the array must not shrink without a
        // notify.
        final String itemInfo = data[position];
        holder.setText(R.id.menu, itemInfo);
        // A new listener is attached on every bind, so a recycled row reports the text of its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuItemSelected(v, itemInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so onBindViewHolder never indexes it.
        return data == null ? 0 : data.length;
    }
}
