/*
 * Two-button confirmation dialog: the constructor sets the confirm_dlg layout, and callers then
 * fill in the message and each button's label and click listener through setText, setLeft and
 * setRight. Because the layout is set in the constructor rather than in onCreate, those setters
 * find their views right after construction, before the dialog is shown.
 */
package com.alberel.seller.framework.view.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alberel.seller.R;
import com.brivitro.base.ui.widget.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.confirm_dlg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setText(String text){
        TextView textView = (TextView) findViewById(R.id.confirm_text);
        textView.setText(text);
    }

    public void setLeft(String text, View.OnClickListener listener) {
        TextView left = (TextView) findViewById(R.id.left_text);
        left.setText(text);
        left.setOnClickListener(listener);
    }

    public void setRight(String text, View.OnClickListener listener) {
        TextView right = (TextView) findViewById(R.id.right_text);
        right.setText(text);
        right.setOnClickListener(listener);
    }

}
