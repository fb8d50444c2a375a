/*
 * Gathers everything identity verification needs and sends it in one AssetApi.submitAuthInfo call
 * with the ALIPAY type. The ID name and number come from input fields, the Alipay name and account
 * from BindAliPayActivity under request 2003, and the two ID photos from UploadIDCardActivity
 * under request 2004. When opened with EXTRA_REVIEW_FAIL, it first loads the previously bound
 * payment and prefills all of these. A successful submit shows a dialog that leads back to
 * AssetMainActivity.
 */
package com.alberel.seller.business.asset.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetApi;
import com.alberel.seller.business.asset.AssetMainActivity;
import com.alberel.seller.data.common.BindPayment;
import com.alberel.seller.data.common.ImgData;
import com.alberel.seller.framework.ZBActivity;

import java.util.List;

public class IDCardAuthActivity extends ZBActivity implements AssetApi.BindPaymentListener, AssetApi.AlipaySucceedListener {

    /**
     * Each field stays null until filled by an activity result or by onPaymentLoaded; submit
     * checks all of them.
     */
    private String alipayAccount;
    private String alipayName;
    private ImgData frontImg;
    private ImgData backImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_idcardauth;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.real_name_authenticate);
        if (getIntent().getBooleanExtra("EXTRA_REVIEW_FAIL", false)) {
            AssetApi.loadBindPayment(this);
        }

    }

    @OnClick({R.id.submit, R.id.submit_info, R.id.submit_alipay})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
            case R.id.submit_info:
                Intent intent = new Intent(this, UploadIDCardActivity.class);
                // Current photos are passed along so the upload screen can show them; it returns
                // the pair, possibly replaced.
                intent.putExtra("EXTRA_UPLOAD_IMG1", frontImg);
                intent.putExtra("EXTRA_UPLOAD_IMG2", backImg);
                startActivityForResult(intent, 2004);
                break;
            case R.id.submit_alipay:
                Intent intent_ = new Intent(this, BindAliPayActivity.class);
                intent_.putExtra("EXTRA_PAY_NAME", alipayName);
                intent_.putExtra("EXTRA_PAY_ACCOUNT", alipayAccount);
                startActivityForResult(intent_, 2003);
                break;
        }
    }


    private void submit() {
        String idName = getInputText(R.id.card_name);
        String idNo = getInputText(R.id.card_id);

        // Checks run in a fixed order and stop at the first gap with its own toast, so the user
        // fixes one item at a time.
        if (TextUtils.isEmpty(idName)) {
            showToast(R.string.please_input_id_name);
            return;
        }

        if (TextUtils.isEmpty(idNo)) {
            showToast(R.string.please_input_right_id);
            return;
        }

        if (TextUtils.isEmpty(alipayName)) {
            showToast(R.string.please_input_alipay_name);
            return;
        }

        if (TextUtils.isEmpty(alipayAccount)) {
            showToast(R.string.please_input_alipay_account);
            return;
        }

        if (backImg == null || frontImg == null) {
            showToast(R.string.please_take_id_photo);
            return;
        }

        submitAuth(idName, idNo);
    }

    private void submitAuth(String idName, String idNo) {
        AssetApi.submitAuthInfo(this, "ALIPAY", alipayName, alipayAccount, idName, idNo, frontImg, backImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2003:
                // A cancelled child screen returns a non-OK code, leaving the earlier values
                // untouched.
                if (resultCode == RESULT_OK) {
                    alipayAccount = data.getStringExtra("EXTRA_PAY_ACCOUNT");
                    alipayName = data.getStringExtra("EXTRA_PAY_NAME");
                }
                break;
            case 2004:
                if (resultCode == RESULT_OK) {
                    frontImg = (ImgData) data.getSerializableExtra("EXTRA_UPLOAD_IMG1");
                    backImg = (ImgData) data.getSerializableExtra("EXTRA_UPLOAD_IMG2");
                }
                break;
        }
    }

    @Override
    public void onAlipaySucceed() {
        hideLoading();
        // The dialog body comes from a layout resource; confirming opens the asset screen, while
        // dismissing it any other way stays here.
        new AlertDialog.Builder(getContext())
                .setView(R.layout.empty_alipay_succeed)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IDCardAuthActivity.this.openActivity(AssetMainActivity.class);
                    }
                })
                .show();
    }

    @Override
    public void onPaymentLoaded(BindPayment payment) {
        hideLoading();
        setText(R.id.card_name, payment.getIdCardname());
        setText(R.id.card_id, payment.getIdCardNo());
        // Replaces local values with the loaded ones, so the resubmission starts from what was
        // sent before.
        alipayAccount = payment.getAccount();
        alipayName = payment.getName();
        // The list must hold at least two entries, front photo first and back second; a shorter
        // list throws IndexOutOfBoundsException.
        List<String> imgs = payment.getImgList();
        frontImg = new ImgData(null, imgs.get(0));
        backImg = new ImgData(null, imgs.get(1));
    }
}
