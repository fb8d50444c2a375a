/*
 * Popup that shows a RecyclerView inflated from the list_popup layout. Callers set its adapter,
 * and they may tag it with an int to tell popups apart. When masking is on, a mask view from the
 * layout is shown at the given height, and tapping it dismisses the popup.
 */
package com.brivitro.base.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivitro.R;
import com.brivitro.base.adapter.RecyclerViewDecoration;

public class ListPopup extends PopupWindow {

    Context context;
    int tag;

    /**
     * The RecyclerView gets a vertical layout manager during construction, so setLayoutManager is
     * needed only to change the orientation.
     */
    public ListPopup(Context context, int wight, int height, boolean isMasking, int maskingHeight) {
        super(LayoutInflater.from(context).inflate(R.layout.list_popup, null));
        this.context = context;
        View view = getContentView();
        if (isMasking) {
            TextView textView = (TextView) view.findViewById(R.id.mask);
            textView.setVisibility(View.VISIBLE);
            textView.setHeight(maskingHeight);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        setWidth(wight);
        setHeight(height);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        update();
        setLayoutManager(LinearLayoutManager.VERTICAL);
    }

    public ListPopup(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, 0);
    }

    /**
     * Looks the view up in the content view on every call instead of caching it.
     */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) getContentView().findViewById(R.id.popup_recycler);
    }

    /**
     * Each call installs a new manager and adds another divider decoration on top of any already
     * added.
     */
    public void setLayoutManager(int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        getRecyclerView().setLayoutManager(manager);
        getRecyclerView().addItemDecoration(new RecyclerViewDecoration(context, LinearLayoutManager.VERTICAL));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView r = getRecyclerView();
        r.setAdapter(adapter);
    }

    public int getTag() {
        return tag;
    }

    /**
     * Returns this, so the tag can be set in the same expression that constructs the popup.
     */
    public ListPopup setTag(int tag) {
        this.tag = tag;
        return this;
    }
}
