/*
 * Base adapter whose onCreateViewHolder inflates the subclass's getLayoutId() layout into the
 * shared itemView field and then calls getViewHolder, so a subclass builds its holder from that
 * freshly set itemView. The nested ViewHolder binds ButterKnife fields and caches findViewById
 * lookups by id.
 */
package com.alberel.seller.framework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected View itemView;
    /**
     * Nothing here assigns mContext; a subclass must set it before the first onCreateViewHolder,
     * because inflation uses it.
     */
    protected Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                // A lookup that finds no view stores null, which still misses on the next call, so
                // that id is searched again each time.
                mViews.put(viewId, view);
            }
            // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
            // caller's assignment.
            return (T) view;
        }

        public void setText(int viewId, String msg) {
            TextView textView = getView(viewId);
            textView.setText(msg);
        }

        public void setImgRes(int viewID, int resID) {
            ImageView imageView = getView(viewID);
            imageView.setImageResource(resID);

        }
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return getViewHolder();
    }

    protected abstract T getViewHolder();

    protected abstract int getLayoutId();
}
