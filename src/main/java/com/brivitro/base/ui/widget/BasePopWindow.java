/*
 * Base popup that sets its own size, content, background, focus and outside-touch behaviour from
 * overridable getters, so a subclass only supplies getContentView and overrides whichever defaults
 * it needs. The two single-argument show methods work as toggles: a call on a popup that is
 * already showing dismisses it. Every dismissal is forwarded to the onDismissListener hook.
 */
package com.brivitro.base.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopWindow extends PopupWindow implements
        PopupWindow.OnDismissListener {
    public final ColorDrawable BACKGROUNDDRAWABLE = null;
    private Context mContext;

    /**
     * The getters are called from this constructor, before any subclass constructor body runs, so
     * overrides must not depend on fields the subclass sets there.
     */
    public BasePopWindow(Context context) {
        super();
        this.mContext = context;
        this.setWidth(getWidthSize());
        this.setHeight(getHeightSize());
        this.setContentView(getContentView(this));
        this.setBackgroundDrawable(getBackgroundDrawable());
        this.setFocusable(getFocusable());
        this.setOutsideTouchable(getOutsideTouchable());
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        onDismissListener();
    }

    public abstract View getContentView(PopupWindow that);

    /**
     * Uses the showXoff and showYoff offsets, and never re-anchors a popup that is already
     * showing.
     */
    public void showAsDropDown(View parent) {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            this.showAsDropDown(parent, showXoff(), showYoff());
        }

    }

    public void showAtLocation(View parent, int gravity) {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            this.showAtLocation(parent, gravity, showXoff(), showYoff());
        }
    }

    public int showXoff() {
        return 0;
    }

    public int showYoff() {
        return 0;
    }

    public int getWidthSize() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeightSize() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean getOutsideTouchable() {
        return true;
    }

    public boolean getFocusable() {
        return true;
    }

    public ColorDrawable getBackgroundDrawable() {
        return new ColorDrawable(0x0000000);
    }

    public void onDismissListener() {

    }
}
