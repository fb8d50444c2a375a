/*
 * Confirm dialog with a message, an OK button and an optional cancel button. The constructors and
 * setters only capture values, and onCreate applies them, so setTitle, setCancelable and
 * hideCancel take effect only if called before the dialog is first shown. Clicks on either button
 * go to onClick, which notifies the registered listeners and then dismisses the dialog. The nested
 * interfaces adapt the two listener types so callers can implement a single method under different
 * names.
 */
package com.brivitro.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitro.R;
import com.brivitro.base.utils.ScreenUtils;
import com.brivitro.base.utils.Util;

public class CommonDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout mLayout;
    private TextView tvContent;
    private TextView btnCancel;
    private TextView btnOk;
    private String mContent;
    private String mOkStr;
    private String mCancelStr;
    private OnClickListener mOnClickListener;
    private OnOKListener okListener;
    private View lineVertical;
    private boolean isCancelable;
    private String title;

    /**
     * Main constructor, to which the others delegate. An empty or null cancelStr hides the cancel
     * button, and so does a null onClickListener.
     */
    public CommonDialog(Context context, String content, String okStr,
                        String cancelStr, OnClickListener onClickListener) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        this.mCancelStr = cancelStr;
        this.mOkStr = okStr;
        this.mContent = content;
        this.mOnClickListener = onClickListener;
    }

    /**
     * Same as the main constructor, but the listener comes before the two button labels.
     */
    public CommonDialog(Context context, String content,
                        OnClickListener onClickListener, String confirmName, String cancelName) {
        this(context, content, confirmName, cancelName, onClickListener);
    }

    public CommonDialog(Context context, String content,
                        OnClickListener onClickListener) {
        this(context, content, Util.getString(R.string.confirm),
                Util.getString(R.string.cancel), onClickListener);
    }

    /**
     * No OK/cancel listener is passed on, so the cancel button is always hidden and only
     * okListener hears the OK click.
     */
    public CommonDialog(Context context, String content,
                        OnOKListener onClickListener) {
        this(context, content, Util.getString(R.string.confirm),
                Util.getString(R.string.cancel), null);
        this.okListener = onClickListener;
    }

    /**
     * With no listener the cancel button is hidden and OK only dismisses the dialog.
     */
    public CommonDialog(Context context, String content) {
        this(context, content, Util.getString(R.string.confirm),
                Util.getString(R.string.cancel), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        setContentView(R.layout.view_dialog_common);
        mLayout = (LinearLayout) findViewById(R.id.ll_dialog);
        tvContent = (TextView) findViewById(R.id.dialog_content);
        btnCancel = (TextView) findViewById(R.id.dialog_cancel);
        btnOk = (TextView) findViewById(R.id.dialog_ok);
        lineVertical = findViewById(R.id.v_line_vertical);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = ((TextView) findViewById(R.id.title));
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        // The width is three fifths of the screen: a screen 1080 px wide gives 1080 * 3 / 5 = 648
        // px.
        params.width = ScreenUtils.getWidthInPx(mContext) * 3 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvContent.setText(mContent);
        if (TextUtils.isEmpty(mCancelStr)) {
            btnCancel.setVisibility(View.GONE);
            lineVertical.setVisibility(View.GONE);
        } else {
            btnCancel.setText(mCancelStr);
            btnCancel.setOnClickListener(this);
        }
        btnOk.setText(mOkStr);
        btnOk.setOnClickListener(this);
        // Hides the cancel button and divider even when a label was set, if hideCancel was called
        // or there is no OK/cancel listener.
        if (cancelGone || mOnClickListener == null) {
            findViewById(R.id.v_line_vertical).setVisibility(View.GONE);
            findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        }
        // Applies the flag stored by the overridden setCancelable, which stays false unless
        // setCancelable was called before creation.
        super.setCancelable(isCancelable);

    }


    public void setTitle(String t) {
        this.title = t;
    }

    /**
     * Only records the flag, and onCreate passes it to the parent, so a call made after the dialog
     * is created has no effect.
     */
    @Override
    public void setCancelable(boolean flag) {
        isCancelable = flag;
    }

    /**
     * OK notifies okListener first and then the OK/cancel listener, while cancel notifies only the
     * OK/cancel listener. A click on either button dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_ok) {
            if (okListener != null)
                okListener.ok(this);
            if (mOnClickListener != null)
                mOnClickListener.ok(this);
        }
        if (view.getId() == R.id.dialog_cancel && mOnClickListener != null) {
            mOnClickListener.cancel(this);
        }
        dismiss();
    }

    /**
     * Must be called before the dialog is shown, because the flag is read only in onCreate.
     */
    public void hideCancel() {
        this.cancelGone = true;
    }

    private boolean cancelGone;

    public interface OnClickListener {
        public void ok(Dialog dialog);

        public void cancel(Dialog dialog);
    }

    /**
     * Adapter for callers that only care about OK, with a cancel that does nothing.
     */
    public abstract static class OnClicker implements OnClickListener {
        @Override
        public void cancel(Dialog dialog) {

        }

        public abstract void ok(Dialog dialog);
    }

    public interface OnOKListener {
        public void ok(Dialog dialog);
    }

    /**
     * OK/cancel listener that only handles OK, under the name onConfirm.
     */
    public interface OnConfirmListener extends OnClickListener {
        void onConfirm(Dialog dialog);

        @Override
        default void ok(Dialog dialog) {
            onConfirm(dialog);
        }

        @Override
        default void cancel(Dialog dialog) {
        }
    }

    /**
     * The following are OnOKListener under other names.
     */
    public interface OnSingleClickListener extends OnOKListener {
        void onClick(Dialog dialog);

        @Override
        default void ok(Dialog dialog) {
            onClick(dialog);
        }
    }

    /**
     * As in OnSingleClickListener, the default ok forwards to the single abstract method, so each
     * of these interfaces can be written as a lambda and passed to the OnOKListener constructor.
     */
    public interface OnPositiveListener extends OnOKListener {
        void onPositive(Dialog dialog);

        @Override
        default void ok(Dialog dialog) {
            onPositive(dialog);
        }
    }

    public interface OnCloseListener extends OnOKListener {
        void onClose(Dialog dialog);

        @Override
        default void ok(Dialog dialog) {
            onClose(dialog);
        }
    }

    public interface OnOkListener extends OnOKListener {
        void onOk(Dialog dialog);

        @Override
        default void ok(Dialog dialog) {
            onOk(dialog);
        }
    }

}
