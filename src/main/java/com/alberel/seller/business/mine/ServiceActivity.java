/*
 * Presents a help center with five question categories shown as tabs over one RecyclerView list.
 * Tapping a tab swaps in that category's question array and records the matching answer array in
 * answerArrayRes. Tapping a question opens ServiceHelperActivity with the question text, its list
 * position and that answer array. The helper reads the answer at the same index, so each question
 * array must line up index for index with its answer array. Two other buttons open the online chat
 * screen or dial the service number.
 */
package com.alberel.seller.business.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.mine.adapter.ServiceAdapter;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.adapter.RecyclerViewDecoration;
import com.brivitro.base.util.PhoneUtils;

import java.util.Arrays;
import java.util.List;

public class ServiceActivity extends ZBActivity {
    @BindView(R.id.quanbu)
    TextView tv_quanbu;
    @BindView(R.id.shouhou)
    TextView tv_shouhou;
    @BindView(R.id.dingdan)
    TextView tv_dingdan;
    @BindView(R.id.peisong)
    TextView tv_peisong;
    @BindView(R.id.qita)
    TextView tv_qita;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    ServiceAdapter adapter;
    /**
     * Holds the answer array that pairs with the question list currently in the adapter. Each tab
     * case updates it together with the list, so a tapped position is always looked up in the
     * matching answers.
     */
    private int answerArrayRes = R.array.quanbu_answer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_service;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.service),true);
        // The screen starts on the all-questions category.
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.quanbu_question));
        adapter = new ServiceAdapter(data);
        // Keeps the answer array in step with the question list loaded above.
        this.answerArrayRes = R.array.quanbu_answer;
        recycle_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycle_view.addItemDecoration(new RecyclerViewDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
        recycle_view.setAdapter(adapter);

        // The listener reads answerArrayRes when the tap happens, not when the listener is set up,
        // so it follows whatever tab was chosen last.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ServiceHelperActivity.class);
                intent.putExtra("item_array", answerArrayRes);
                // Reads through the outer field, which points to the same adapter the listener
                // receives. The position is an index into the category list shown right now.
                intent.putExtra("question", ServiceActivity.this.adapter.getData().get(position));
                // ServiceHelperActivity indexes the answer array with this position. For example,
                // the third shouhou question (position 2) shows shouhou_answer[2].
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife routes clicks on all five tabs and on the phone and online-service buttons to
     * this single method.
     */
    @OnClick({R.id.quanbu, R.id.shouhou, R.id.dingdan, R.id.peisong, R.id.qita, R.id.service_phone, R.id.service_online})
    public void onViewClicked(View view) {
        Log.i("onclickListener", "view.getid:" + view.getId());
        // Each tab case does three things: it replaces the list data, restyles the tabs, and
        // switches answerArrayRes. If any one of these steps is left out, the list and the answers
        // it opens fall out of step.
        switch (view.getId()) {
            case R.id.quanbu:
                List<String> data = Arrays.asList(getResources().getStringArray(R.array.quanbu_question));
                adapter.setNewData(data);
                selectTab(tv_quanbu);
                this.answerArrayRes = R.array.quanbu_answer;
                break;
            case R.id.shouhou:
                data = Arrays.asList(getResources().getStringArray(R.array.shouhou_question));
                adapter.setNewData(data);
                selectTab(tv_shouhou);
                this.answerArrayRes = R.array.shouhou_answer;
                break;
            case R.id.peisong:
                data = Arrays.asList(getResources().getStringArray(R.array.peisong_question));
                adapter.setNewData(data);
                selectTab(tv_peisong);
                this.answerArrayRes = R.array.peisong_answer;
                break;
            case R.id.dingdan:
                data = Arrays.asList(getResources().getStringArray(R.array.dingdan_question));
                adapter.setNewData(data);
                selectTab(tv_dingdan);
                this.answerArrayRes = R.array.dingdan_answer;
                break;
            case R.id.qita:
                data = Arrays.asList(getResources().getStringArray(R.array.qita_question));
                adapter.setNewData(data);
                selectTab(tv_qita);
                this.answerArrayRes = R.array.qita_answer;
                break;
            case R.id.service_online:
                openActivity(ServiceOnlineActivity.class);
                break;
            case R.id.service_phone:
                PhoneUtils.call("4000000000");
                break;
            default:
                break;
        }
    }

    /**
     * Gives exactly one tab the focused style. It first resets all five tabs to the normal
     * background and color, then styles the given tab.
     */
    public void selectTab(TextView tv) {
        tv_quanbu.setBackgroundResource(R.drawable.bg_service_tv_normal);
        tv_quanbu.setTextColor(getResources().getColor(R.color.color_service_tv));
        tv_shouhou.setBackgroundResource(R.drawable.bg_service_tv_normal);
        tv_shouhou.setTextColor(getResources().getColor(R.color.color_service_tv));
        tv_dingdan.setBackgroundResource(R.drawable.bg_service_tv_normal);
        tv_dingdan.setTextColor(getResources().getColor(R.color.color_service_tv));
        tv_peisong.setBackgroundResource(R.drawable.bg_service_tv_normal);
        tv_peisong.setTextColor(getResources().getColor(R.color.color_service_tv));
        tv_qita.setBackgroundResource(R.drawable.bg_service_tv_normal);
        tv_qita.setTextColor(getResources().getColor(R.color.color_service_tv));
        // This must come after the resets. The chosen view is also one of the five tabs, so a
        // reset that ran later would undo the highlight.
        tv.setBackgroundResource(R.drawable.bg_service_tv_focus);
        tv.setTextColor(getResources().getColor(R.color.white));
    }
}
