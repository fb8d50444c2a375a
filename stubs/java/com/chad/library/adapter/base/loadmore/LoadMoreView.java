/* A small stand-in for the BaseRecyclerViewAdapterHelper library, written for this app. */
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The row at the end of a list that pages: it shows one of three views (loading, load failed,
 * no more data) after the adapter's load-more status. Subclasses may give their own layout and
 * view ids; without one a plain row is built in code.
 */
public class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private static final int DEFAULT_LOADING_ID = View.generateViewId();
    private static final int DEFAULT_FAIL_ID = View.generateViewId();
    private static final int DEFAULT_END_ID = View.generateViewId();

    private int status = STATUS_DEFAULT;
    private boolean loadMoreEndGone;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        this.loadMoreEndGone = gone;
    }

    public final boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    /** Layout of the row; 0 builds the plain row. */
    @LayoutRes
    public int getLayoutId() {
        // In the library getLayoutId and the three view ids are abstract and a subclass must give
        // them; this stub is concrete and builds its own row instead.
        return 0;
    }

    @IdRes
    protected int getLoadingViewId() {
        return DEFAULT_LOADING_ID;
    }

    @IdRes
    protected int getLoadFailViewId() {
        return DEFAULT_FAIL_ID;
    }

    @IdRes
    protected int getLoadEndViewId() {
        return DEFAULT_END_ID;
    }

    public View createView(ViewGroup parent) {
        if (getLayoutId() != 0) {
            return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        Context context = parent.getContext();
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        ProgressBar loading = new ProgressBar(context);
        loading.setId(DEFAULT_LOADING_ID);
        row.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        row.addView(text(context, DEFAULT_FAIL_ID, "加载失败，点击重试"));
        row.addView(text(context, DEFAULT_END_ID, "没有更多数据了"));
        return row;
    }

    private static TextView text(Context context, int id, String value) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** Shows the view for the current status. */
    public void convert(BaseViewHolder holder) {
        // The default status shows the loading view here as well; the library's LoadMoreView hides
        // all three views in that status and shows the loading view only while loading.
        show(holder, getLoadingViewId(), status == STATUS_LOADING || status == STATUS_DEFAULT);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        View view = holder.getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
