/*
 * Form for creating or updating the user's store. loadStore takes the store from UserManager: a
 * created store fills the form and relabels the submit button, and otherwise a blank Store is
 * edited. Each row tap opens an EditDialog prefilled from that row, and onEditConfirmed validates
 * some fields before writing the value into the Store and the row's label. The logo comes back
 * through onActivityResult as a file path and is kept as Base64. submitStore checks the whole
 * Store and, going by the button's label, calls StoreApi's update or create, whose success
 * callbacks close the screen.
 */
package com.alberel.seller.business.store;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.common.dialog.EditDialog;
import com.alberel.seller.framework.view.common.pop.ImagePicker;
import com.alberel.seller.manager.user.UserManager;
import com.brivitro.base.utils.Base64Utils;
import com.brivitro.base.utils.BitmapUtils;
import com.brivitro.base.utils.ValidateUtils;
import com.brivitro.base.ui.widget.CommonDialog;

public class StoreInfoActivity extends ZBActivity implements StoreApi.StoreCreateCallback, StoreApi.StoreUpdateCallback, EditDialog.EditDialogListener {

    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.master_name)
    TextView masterName;
    @BindView(R.id.master_phone)
    TextView masterPhone;
    @BindView(R.id.master_qq)
    TextView masterQq;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.weixin)
    TextView weixin;

    /**
     * Edited in place: it is the store from UserManager when one exists, otherwise a new one.
     * Dialog confirmations and the picked logo write into it before submit.
     */
    private Store store;
    private String logoBase64;
    /**
     * Set after a successful update so that leaving by back press still reports RESULT_OK to the
     * caller.
     */
    private boolean updated;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_info;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        setTitle(R.string.store_info);
        loadStore();
    }

    private void loadStore() {
        store = UserManager.getInstance().getStore();
        // isCreated decides the mode. The submit label set here is what submitStore later compares
        // to choose between update and create.
        if (store != null && store.isCreated()) {
            // 展示商店信息
            showStore(store);
            setViewText(R.id.submit, getString(R.string.update));
        } else {
            // 创建商店
            store = new Store();
        }
    }

    @OnClick({R.id.submit, R.id.store_logo, R.id.store_name, R.id.store_weixin,
            R.id.store_intro, R.id.store_master_name,
            R.id.store_master_phone, R.id.store_master_qq, R.id.store_qq})
    public void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.submit:
                submitStore();
                break;
            case R.id.store_logo:
                ImagePicker.show(this);
                break;
            case R.id.store_master_qq:
            case R.id.store_master_phone:
            case R.id.store_master_name:
            case R.id.store_name:
            case R.id.store_weixin:
            case R.id.store_qq:
            case R.id.store_intro:
                // Each field row is a LinearLayout whose child 1 holds the title and child 2 holds
                // the value; the casts rely on that child order.
                EditDialog dialog = new EditDialog(this, false);
                dialog.setOnEditListener(this);
                LinearLayout linearLayout = (LinearLayout) view;
                String title = ((TextView) linearLayout.getChildAt(1)).getText().toString();
                TextView text = (TextView) linearLayout.getChildAt(2);
                // The value view becomes the dialog's target, so onEditConfirmed can tell which
                // field changed from its id.
                dialog.setTargetView(text);
                dialog.setTitleText(title);
                dialog.setContent(text.getText().toString());
                int maxLength = getMaxLength(view.getId());
                dialog.setMaxLength(maxLength);
                boolean numberOnly = isNumericField(view.getId());
                dialog.setNumberOnly(numberOnly);
                dialog.show();
                break;
        }
    }

    /**
     * Phone and QQ fields allow 13 characters and, through isNumericField, digits only. Every
     * other field allows up to 30 characters of any kind.
     */
    private int getMaxLength(int id) {
        int length = 30;
        switch (id) {
            case R.id.store_master_phone:
            case R.id.store_master_qq:
            case R.id.store_qq:
                length = 13;
                break;
        }

        return length;
    }


    private boolean isNumericField(int id) {
        boolean numberOnly = false;
        switch (id) {
            case R.id.store_master_phone:
            case R.id.store_master_qq:
            case R.id.store_qq:
                numberOnly = true;
                break;
        }
        return numberOnly;
    }

    private void submitStore() {

        // A created store needs an existing image URL, while a new one needs a picked image as
        // Base64. Empty checks run before format checks, and only the first failing rule is
        // reported. For example, an empty name plus a bad phone reports only the name.
        if (TextUtils.isEmpty(store.isCreated() ? store.getImgUrl() : store.getImgBase64())) {
            showToast("店铺图标不能为空");
        } else if (TextUtils.isEmpty(store.getName())) {
            showToast("店铺名称不能为空");
        } else if (TextUtils.isEmpty(store.getCsrQQ()) && TextUtils.isEmpty(store.getCsrWeixin())) {
            showToast("客服信息不能为空");
        } else if (TextUtils.isEmpty(store.getBossPhone())) {
            showToast("店主手机号不能为空");
        } else if (!ValidateUtils.isNameValid(store.getName())) {
            showToast("店铺名称只能包含字母、数字、汉字!");
        } else if (!TextUtils.isEmpty(store.getIntroduction()) && !ValidateUtils.isIntroValid(store.getIntroduction())) {
            showToast("店铺简介只能包含字母、数字、汉字、常用标点符号!");
        } else if (!ValidateUtils.isPhoneValid(store.getBossPhone())) {
            showToast("店主手机号格式错误");
        } else {
            showLoading();
            // The mode is read back from the button label that loadStore set.
            if (TextUtils.equals(getString(R.string.update), ((TextView) findView(R.id.submit)).getText())) {
                StoreApi.updateStore(this, store);
            } else {
                StoreApi.createStore(this, store);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked image path is decoded, kept on the store as Base64, and shown in the logo
        // view.
        if (resultCode == Activity.RESULT_OK
                ) {
            String path = data.getStringExtra("photoUri");
            Bitmap bitmap = BitmapUtils.decodeFile(path);
            logoBase64 = Base64Utils.encodeBitmap(bitmap);
            store.setImgData(logoBase64);
            logo.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onEditConfirmed(String content, EditDialog dialog) {
        // With no target view set, the confirmation changes nothing.
        if (dialog.getTargetView() != null) {
            TextView textView = (TextView) dialog.getTargetView();
            switch (textView.getId()) {
                case R.id.name:
                    // An invalid name, introduction or phone returns before dismiss. The dialog
                    // stays open with the entered text so it can be corrected, and nothing is
                    // written to the store.
                    if (!ValidateUtils.isNameValid(content)) {
                        showErrorTip("只能输入数字，字母，汉字！");
                        return;
                    }
                    store.setName(content);
                    break;
                case R.id.qq:
                    store.setCsrQQ(content);
                    break;
                case R.id.weixin:
                    store.setCsrWeixin(content);
                    break;
                case R.id.intro:
                    if (!ValidateUtils.isIntroValid(content)) {
                        showErrorTip("只能输入数字，字母，汉字，基本标点符号！");
                        return;
                    }
                    store.setIntroduction(content);
                    break;
                case R.id.master_name:
                    store.setBossName(content);
                    break;
                case R.id.master_phone:
                    if (!ValidateUtils.isPhoneValid(content)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    store.setBossPhone(content);
                    break;
                case R.id.master_qq:
                    store.setBossQQ(content);
                    break;
            }
            // Reached only for accepted input: the dialog closes and the row's label takes the new
            // text.
            dialog.dismiss();

            textView.setText(content);
        }
    }

    /**
     * Fills each label from the store and loads the logo from its image URL.
     */
    private void showStore(Store store) {
        // 显示商店信息
        name.setText(store.getName());
        intro.setText(store.getIntroduction());
        weixin.setText(store.getCsrWeixin());
        qq.setText(store.getCsrQQ());
        name.setText(store.getName());
        // 店主信息
        name.setText(store.getName());
        masterName.setText(store.getBossName());
        masterPhone.setText(store.getBossPhone());
        masterQq.setText(store.getBossQQ());

        // 店铺图标
        loadImage(store.getImgUrl(), logo);
    }

    @Override
    public void onCreateSuccess() {
        hideLoading();
        // After creation the screen closes without setting a result, unlike the update path.
        showTipDialog(R.string.create_store_successed, new CommonDialog.OnOkListener() {
            @Override
            public void onOk(Dialog dialog) {
                StoreInfoActivity.this.finish();
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes are passed to the superclass only.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    // Asked again only while the system would still show the request; a
                    // permanent denial answers at once and would ask without end.
                    if (TextUtils.equals(permissions[i], Manifest.permission.READ_EXTERNAL_STORAGE)
                            && grantResults[i] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[i])) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void onUpdateSuccess() {
        hideLoading();
        showMessageDialog("更新成功！", new CommonDialog.OnOkListener() {
            @Override
            public void onOk(Dialog dialog) {
                StoreInfoActivity.this.setResult(Activity.RESULT_OK);
                StoreInfoActivity.this.finish();
            }
        });
        // Set right after the dialog is shown, so leaving by back press before tapping OK still
        // returns RESULT_OK.
        updated = true;
    }

    @Override
    public void onBackPressed() {
        // StoreManagerActivity reloads its header when it receives RESULT_OK from this screen.
        if (updated) {
            setResult(Activity.RESULT_OK);
        }

        super.onBackPressed();
    }
}
