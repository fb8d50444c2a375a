/*
 * Gives the login pages static entry points that forward straight to AccountPresenter, with the
 * view interfaces narrowed to two callback types.
 */
package com.alberel.seller.business.login;

import com.brivitro.base.timer.CountDownHelper;

/**
 * 登录、注册、找回密码页面的账号操作，交由 AccountPresenter 完成。
 */
public class AccountApi {

    /**
     * Adds nothing to AccountPresenter.IView; it only gives login callers a local name for it.
     */
    public interface Callback extends AccountPresenter.IView {
    }

    public interface AccountCallback extends AccountPresenter.IVerifyCodeView {
        /**
         * 倒计时在发送验证码时已开始。
         */
        @Override
        default void onGetVerifyCodeSuccess() {
        }
    }

    /**
     * 手机号密码登录
     */
    public static void loginByPhone(Callback callback, String phone, String password) {
        AccountPresenter.login(callback, phone, password);
    }

    /**
     * 账户登录：账户和密码作为 appid、accessToken 走内部登录
     */
    public static void loginByAccount(Callback callback, String account, String password) {
        AccountPresenter.ztLogin(callback, account, account, password);
    }

    /**
     * 发送验证码：先开始倒计时，发送失败时停止
     */
    public static void sendCode(AccountCallback callback, String phone) {
        // The countdown starts before the request is made, so it is already running when the send
        // result comes back.
        CountDownHelper.getInstance().start();
        AccountPresenter.sendVerifyCode(callback, phone);
    }

    /**
     * Register and reset take the same three inputs and pass them on unchecked.
     */
    public static void register(AccountCallback callback, String phone, String password, String verifyCode) {
        AccountPresenter.register(callback, phone, password, verifyCode);
    }

    public static void resetPassword(AccountCallback callback, String phone, String password, String verifyCode) {
        AccountPresenter.resetPassword(callback, phone, password, verifyCode);
    }
}
