/*
 * Drives login, password reset, registration, the server picker and the version check through real
 * activities and AppTestCase helpers, with the server's log read back through serverLog. Most
 * tests register a seller first, type the phone that registerSeller returns into the forms, and
 * log out through UserManager when a login form must be exercised. Results are read from the
 * latest dialog, toast or started activity. Login state is checked in UserManager, and stored
 * values in SPManager and shared preferences.
 */
package com.alberel.seller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.guide.SplashActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.business.login.RegisterActivity;
import com.alberel.seller.business.login.ResetPasswordActivity;
import com.alberel.seller.business.login.ServerUrlActivity;
import com.alberel.seller.config.ServerConfig;
import com.alberel.seller.data.common.AuthEntity;
import com.alberel.seller.manager.sharedpreferences.SPManager;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.ServerUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void registeredSellerLogsInAndWrongPasswordShowsServerMessage() {
        // registerSeller leaves the seller logged in, as the first assert shows. Logging out makes
        // the later login go through the form.
        String phone = registerSeller();
        assertTrue(UserManager.getInstance().isLogined());
        UserManager.getInstance().logout();
        assertFalse(UserManager.getInstance().isLogined());

        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.et_login_mobile, phone);
        // The rejection reply arrives asynchronously, so the test waits for the dialog text and
        // does not assert at once.
        setText(login, R.id.cev_login_pwd, "wrong99");
        click(login, R.id.rl_login);
        waitUntil(() -> dialogText() != null && dialogText().contains("密码错误"));

        // The same activity is reused: after the error dialog the form still logs in with the
        // right password.
        setText(login, R.id.cev_login_pwd, "abc123");
        click(login, R.id.rl_login);
        assertOpens(login, MainActivity.class);
        assertTrue(UserManager.getInstance().isLogined());
    }

    @Test
    public void registeredSellerStartsOnMain() {
        registerSeller();
        SplashActivity splash = start(SplashActivity.class);
        // One second of idle time lets the splash screen's delayed routing run before the next
        // started activity is checked.
        idleFor(1000);
        assertOpens(splash, MainActivity.class);
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        String phone = registerSeller();
        UserManager.getInstance().logout();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forgot_pwd);
        ResetPasswordActivity reset = follow(nextStarted(login));
        // The eye shows the new password before any phone is typed.
        click(reset, R.id.img_login_eye);
        assertTrue(((EditText) reset.findViewById(R.id.new_pwd)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        setText(reset, R.id.phone, phone);
        // The code returned here is typed back into the form, as a user would copy it.
        String code = sendCode(reset, phone);
        setText(reset, R.id.verify_code, code);
        setText(reset, R.id.new_pwd, "new456");
        click(reset, R.id.submit);
        waitUntil(() -> String.valueOf(dialogText()).contains("密码修改成功"));
        // Confirming the success dialog is what finishes the reset screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(reset.isFinishing());

        // The LoginActivity started earlier is still live, so the new password is tried on it
        // directly.
        setText(login, R.id.et_login_mobile, phone);
        setText(login, R.id.cev_login_pwd, "new456");
        click(login, R.id.rl_login);
        assertOpens(login, MainActivity.class);
    }

    @Test
    public void loginFormShowsItsMessages() {
        LoginActivity login = start(LoginActivity.class);
        // 1390000 has too few digits for a phone number, so the form rejects it with the
        // phone-number toast.
        setText(login, R.id.et_login_mobile, "1390000");
        setText(login, R.id.cev_login_pwd, "abc123");
        click(login, R.id.rl_login);
        assertEquals(login.getString(R.string.please_input_correct_phone_number), latestToast());

        setText(login, R.id.et_login_mobile, newPhone());
        // A valid phone with an empty password fails the password check instead.
        setText(login, R.id.cev_login_pwd, "");
        click(login, R.id.rl_login);
        assertEquals(login.getString(R.string.please_input_correct_pwd), latestToast());

        // After tv_zto_login switches the form, an empty account gets its own tip. The final null
        // check shows none of the three attempts started a screen.
        click(login, R.id.tv_zto_login);
        setText(login, R.id.et_login_mobile, "");
        setText(login, R.id.cev_login_pwd, "abc123");
        click(login, R.id.rl_login);
        assertEquals(login.getString(R.string.zto_login_account_tip), latestToast());
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void accountModeLogsInThroughInnerLogin() {
        UserManager.getInstance().logout();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_zto_login);
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_register).getVisibility());
        // Not a phone number, and longer than one: only the inner login accepts it.
        String account = "seller." + newPhone();
        setText(login, R.id.et_login_mobile, account);
        setText(login, R.id.cev_login_pwd, "token-1");
        click(login, R.id.rl_login);
        assertOpens(login, MainActivity.class);
        assertTrue(UserManager.getInstance().isLogined());
        assertEquals(account, UserManager.getInstance().getLoginAccount());

        // A second click switches back and shows the register link again, so the toggle works both
        // ways.
        click(login, R.id.tv_zto_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_register).getVisibility());
    }

    @Test
    public void eyeTogglesPasswordAndRegisterLinkOpens() {
        LoginActivity login = start(LoginActivity.class);
        EditText pwd = login.findViewById(R.id.cev_login_pwd);
        // The password field starts masked, and each eye click flips it between masked and plain
        // text.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.img_login_eye);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.img_login_eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.tv_register);
        assertOpens(login, RegisterActivity.class);
    }

    @Test
    public void wechatAuthGoesWithTheNextRegistrationOnly() {
        // Clearing the stored authorization first keeps the test independent of whatever earlier
        // tests left.
        SPManager.getInstance().remove("SP_AUTH_LOGIN");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_wechat_login);
        assertOpens(login, RegisterActivity.class);
        // The third-party button stores an AuthEntity under SP_AUTH_LOGIN and opens registration
        // instead of logging in.
        assertTrue(SPManager.getInstance().getBean("SP_AUTH_LOGIN") instanceof AuthEntity);

        String phone = registerSeller();
        // The server log shows that the next registration carried the stored authorization's uid
        // and openid.
        assertTrue(serverLog().contains("registered " + phone + ", third-party authorization: {"
                + "\"uid\":\"stub-weixin-uid\",\"openid\":\"stub-weixin-openid\""));
        // Registration consumes the stored authorization, so the following registration sends
        // none.
        assertNull(SPManager.getInstance().getBean("SP_AUTH_LOGIN"));
        String plain = registerSeller();
        assertTrue(serverLog().contains("registered " + plain + ", third-party authorization: none"));
    }

    @Test
    public void registerTimerCountsDownAfterSendingCode() {
        RegisterActivity register = start(RegisterActivity.class);
        TextView timer = register.findViewById(R.id.timer);
        // An invalid phone gets the format toast and the timer stays clickable, so no countdown
        // starts.
        setText(register, R.id.et_login_mobile, "1390000");
        click(register, R.id.timer);
        assertEquals(register.getString(R.string.error_phone_formate), latestToast());
        assertTrue(timer.isClickable());

        String phone = newPhone();
        setText(register, R.id.et_login_mobile, phone);
        sendCode(register, phone);
        // One second after the code is sent, the button shows a number of seconds followed by s
        // and cannot be clicked.
        idleFor(1000);
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("\\d+s"));
        assertFalse(timer.isClickable());
        // 90 seconds of idle time outlasts the countdown. The button then reads the get-code text
        // again and is clickable.
        idleFor(90000);
        assertEquals(register.getString(R.string.get_verification_code), timer.getText().toString());
        assertTrue(timer.isClickable());
    }

    @Test
    public void serverPickerSetsEnvironmentAndLoginShowsItOnDevOnly() {
        LoginActivity login = start(LoginActivity.class);
        // In production the server label is hidden. Picking dev_url in the picker switches the
        // environment and finishes the picker.
        assertEquals(View.GONE, login.findViewById(R.id.server).getVisibility());
        ServerUrlActivity picker = start(ServerUrlActivity.class);
        click(picker, R.id.dev_url);
        assertTrue(picker.isFinishing());
        try {
            assertEquals(ServerUrl.TYPE_DEV, ServerConfig.getInstance().getEnv());
            assertEquals(ServerUrl.DEV_BIZ, ServerUrl.getProvider().getBiz());
            // As a run with seller.server does, keep the dev environment on the stand-in.
            ServerUrl.getProvider().setBiz(serverUrl());
            ServerUrl.getProvider().setSso(serverUrl() + "sso/gateway");
            ServerUrl.getProvider().setImg(serverUrl() + "img/gateway");
            ServerUrl.getProvider().setVersion(serverUrl() + "getAppVersion?appCode=");
            LoginActivity devLogin = start(LoginActivity.class);
            assertEquals(View.VISIBLE, devLogin.findViewById(R.id.server).getVisibility());
            // On dev the label shows the biz url currently set, here serverUrl, and clicking it
            // reopens the picker.
            assertEquals(serverUrl(), text(devLogin.getWindow().getDecorView(), R.id.server));
            click(devLogin, R.id.server);
            assertOpens(devLogin, ServerUrlActivity.class);
        } finally {
            // Restores production even when an assert fails, so later tests start from the default
            // environment.
            ServerConfig.setEnv(ServerUrl.TYPE_PRO);
        }
    }

    @Test
    public void versionCheckStoresApiVersionAndShowsUpdate() throws Exception {
        SharedPreferences sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ApiVersion", Context.MODE_PRIVATE);
        // commit clears synchronously, unlike apply, so the first wait cannot see a value left
        // from before.
        sp.edit().clear().commit();
        start(LoginActivity.class);
        // Starting LoginActivity alone gets apiversion V1 stored, and no dialog appears because
        // this reply offers no newer version.
        waitUntil(() -> "V1".equals(sp.getString("apiversion", null)));
        assertNull(dialogText());

        registerSeller();
        // A server whose version reply offers an update and another api version.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        String newer = data.replace("\"latestVersion\": 0", "\"latestVersion\": 99")
                .replace("\"updateHints\": \"\"", "\"updateHints\": \"有新版本\"")
                .replace("\"apiVersion\": \"V1\"", "\"apiVersion\": \"V2\"");
        // Guards against a replace call that matches nothing after a formatting change in the data
        // file, which would leave the update untested.
        assertTrue(newer.contains("99") && newer.contains("有新版本") && newer.contains("V2"));
        Path file = Files.createTempFile("update", ".json");
        Files.write(file, newer.getBytes(StandardCharsets.UTF_8));
        // A second server serves only the modified data. Just the version url is pointed at it, so
        // every other call still reaches the usual server.
        StubServer update = StubServer.start(0, file);
        try {
            ServerUrl.getProvider().setVersion(update.baseUrl() + "getAppVersion?appCode=");
            MainActivity main = start(MainActivity.class);
            // MainActivity's version check sees latestVersion 99, shows the update hints in a
            // dialog and stores apiVersion V2.
            waitUntil(() -> String.valueOf(dialogText()).contains("有新版本"));
            assertEquals("V2", sp.getString("apiversion", null));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
            // Confirming the update starts an ACTION_VIEW intent.
            Intent store = nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
        } finally {
            // The version url is pointed back at the usual server before the second one stops, so
            // later tests are not left calling a stopped server.
            ServerUrl.getProvider().setVersion(serverUrl() + "getAppVersion?appCode=");
            update.stop();
            Files.delete(file);
        }
    }
}
