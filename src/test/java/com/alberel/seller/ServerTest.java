/*
 * Checks how the app reports refused or broken server replies. Each test fires a request from a
 * screen or straight through a network client, then waits for the text of the latest dialog. Some
 * tests go on to press the dialog's OK button and check which screen starts next, or the login
 * state. The socket test runs its own one-shot listener on a free local port, so it can cut a
 * reply short.
 */
package com.alberel.seller;

import android.content.Intent;

import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.business.login.RegisterActivity;
import com.alberel.seller.business.store.StoreApi;
import com.alberel.seller.data.common.CheckProductStatusBean;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.data.net.request.product.CheckProductStatusRequest;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.net.BaseNetClient;
import com.brivitro.base.net.RequestListener;
import com.brivitro.base.net.RequestResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server's account rules and the envelope's error codes, as the app shows them. */
public class ServerTest extends AppTestCase {

    /**
     * Polls through waitUntil until the latest dialog's text contains the given text.
     * String.valueOf turns a null text into "null", so the check does not throw while no dialog is
     * showing yet.
     */
    private static void waitForDialog(String text) {
        waitUntil(() -> String.valueOf(dialogText()).contains(text));
    }

    /**
     * Needs a showing dialog that holds R.id.dialog_ok. With no dialog, getLatestDialog gives null
     * and the call throws.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void accountCallsRefuseWrongCodeTakenPhoneAndUnknownAccount() {
        // This phone is registered here and reused below as the already-taken number.
        String taken = registerSeller();
        RegisterActivity register = start(RegisterActivity.class);
        String phone = newPhone();
        setText(register, R.id.et_login_mobile, phone);
        String code = sendCode(register, phone);
        // Whatever code the server sent, the typed code differs from it: a sent 000000 is answered
        // with 111111, and any other code with 000000.
        setText(register, R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        setText(register, R.id.cev_login_pwd, "abc123");
        click(register, R.id.register);
        waitForDialog("验证码错误");

        // Only the phone field changes, so the wrong code is still typed. Because the taken-phone
        // message is expected anyway, the phone check must be reported ahead of the code check.
        setText(register, R.id.et_login_mobile, taken);
        click(register, R.id.register);
        waitForDialog("该手机号已注册");

        LoginActivity login = start(LoginActivity.class);
        // A freshly made number that was never registered, which login must refuse.
        setText(login, R.id.et_login_mobile, newPhone());
        setText(login, R.id.cev_login_pwd, "abc123");
        click(login, R.id.rl_login);
        waitForDialog("该账号未注册");
    }

    @Test
    public void badTokenShowsExpiredSessionAndLogsOut() {
        registerSeller();
        // The seller is registered, but the client now sends a token the server does not know. The
        // next authenticated call, createStore here, is then refused as an expired session.
        NetClient.getInstance().setToken("no-such-token");
        HostActivity host = start(HostActivity.class);
        Store store = new Store();
        store.setName("测试小店");
        StoreApi.createStore(host, store);
        waitForDialog("您的账户已在别地登陆");
        confirmDialog();

        // Confirming the dialog must start the login screen and clear the logged-in state.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogined());
    }

    @Test
    public void replyCutOffWhileItsBodyIsReadIsShownAsFailure() throws Exception {
        // Port 0 lets the system pick any free port. The try closes the listener when the test
        // ends.
        try (ServerSocket socket = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket s = socket.accept()) {
                    // The headers promise 100 body bytes, but only a few are sent before output is
                    // shut down. The client therefore reaches end of stream while it reads the
                    // body.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"code\":".getBytes());
                    s.shutdownOutput();
                    // Reads until the client closes its side, so the socket stays open while the
                    // client is still reading.
                    while (s.getInputStream().read() != -1) {
                    }
                } catch (IOException ignored) {
                }
            }).start();
            HostActivity host = start(HostActivity.class);
            // Goes through BaseNetClient directly, with a NetHandler tied to the host screen.
            // onSuccessed is empty because only the failure path is expected.
            new BaseNetClient().request("http://127.0.0.1:" + socket.getLocalPort() + "/", "{}",
                    new NetHandler<RequestResult<String>>(host) {
                        @Override
                        public void onSuccessed(RequestResult<String> result) {
                        }
                    });
            // The I/O error's own message is what reaches the dialog.
            waitForDialog("unexpected end of stream");
        }
    }

    @Test
    public void unknownProductShowsDetailScreenMessage() {
        // The product carries only a code that matches no product on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class)
                .putExtra("EXTRA_PRODUCT", new Product().setCode("NO-SUCH-CODE"));
        GoodDetailActivity detail = start(GoodDetailActivity.class, intent);
        waitForDialog("该商品已下架或不存在");
        confirmDialog();
        // Confirming the not-found message closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void listenerWrittenAgainstTheInterfaceGetsTheParsedReply() {
        // A one-slot array lets the anonymous listener store the outcome from its callbacks. A
        // failure stores the message string, so the cast below would then throw ClassCastException
        // instead of the test waiting forever.
        final Object[] reply = new Object[1];
        NetClient.getInstance().request(new CheckProductStatusRequest("A1001"),
                new RequestListener<CheckProductStatusBean>() {
                    @Override
                    public void onResponse(CheckProductStatusBean result) {
                        reply[0] = result;
                    }

                    @Override
                    public void onFailure(String errorCode, String message, String request) {
                        reply[0] = message;
                    }
                });
        waitUntil(() -> reply[0] != null);
        // The parsed reply carries the same product code that was sent.
        assertEquals("A1001", ((CheckProductStatusBean) reply[0]).getProductCode());
    }
}
