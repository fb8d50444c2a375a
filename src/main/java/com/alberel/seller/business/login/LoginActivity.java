/*
 * Login screen that signs in either with a phone number and password or with an account and
 * password, and one button switches between the two forms. Input is checked locally before
 * AccountApi is called, and AccountApi reports success through onSuccess, which opens the main
 * screen. Third-party authorization saves the returned data and opens registration. On each resume
 * the screen checks for app updates, and on dev or QA servers it also shows the current server URL
 * as an entry to the server picker.
 */
package com.alberel.seller.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alberel.seller.R;
import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.VersionChecker;
import com.alberel.seller.config.ServerConfig;
import com.alberel.seller.data.common.AuthEntity;
import com.alberel.seller.data.net.result.VersionResult;
import com.alberel.seller.debug.DebugEnv;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.widget.ClearableEditText;
import com.alberel.seller.manager.sharedpreferences.SPManager;
import com.alberel.seller.manager.user.UserManager;
import com.brivitro.base.util.AppUtils;
import com.brivitro.base.util.ValidateUtils;
import com.brivitro.umeng.util.UmengUtils;

import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends ZBActivity implements VersionChecker.VersionCallback, AccountApi.Callback {

    @BindView(R.id.et_login_mobile)
    ClearableEditText mobile;
    @BindView(R.id.cev_login_pwd)
    EditText password;
    @BindView(R.id.img_login_eye)
    ImageView imgEye;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_wechat_login)
    TextView wechatLogin;
    @BindView(R.id.tv_zto_login)
    TextView ztoLogin;
    @BindView(R.id.tv_forgot_pwd)
    TextView tv_forgot_pwd;
    @BindView(R.id.tv_register)
    TextView tv_register;

    /**
     * Created in initView and tied to the password field and eye icon, so it toggles password
     * visibility.
     */
    private PasswordHelper passwordHelper;
    // true 时为账户登录，false 时为手机号登录
    private boolean accountMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        passwordHelper = new PasswordHelper(password, imgEye);
        // Prefills the remembered login account so a returning user only types the password.
        mobile.setText(UserManager.getInstance().getLoginAccount());
        mobile.setEditText(password);
    }

    @Override
    public void onSuccess() {
        // Called through AccountApi.Callback when either login request succeeds.
        openActivity(MainActivity.class, true);
    }

    /**
     * 手机号登录
     */
    private void loginWithPhone() {
        // 手机号格式不正确
        if (!ValidateUtils.isPhone(mobile.getInput())) {
            showToast(R.string.please_input_correct_phone_number);
        } else if (!ValidateUtils.isPassword(password.getText().toString())) {
            // 密码格式不正确
            showToast(R.string.please_input_correct_pwd);
        } else {
            // Runs only after both the phone and the password formats pass; the result comes back
            // through the Callback methods.
            AccountApi.loginByPhone(this, mobile.getInput(), password.getText().toString());
        }
    }

    /**
     * Account mode checks only that both fields are non-empty; unlike phone mode, no format rules
     * apply to either field.
     */
    private void loginWithAccount() {
        // 用戶账号不能为空
        if (TextUtils.isEmpty(mobile.getInput())) {
            showToast(R.string.zto_login_account_tip);
        } else if (TextUtils.isEmpty(password.getText().toString())) {
            // 密码不能为空
            showToast(R.string.zto_login_password_tip);
        } else {
            AccountApi.loginByAccount(this, mobile.getInput(), password.getText().toString());
        }
    }

    @OnClick({R.id.img_login_eye, R.id.tv_register, R.id.tv_forgot_pwd, R.id.rl_login, R.id
            .server, R.id.tv_wechat_login, R.id.tv_zto_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_login_eye:
                passwordHelper.toggle();
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot_pwd:
                openActivity(ResetPasswordActivity.class);
                break;
            case R.id.rl_login:
                // The same login button serves both forms, and accountMode picks which validation
                // and which request to use.
                if (accountMode) {
                    loginWithAccount();
                } else {
                    loginWithPhone();
                }
                break;
            case R.id.server:
                openActivity(ServerUrlActivity.class);
                break;
            case R.id.tv_wechat_login:
                thirdPartyLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_zto_login:
                toggleLoginMode();
                break;
            case R.id.tv_qq_login:
                thirdPartyLogin(SHARE_MEDIA.QQ);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the form to the other mode, and accountMode is flipped last so each branch describes
     * the mode being left. Leaving account mode restores phone input: phone keyboard, an
     * 11-character limit, and visible register and forgot-password links. Leaving phone mode sets
     * text input with a 30-character limit and makes those links invisible, though they still take
     * up space. Both paths reset the logo to the same size.
     */
    private void toggleLoginMode() {
        ViewGroup.LayoutParams params = iv_logo.getLayoutParams();
        // getDimension returns pixels as a float, and the cast drops any fraction.
        params.height = (int) getResources().getDimension(R.dimen.logo_height);
        params.width = (int) getResources().getDimension(R.dimen.logo_width);
        iv_logo.setLayoutParams(params);
        if (accountMode) {
            iv_logo.setImageDrawable(getResources().getDrawable(R.mipmap.icon));
            mobile.setHint("请输入手机号");
            tv_register.setVisibility(View.VISIBLE);
            tv_forgot_pwd.setVisibility(View.VISIBLE);
            mobile.setInputType(InputType.TYPE_CLASS_PHONE);
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            mobile.setFilters(filters);
            ztoLogin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable
                    (R.mipmap.logo_zto), null, null);
            ztoLogin.setText("ACME");
            accountMode = false;
        } else {
            iv_logo.setImageDrawable(getResources().getDrawable(R.mipmap.logo_zto_top));
            mobile.setHint("请输入账户");
            tv_register.setVisibility(View.INVISIBLE);
            tv_forgot_pwd.setVisibility(View.INVISIBLE);
            mobile.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};
            mobile.setFilters(filters);
            ztoLogin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable
                    (R.mipmap.logo_chuangke), null, null);
            ztoLogin.setText("示例平台");
            accountMode = true;
        }
    }

    /**
     * 第三方登录
     */
    private void thirdPartyLogin(final SHARE_MEDIA media) {
        // Results arrive asynchronously through this listener; onStart shows a loading indicator
        // that onComplete and onCancel dismiss.
        UmengUtils.authorize(LoginActivity.this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LoginActivity.this.showLoading(R.string.please_waiting);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LoginActivity.this.dismissLoading();
                // The authorization data is saved before registration opens, so it is stored by
                // the time that screen starts.
                SPManager.getInstance().putBean("SP_AUTH_LOGIN", AuthEntity.create(data));
                LoginActivity.this.openActivity(RegisterActivity.class);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only QQ gets the QQ message; any other platform, WeChat included, gets the
                // WeChat message, with the error text appended.
                int tip = (media == SHARE_MEDIA.QQ) ? R.string.qq_auth_error : R
                        .string.weixin_auth_error;
                LoginActivity.this.showError(LoginActivity.this.getString(tip) + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LoginActivity.this.dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears any loading indicator left from authorization when returning from another screen,
        // then passes the result on to UmengUtils.
        dismissLoading();
        UmengUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server URL and the picker entry are shown only on dev or QA servers.
        if (isDevOrQaServer()) {
            // Shows the current base URL on the server entry, which opens the picker; it is
            // re-read on every resume, so a choice made in the picker shows up on return.
            setViewText(R.id.server, ServerConfig.getInstance().getBaseUrl());
            setViewVisibility(R.id.server, View.VISIBLE);
        }
        // App检查更新
        VersionChecker.check(this, AppUtils.getAppVersion(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onVersionResult(VersionResult data) {
        // Dismisses any loading indicator first, then passes the result to the shared handler in
        // the base class.
        dismissLoading();
        handleVersionResult(data);
    }

    /**
     * True on either the dev or the QA server; false on any other server, which keeps the server
     * entry hidden.
     */
    private boolean isDevOrQaServer() {
        return (DebugEnv.isDevServer() || DebugEnv.isQaServer());
    }
}
