package com.alberel.seller;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.manager.user.UserManager;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void registeredSellerLogsInAndWrongPasswordShowsServerMessage() {
        String phone = registerSeller();
        assertTrue(UserManager.getInstance().isLogined());
        UserManager.getInstance().logout();
        assertFalse(UserManager.getInstance().isLogined());

        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.et_login_mobile, phone);
        setText(login, R.id.cev_login_pwd, "wrong99");
        click(login, R.id.rl_login);
        waitUntil(() -> dialogText() != null && dialogText().contains("密码错误"));

        setText(login, R.id.cev_login_pwd, "abc123");
        click(login, R.id.rl_login);
        assertOpens(login, MainActivity.class);
        assertTrue(UserManager.getInstance().isLogined());
    }
}
