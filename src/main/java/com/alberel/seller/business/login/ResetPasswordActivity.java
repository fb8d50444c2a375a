/*
 * Password reset screen that sends a verification code to a valid phone number and submits the
 * phone number, a new password and the code. On success a confirmation dialog appears, and its
 * confirm button closes the screen. Like registration, it drives the code button through the
 * shared CountDownHelper listener, clears that listener on destroy, and lets AccountApi stop the
 * count through stopCountdown.
 */
package com.alberel.seller.business.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.widget.ClearableEditText;
import com.brivitro.base.timer.CountDownHelper;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.util.ValidateUtils;

/**
 * 忘记密码页面
 */
public class ResetPasswordActivity extends ZBActivity implements AccountApi.AccountCallback {

    @BindView(R.id.phone)
    ClearableEditText phone;
    @BindView(R.id.new_pwd)
    EditText newPwd;//新密码
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.timer)
    TextView myTimerView;
    @BindView(R.id.img_login_eye)
    ImageView imgEye;

    private PasswordHelper passwordHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.find_pwd);
        // Ticks disable the code button and show the remaining time; the finish callback restores
        // its label and makes it clickable again.
        CountDownHelper.getInstance().setListener(new CountDownHelper.Listener() {
            @Override
            public void onTick(String countDown) {
                myTimerView.setText(countDown);
                myTimerView.setClickable(false);
            }

            @Override
            public void onFinish() {
                myTimerView.setText(getString(R.string.get_verification_code));
                myTimerView.setClickable(true);
            }
        });
        passwordHelper = new PasswordHelper(newPwd, imgEye);
    }

    @OnClick({R.id.timer, R.id.submit, R.id.img_login_eye})
    void onClick(View view) {
        // The phone check runs before the switch and guards sending a code and submitting; the eye
        // toggle needs no phone.
        if (view.getId() != R.id.img_login_eye && !ValidateUtils.isPhone(phone.getInput())) {//手机验证
            showToast(R.string.please_input_correct_phone_number);//手机号格式不正确
            return;
        }
        switch (view.getId()) {
            case R.id.submit:
                // Only the new password format is checked here; the code is submitted as typed.
                if (!ValidateUtils.isPassword(newPwd.getText().toString())) {
                    showToast(R.string.please_input_correct_pwd);//新密码格式不正确
                    return;
                }
                AccountApi.resetPassword(this, phone.getInput(), newPwd.getText().toString(),
                        verifyCode.getText().toString());
                break;
            case R.id.timer:
                // No check is needed here because the guard above the switch has already validated
                // the phone number.
                AccountApi.sendCode(this, phone.getInput());
                break;

            case R.id.img_login_eye:
                passwordHelper.toggle();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //注销倒计时监听
        CountDownHelper.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // The dialog has an empty title; the screen stays open until the user confirms.
        showConfirmDialog("", "密码修改成功！", new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                //点击确定，关闭当前页面
                ResetPasswordActivity.this.finish();
            }
        });
    }

    @Override
    public void stopCountdown() {
        // Lets AccountApi end the shared countdown, which through the listener re-enables the code
        // button.
        CountDownHelper.getInstance().stop();
    }
}
