/*
 * Dialog with a title, a text field and OK and cancel buttons for editing one value. Callers
 * configure it through the setters before showing it; onCreate, which runs when the dialog is
 * first shown, inflates and binds the views, sizes the window, wires the buttons and applies the
 * stored settings. OK hands the current text and the dialog to the listener and then dismisses
 * unless isDismiss is false, while cancel always dismisses and hides the keyboard. The alias
 * setters and interfaces forward to the same fields and the onSave callback.
 */
package com.alberel.seller.framework.view.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alberel.seller.R;
import com.brivitro.base.ui.widget.BaseDialog;
import com.brivitro.base.utils.KeyBoardUtils;
import com.brivitro.base.utils.ScreenUtils;
import com.brivitro.base.utils.Util;

/**
 * 输入dialog
 */


public class EditDialog extends BaseDialog {
    @BindView(R.id.textView_ok)
    TextView textViewOk;
    @BindView(R.id.textView_canel)
    TextView textViewCanel;
    @BindView(R.id.edit_name)
    EditText editText;
    @BindView(R.id.edit_title)
    TextView editTitle;


    public interface OnClickListener{
        /**
         * @param text 输入框文本
         */
        void onSave(String text, EditDialog editDialog);
    }

    /**
     * OnClickListener under the names other screens use; implement either method.
     */
    public interface EditDialogListener extends OnClickListener {
        default void onEditConfirmed(String text, EditDialog editDialog) {
        }

        default void onConfirm(String text, EditDialog editDialog) {
        }

        /**
         * Calls both hooks in order, so an implementation overriding both gets the text twice;
         * with only one overridden, the other does nothing.
         */
        @Override
        default void onSave(String text, EditDialog editDialog) {
            onEditConfirmed(text, editDialog);
            onConfirm(text, editDialog);
        }
    }
    /**
     * When false, OK leaves the dialog open, so the listener decides when to dismiss, for example
     * after checking the text.
     */
    boolean isDismiss;
    /**
     * Zero or less means no length filter is installed.
     */
    int maxLength;
    boolean isDigitOnly;
    OnClickListener listener;
    String titleText;
    String content;
    String hint;
    View targetView;




    public void setOkListener(OnClickListener listen) {
        this.listener = listen;
    }

    public EditDialog(Context context) {
        this(context,true);
    }

    /**
     * A null Boolean fails here with a NullPointerException on unboxing.
     */
    public EditDialog(Context context,Boolean isDismiss) {
        super(context);
        this.isDismiss = isDismiss;
    }

    public void setTitle(String text){
        titleText = text;
    }
    @Override
    public void setTitle(int id) {
        titleText = Util.getString(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_dlg);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Clearing these flags lets the EditText take focus and the soft keyboard open in the
        // dialog window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Example: a 1080px wide screen gives an 864px wide dialog.
        lp.width =(int)(ScreenUtils.getWidthInPx(getContext()) * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // The back key and taps outside do not close it; only the two buttons do.
        setCancelable(false);
        textViewCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                KeyBoardUtils.hideKeyboard(editText);
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // The text is read at click time and the dialog itself is passed, so the
                    // listener can call getTargetView or dismiss it.
                    listener.onSave(editText.getText().toString(), EditDialog.this);
                }
                if (isDismiss){
                    dismiss();
                }

            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyBoardUtils.showKeyboard(textViewOk);
            }
        });
        // Stored settings are applied here only, so they must be set before the dialog is first
        // shown; a later setText or setHint does not change the visible field.
        if(titleText != null) {
            editTitle.setText(titleText);
        }
        if (hint != null) {
            editText.setHint(hint);
        }
        if (content != null){
            editText.setText(content);
            // Puts the cursor after the preset text.
            editText.setSelection(content.length());
        }
        if (maxLength>0){
            // setFilters replaces any filters from the layout with this single length limit.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (isDigitOnly){
            // TYPE_CLASS_NUMBER without flags accepts digits only, with no sign or decimal point.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setDigitOnly(boolean digitOnly) {
        isDigitOnly = digitOnly;
    }

    public void setText(String text) {
        this.content = text;
    }

    /**
     * editText is bound in onCreate, so this cannot be called before the dialog has been shown.
     */
    public String getInput(){
        return editText.getText().toString();
    }

    /**
     * Each alias below forwards to the matching setter or getter, so the same before-show rule
     * holds for them.
     */
    public void setOnEditListener(EditDialogListener listener) {
        setOkListener(listener);
    }

    public void setOnConfirmListener(EditDialogListener listener) {
        setOkListener(listener);
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public void setContent(String text) {
        setText(text);
    }

    public String getContent() {
        return getInput();
    }

    public void setNumberOnly(boolean numberOnly) {
        setDigitOnly(numberOnly);
    }

    /**
     * Like the settings above, the hint is applied in onCreate.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * The view the edited text belongs to, kept for the listener.
     */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public View getTargetView() {
        return targetView;
    }
}
