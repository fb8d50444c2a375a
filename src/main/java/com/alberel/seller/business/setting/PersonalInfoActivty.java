/*
 * Shows the user's profile fields and lets each one be edited through an EditDialog. A tapped row
 * opens a dialog titled for that field, and the activity, registered as the dialog's listener,
 * receives the confirmed text. The field being edited is kept in editingView between the click and
 * the confirmation, so those two callbacks must run in that order. The password row clears
 * editingView, so confirming that dialog changes no view.
 */
package com.alberel.seller.business.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.common.dialog.EditDialog;

public class PersonalInfoActivty extends ZBActivity implements EditDialog.EditDialogListener {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sign)
    TextView sign;

    /**
     * Target of the open dialog. It is set by onClickListen, then written and cleared by
     * onEditConfirmed; null means there is nothing to write.
     */
    private TextView editingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_activty;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        setTitle(R.string.my_info);
    }

    @OnClick({R.id.info_nickname, R.id.info_sign, R.id.info_sex, R.id.qq, R.id.info_password})
    public void onClickListen(View view) {
        // A new dialog is built for each tap, and the id switch picks its title and its target
        // view.
        EditDialog dialog = new EditDialog(this);
        dialog.setOnEditListener(this);
        switch (view.getId()) {
            case R.id.info_nickname:
                dialog.setTitleText("昵称");
                editingView = nickname;
                break;
            case R.id.info_sign:
                dialog.setTitleText("个性签名");
                editingView = sign;
                break;
            case R.id.info_sex:
                dialog.setTitleText("性别");
                editingView = sex;
                break;
            case R.id.qq:
                dialog.setTitleText("QQ");
                editingView = qq;
                break;
            case R.id.info_password:
                dialog.setTitleText("修改密码");
                editingView = null;
                break;
        }
        dialog.show();
    }

    @Override
    public void onEditConfirmed(String content, EditDialog dialog) {
        // Null when the password row opened the dialog or a confirmation has already arrived, so
        // the text goes nowhere. Because the field is cleared after writing, a second confirmation
        // from the same dialog is ignored.
        if (editingView != null) {
            switch (editingView.getId()) {
                default:
                    editingView.setText(content);
                    editingView = null;
            }
        }
    }
}
