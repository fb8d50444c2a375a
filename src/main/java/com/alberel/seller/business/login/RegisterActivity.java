/*
 * Registration screen that sends a verification code to a valid phone number and registers with
 * the phone number, password and code. A successful registration opens the main screen. The code
 * button is driven by the shared CountDownHelper: while it counts, the button shows the remaining
 * time and cannot be clicked, and when the count ends it is re-enabled. The listener set in
 * initView is cleared in onDestroy, and AccountApi stops the count through stopCountdown.
 */
package com.alberel.seller.business.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.business.MainActivity;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.widget.ClearableEditText;
import com.brivitro.base.timer.CountDownHelper;
import com.brivitro.base.util.ValidateUtils;

public class RegisterActivity extends ZBActivity implements AccountApi.AccountCallback {
    private PasswordHelper passwordHelper;
    @BindView(R.id.et_login_mobile)
    ClearableEditText phone;
    @BindView(R.id.verify_code)
    ClearableEditText verifyCode;
    @BindView(R.id.tv_qq_login)
    TextView qqLogin;
    @BindView(R.id.tv_wechat_login)
    TextView wechatLogin;
    @BindView(R.id.timer)
    TextView tvTimer;
    @BindView(R.id.cev_login_pwd)
    ClearableEditText password;
    @BindView(R.id.img_login_eye)
    ImageView imgEye;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.register);
        passwordHelper = new PasswordHelper(password, imgEye);
        // The shared helper's ticks now update this screen's timer view until onDestroy replaces
        // the listener with null.
        CountDownHelper.getInstance().setListener(new CountDownHelper.Listener() {
            @Override
            public void onTick(String countDown) {
                tvTimer.setText(countDown);
                tvTimer.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvTimer.setText(getString(R.string.get_verification_code));
                tvTimer.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener keeps the shared helper from updating views of a destroyed screen.
        super.onDestroy();
        //注销倒计时监听
        CountDownHelper.getInstance().setListener(null);
    }

    @OnClick({R.id.timer, R.id.img_login_eye, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timer:
                // A code is requested only for a valid phone number; otherwise a toast shows and
                // no request is made.
                if (ValidateUtils.isPhone(phone.getInput())) {
                    AccountApi.sendCode(this, phone.getInput());
                } else {
                    showToast(R.string.error_phone_formate);
                }
                break;
            case R.id.img_login_eye:
                passwordHelper.toggle();
                break;
            case R.id.register:
                if (!ValidateUtils.isPhone(phone.getInput())) {
                    showToast(R.string.please_input_correct_phone_number);
                } else if (!ValidateUtils.isPassword(password.getInput())) {
                    showToast(R.string.please_input_correct_pwd);
                } else {
                    // Only the phone number and password are validated; the verification code is
                    // sent as typed, even if empty.
                    AccountApi.register(this, phone.getInput(), password.getInput(),
                            verifyCode.getInput());
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        openActivity(MainActivity.class, true);
    }

    @Override
    public void stopCountdown() {
        // Called by AccountApi through AccountCallback, so the request can end the code countdown.
        CountDownHelper.getInstance().stop();
    }
}
