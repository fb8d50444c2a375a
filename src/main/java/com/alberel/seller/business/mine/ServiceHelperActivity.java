/*
 * Shows one help question and its answer. The question text comes straight from the intent. The
 * answer is looked up in the string array named by "item_array", at the index given by "position".
 * Both extras are set by ServiceActivity.
 */
package com.alberel.seller.business.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;

public class ServiceHelperActivity extends ZBActivity {
    @BindView(R.id.tv_qustion)
    TextView tv_qustion;
    @BindView(R.id.tv_answer)
    TextView tv_answer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_helper;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initTitleBar("帮助详情",true);

        Intent intent = getIntent();
        // Without extras, the screen falls back to the shouhou answers at index 0.
        int resId = intent.getIntExtra("item_array", R.array.shouhou_answer);
        String question = intent.getStringExtra("question");
        int position = intent.getIntExtra("position", 0);
        // A position beyond the end of the array throws ArrayIndexOutOfBoundsException, so the
        // position must come from the question array that pairs with resId.
        String answer = getResources().getStringArray(resId)[position];

        tv_qustion.setText(question);
        tv_answer.setText(answer);
    }
}
