/*
 * Lets the user pick front and back ID photos and returns both to the caller. Photos passed in are
 * shown from their file. New picks come back from ImagePicker under codes 2005 and 2006 and are
 * shown from their local path. Submit returns both only when both exist.
 */
package com.alberel.seller.business.asset.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.data.common.ImgData;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.common.pop.ImagePicker;

public class UploadIDCardActivity extends ZBActivity {

    private ImgData frontImg;
    private ImgData reverseImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_id_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.upload_idcard_info);
        frontImg = (ImgData) getIntent().getSerializableExtra("EXTRA_UPLOAD_IMG1");
        reverseImg = (ImgData) getIntent().getSerializableExtra("EXTRA_UPLOAD_IMG2");

        if (frontImg != null) {
            loadImage(frontImg.getFile(), R.id.id_card_front);
        }

        if (reverseImg != null) {
            loadImage(reverseImg.getFile(), R.id.id_card_reverse);
        }

    }

    @OnClick({R.id.id_card_front_layout, R.id.id_card_reverse_layout, R.id.submit})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Either photo missing blocks the result, so a caller never receives a single
                // image.
                if (frontImg == null || reverseImg == null) {
                    showToast(R.string.please_take_phont);
                } else {
                    setResult(RESULT_OK, new Intent()
                            .putExtra("EXTRA_UPLOAD_IMG1", frontImg)
                            .putExtra("EXTRA_UPLOAD_IMG2", reverseImg));
                    finish();
                }
                break;
            case R.id.id_card_front_layout:
                ImagePicker.pick(this, 2005);
                break;
            case R.id.id_card_reverse_layout:
                ImagePicker.pick(this, 2006);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result other than 2005 is treated as the back photo, which covers 2006.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2005:
                    // getFrontImg creates the ImgData on first pick, so a new photo works whether
                    // or not one was passed in; the picked path is read from the photoUri extra.
                    getFrontImg().setLocalPath(data.getStringExtra("photoUri"));
                    loadImage(getFrontImg().getLocalPath(), R.id.id_card_front);
                    break;
                default:
                    getReverseImg().setLocalPath(data.getStringExtra("photoUri"));
                    loadImage(getReverseImg().getLocalPath(), R.id.id_card_reverse);
                    break;
            }
        }
    }

    /**
     * Lazy creation keeps an ImgData passed in from the caller and only builds a fresh one when
     * none exists.
     */
    private ImgData getFrontImg() {
        if (frontImg == null) {
            frontImg = new ImgData();
        }
        return frontImg;
    }

    private ImgData getReverseImg() {
        if (reverseImg == null) {
            reverseImg = new ImgData();
        }
        return reverseImg;
    }
}
