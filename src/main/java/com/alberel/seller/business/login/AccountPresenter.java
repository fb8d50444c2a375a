/*
 * Static entry points for the account screens. Each one builds a request, sends it through the
 * shared NetClient and reacts through a NetHandler bound to the calling view. The handlers that
 * sign a user in put their storage work in onProcess and tell the view in onSuccessed. That
 * storage work clears the local tables, installs the token, records the user and marks them logged
 * in. All shared state lives in the NetClient, UserManager, SPManager and DataManager singletons.
 */
package com.alberel.seller.business.login;

import com.alberel.seller.data.common.AuthEntity;
import com.alberel.seller.data.common.RegisterRequest;
import com.alberel.seller.data.net.request.account.InnerLoginRequest;
import com.alberel.seller.data.net.request.account.LoginRequest;
import com.alberel.seller.data.net.request.account.ResetPasswordRequest;
import com.alberel.seller.data.net.request.account.SendVerifyCodeRequest;
import com.alberel.seller.data.net.result.LoginResult;
import com.alberel.seller.data.net.result.RegisterResult;
import com.alberel.seller.data.table.DataManager;
import com.alberel.seller.manager.sharedpreferences.SPManager;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

public class AccountPresenter {
    /**
     * Adds onSuccess to the base view, whose showWaiting and showInfo the presenter also calls.
     */
    public interface IView extends IBaseView {
        void onSuccess();
    }

    /**
     * For screens with a code countdown: a sent code and a failed send are reported through
     * separate hooks.
     */
    public interface IVerifyCodeView extends IView {
        void onGetVerifyCodeSuccess();

        void stopCountdown();
    }

    /**
     * Register leaves waiting to the caller: unlike login, it does not call showWaiting. It stores
     * the token and user info and marks the user as logged in. A third-party authorization stored
     * by the login screen goes with the request and is dropped once the registration succeeds.
     */
    public static void register(IView view, String phone, String password, String verifyCode) {
        AuthEntity authEntity = SPManager.getInstance().getBean("SP_AUTH_LOGIN");
        RegisterRequest request = new RegisterRequest(phone, password, verifyCode, authEntity);
        NetClient.getInstance().request(request, new NetHandler<RegisterResult>(view) {
            @Override
            public void onProcess(RegisterResult result) {
                // Wipes the local tables before anything of the new user is saved, so data cached
                // under an earlier session is not kept.
                DataManager.getInstance().deleteAll();

                NetClient.getInstance().setToken(result.getToken());
                // Unlike login, registration saves no store info; only the token and user are read
                // from the result.
                UserManager.getInstance().updateLoginUserInfo(phone, result.getUser());
                UserManager.getInstance().userLogin();
                SPManager.getInstance().remove("SP_AUTH_LOGIN");
            }

            @Override
            public void onSuccessed(RegisterResult result) {
                view.onSuccess();
            }
        });
    }

    /**
     * Shows waiting, then on success tells the view the code went out and shows the server's
     * message string. The countdown is never started here, only stopped on failure.
     */
    public static void sendVerifyCode(IVerifyCodeView view, String phone) {
        view.showWaiting();

        SendVerifyCodeRequest request = new SendVerifyCodeRequest(phone);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.onGetVerifyCodeSuccess();
                view.showInfo(result);
            }

            @Override
            public void onFail(String error, String errorMsg, String requestData) {
                // Overriding onFail without calling super means only stopCountdown runs on
                // failure, not the NetHandler default.
                view.stopCountdown();
            }
        });
    }

    public static void login(IView view, final String account, String password) {
        view.showWaiting();

        // Every password login sends the same two fixed extra arguments, false and 2.
        NetClient.getInstance().request(new LoginRequest(account, password,false,2), new NetHandler<LoginResult>(view) {
            @Override
            public void onProcess(LoginResult result) {
                DataManager.getInstance().deleteAll();

                NetClient.getInstance().setToken(result.getToken());
                UserManager.getInstance().updateLoginUserInfo(account, result.getUser());
                // Login also saves the store returned with the user, which register does not.
                UserManager.getInstance().updateStore(result.getStore());
                UserManager.getInstance().userLogin();
            }

            @Override
            public void onSuccessed(LoginResult result) {
                view.onSuccess();
            }
        });
    }

    /**
     * Signs in with an app id and access token instead of a password, through ztLoginRequest
     * rather than request. Here account is only the name saved with the user info. The success
     * steps match login.
     */
    public static void ztLogin(IView view, final String account, String appid, String accessToken) {
        view.showWaiting();

        NetClient.getInstance().ztLoginRequest(new InnerLoginRequest(appid,accessToken), new NetHandler<LoginResult>(view) {
            @Override
            public void onProcess(LoginResult result) {
                DataManager.getInstance().deleteAll();

                NetClient.getInstance().setToken(result.getToken());
                UserManager.getInstance().updateLoginUserInfo(account, result.getUser());
                UserManager.getInstance().updateStore(result.getStore());
                UserManager.getInstance().userLogin();
            }

            @Override
            public void onSuccessed(LoginResult result) {
                view.onSuccess();
            }
        });
    }

    /**
     * Resets the password from phone and verification code. Nothing is stored locally, the result
     * string is ignored, and the view is told only on success.
     */
    public static void resetPassword(IView view, String phone, String password, String verifyCode) {
        view.showWaiting();

        ResetPasswordRequest request = new ResetPasswordRequest(phone, password, verifyCode);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.onSuccess();
            }
        });
    }
}
