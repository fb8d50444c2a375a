/*
 * Shows the tracking details for one bill code. The fragment builds its list and adapter, asks
 * OrderPresenter for the LogisticsInfo, and fills header fields plus the scan timeline when the
 * result arrives through setLogisticsInfo. The list field is shared with LookLogisticsAdapter, so
 * adding to it and calling notifyDataSetChanged updates the timeline. A copy button puts the
 * displayed bill code on the clipboard.
 */
package com.alberel.seller.business.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.data.common.LogisticsInfo;
import com.alberel.seller.framework.ZBFragment;

import java.util.ArrayList;
import java.util.List;

public class LookLogisticsFragment extends ZBFragment implements OrderPresenter.IGetLogisticsInfo {
    @BindView(R.id.tv_parcel_billcode)
    TextView tvParcelBillcode;
    @BindView(R.id.rv_tv_parcel_info)
    RecyclerView rvTvParcelInfo;

    private LookLogisticsAdapter adapter;
    private List<LogisticsInfo.ScanInfo> list;

    /**
     * The bill code travels in the arguments Bundle under "EXTRA_LOGISTICE_BILLCODE", and initView
     * reads it back with that same key.
     */
    public static LookLogisticsFragment newInstance(String billCode) {
        LookLogisticsFragment fragment = new LookLogisticsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_LOGISTICE_BILLCODE", billCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_logistics_layout;
    }

    protected void initView() {
        rvTvParcelInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created empty and handed to the adapter before the request goes out. The
        // callback only appends to this list, so the adapter must already hold this reference.
        rvTvParcelInfo.setAdapter(adapter = new LookLogisticsAdapter(getContext(), list = new ArrayList<>()));
        // getArguments() is dereferenced directly, so the fragment has to be built through
        // newInstance or carry that argument some other way.
        OrderPresenter.getLogisticsInfo(this, getArguments().getString("EXTRA_LOGISTICE_BILLCODE"));
    }

    @Override
    public void setLogisticsInfo(LogisticsInfo result) {
        // A null result leaves the screen unchanged and shows no empty message.
        if (result != null) {
            setText(R.id.tv_parcel_name, result.getProductSalesName());
            setText(R.id.tv_parcel_status, result.getScanType());
            setText(R.id.tv_parcel_express, result.getShipType());
            setText(R.id.tv_parcel_billcode, result.getBillCode());
            // The copy button is shown only for a non-empty bill code, and nothing here hides it
            // again.
            if (!TextUtils.isEmpty(result.getBillCode())) {
                setVisibility(R.id.tv_copy_billcode, View.VISIBLE);
            }
            loadImg(result.getMasterUrl(), R.id.iv_parcel_pic);
            // A non-empty scan list is appended and the timeline redrawn. Otherwise the empty view
            // appears with a message that names the ship type in quotes, or uses a generic phrase
            // when the ship type is empty.
            if (null != result.getList() && !result.getList().isEmpty()) {
                list.addAll(result.getList());
                adapter.notifyDataSetChanged();
            } else {
                setVisibility(R.id.tv_empty_view, View.VISIBLE);
                setText(R.id.tv_empty_view, "无法查看物流信息，请进入" + (TextUtils.isEmpty(result.getShipType()) ? "相应物流" : "“" + result.getShipType() + "” ") + "网站查看");
            }
        }
    }

    @OnClick(R.id.tv_copy_billcode)
    public void onViewClicked() {
        // The code is read from the text view that setLogisticsInfo filled, not from the
        // arguments, so an empty view copies nothing and shows no toast.
        CharSequence billcode = tvParcelBillcode.getText();
        if (!TextUtils.isEmpty(billcode)) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(billcode);
            showToast("复制成功！");
        }
    }
}
