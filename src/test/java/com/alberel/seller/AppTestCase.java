package com.alberel.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.login.RegisterActivity;
import com.alberel.seller.business.store.StoreApi;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process once on a free
 * port; the app reaches it through the seller.server setting, as a user's run does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            // The server writes the codes it would text to its log: keep a copy to read them.
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (log) {
                        log.write(b);
                    }
                }
            }, true));
            server = StubServer.start(0);
        }
        System.setProperty("seller.server", server.baseUrl());
    }

    /**
     * Each test starts as a fresh app process would: no cached seller, and ButterKnife's click
     * guard on even if an earlier test left a click unfinished.
     */
    @Before
    public void freshProcess() throws Exception {
        UserManager.getInstance().logout();
        java.lang.reflect.Field enabled =
                butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static String serverUrl() {
        return server.baseUrl();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() % 100000000);
    }

    /** What the server has logged so far. */
    protected static String serverLog() {
        synchronized (log) {
            return log.toString();
        }
    }

    /** The last verification code the server logged for the phone. */
    protected static String verifyCode(String phone) {
        Matcher m = Pattern.compile("verify code for " + phone + ": (\\d{6})").matcher(serverLog());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        if (code == null) {
            fail("no code logged for " + phone);
        }
        return code;
    }

    /** Runs the main looper until the condition holds, while network replies come in. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Closes what the test left open, as the end of an app process does: its screens (with their
     * event subscriptions) and its requests in flight.
     */
    @After
    public void closeScreens() {
        NetClient.getInstance().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already finished or destroyed by the test.
            }
        }
        started.clear();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertOpens(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out 480 pixels wide and that tall, so rows within it are bound. */
    protected static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    /** Lays the list out tall enough for all its rows, once pending replies are in. */
    protected static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        layout(list, 4000);
    }

    /** Scrolls a screen-high list to its last row, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        layout(list, 800);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list, 800);
        idleFor(50);
    }

    /** The view of that id in the newest window showing it (popups included). */
    protected static View shown(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    protected static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the dialog on screen, or null. */
    protected static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectText(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), sb);
            }
        }
    }

    /** Hosts a fragment in a plain activity and shows it. */
    protected static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = start(HostActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Registers a new seller through RegisterActivity; returns its phone (password "abc123"). */
    protected static String registerSeller() {
        String phone = newPhone();
        RegisterActivity register = start(RegisterActivity.class);
        setText(register, R.id.et_login_mobile, phone);
        click(register, R.id.timer);
        waitUntil(() -> {
            try {
                verifyCode(phone);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        setText(register, R.id.verify_code, verifyCode(phone));
        setText(register, R.id.cev_login_pwd, "abc123");
        click(register, R.id.register);
        assertOpens(register, MainActivity.class);
        return phone;
    }

    /** Registers a seller and creates its store through StoreApi. */
    protected static String registerSellerWithStore() {
        String phone = registerSeller();
        Store store = new Store();
        store.setName("测试小店");
        store.setIntroduction("测试用的店铺");
        store.setBossName("张三");
        store.setBossPhone(phone);
        final HostActivity host = start(HostActivity.class);
        StoreApi.createStore(host, store);
        waitUntil(() -> host.created && UserManager.getInstance().isStoreCreated());
        return phone;
    }

    /** Clicks the code button of a register or reset screen; returns the code the server logged. */
    protected static String sendCode(Activity screen, String phone) {
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(screen, R.id.timer);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && String.valueOf(dialogText()).contains("验证码已发送"));
        return verifyCode(phone);
    }

    /** A plain activity of the app's kind, to host fragments in tests. */
    public static class HostActivity extends com.alberel.seller.framework.ZBActivity
            implements StoreApi.StoreCreateCallback {
        boolean created;

        @Override
        public int getLayoutId() {
            return R.layout.activity_splash;
        }

        @Override
        public void onCreateSuccess() {
            created = true;
        }
    }
}
