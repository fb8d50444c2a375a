package com.brivitro.base.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivitro.R;

public class AddSubtractEditView extends LinearLayout {
    private EditText count;

    public AddSubtractEditView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_subtract_edit, this);
        view.findViewById(R.id.dialog_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                count.setText((getCount() + 1) + "");
            }
        });
        view.findViewById(R.id.dialog_subtract).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracting stops at 1, matching the floor that getCount applies.
                if (getCount() > 1) {
                    count.setText((getCount() - 1) + "");
                }
            }
        });
        // count is assigned after the listeners are attached; this works because the listeners
        // only read it when clicked, after init has returned.
        count = (EditText) view.findViewById(R.id.dialog_count);
    }

    /**
     * Reads the count from the text field; anything below 1 is returned as 1, so callers never see
     * a count under 1. Text that is not an integer, including empty text, counts as 1 too.
     */
    public int getCount() {
        int c;
        try {
            c = Integer.parseInt(count.getText().toString());
        } catch (NumberFormatException e) {
            c = 1;
        }
        if (c < 1)
            c = 1;
        return c;
    }
}
