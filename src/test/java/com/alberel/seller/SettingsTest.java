/*
 * Checks the settings-side screens by starting each activity, pressing its views and asserting on
 * shown text, started intents, dialogs, logs and UserManager state. One test grows files in the
 * image cache folder to chosen sizes and reads the size the settings screen shows. Other tests
 * follow logout through to the splash screen, and the guide through to login or main. The last
 * test checks that a push broadcast is delivered and logged. Helpers confirm dialogs and make
 * sparse cache files of exact lengths.
 */
package com.alberel.seller;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.guide.GuideActivity;
import com.alberel.seller.business.guide.SplashActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.business.mine.AboutUsActivity;
import com.alberel.seller.business.mine.ServiceActivity;
import com.alberel.seller.business.mine.ServiceHelperActivity;
import com.alberel.seller.business.mine.ServiceOnlineActivity;
import com.alberel.seller.business.setting.PersonalInfoActivty;
import com.alberel.seller.business.setting.SettingActivity;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.push.JPushReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.RandomAccessFile;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clicks the OK button of the confirmation dialog on screen. */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // idleFor(0) follows the click so the caller's checks come after anything the click
        // posted.
        idleFor(0);
    }

    /**
     * Creates missing parent folders, then sets the file length to the given bytes without writing
     * content. An existing file is grown or cut to that length.
     */
    private static void fill(File file, long bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(bytes);
        }
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // The sizes below come from files put in this folder.
        File dir = new File(app().getCacheDir(), "image_manager_disk_cache");
        fill(new File(dir, "small"), 1000);
        // A 1000-byte file must show as 0.1M.
        assertEquals("0.1M", text(start(SettingActivity.class).getWindow().getDecorView(), R.id.cache_size));

        // This file sits in a subfolder, so nested files count: 3 MiB plus the earlier 1000 bytes
        // must show as 3M.
        fill(new File(dir, "sub/big"), 3L * 1024 * 1024);
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("3M", text(setting.getWindow().getDecorView(), R.id.cache_size));

        click(setting, R.id.setting_clear_cache);
        confirmDialog();
        // The cleared size appears later, so the test polls. The open screen then shows 0.0M,
        // while a newly started screen shows 0M.
        waitUntil(() -> "0.0M".equals(text(setting.getWindow().getDecorView(), R.id.cache_size)));
        // Clearing deletes nested files as well.
        assertFalse(new File(dir, "sub/big").exists());
        assertEquals("0M", text(start(SettingActivity.class).getWindow().getDecorView(), R.id.cache_size));
    }

    @Test
    public void logoutOpensLoginAndNextStartStaysThere() {
        registerSeller();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.logout);
        confirmDialog();

        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes login replace the whole task, so back cannot return to
        // settings.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserManager.getInstance().isLogined());

        SplashActivity splash = start(SplashActivity.class);
        // Gives the splash one second to move on. Because the logout persisted, it must route to
        // login.
        idleFor(1000);
        assertOpens(splash, LoginActivity.class);
    }

    @Test
    public void personalInfoEditsShowTheirNewValues() {
        PersonalInfoActivty info = start(PersonalInfoActivty.class);
        // Each pair is the row to tap and the text view that shows its value. The qq row uses the
        // same id for both.
        int[][] rows = {{R.id.info_nickname, R.id.nickname}, {R.id.info_sign, R.id.sign},
                {R.id.info_sex, R.id.sex}, {R.id.qq, R.id.qq}};
        for (int[] row : rows) {
            click(info, row[0]);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) dialog.findViewById(R.id.edit_name)).setText("值" + row[1]);
            dialog.findViewById(R.id.textView_ok).performClick();
            // OK must close the dialog and show the value at once.
            assertFalse(dialog.isShowing());
            assertEquals("值" + row[1], text(info.getWindow().getDecorView(), row[1]));
        }
        // The password dialog, even after a cancelled nickname dialog, changes none of the shown fields.
        click(info, R.id.info_nickname);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_canel).performClick();
        // A confirmed password is typed here. The loop that follows checks that every earlier
        // value is still shown.
        click(info, R.id.info_password);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_name)).setText("secret");
        dialog.findViewById(R.id.textView_ok).performClick();
        for (int[] row : rows) {
            assertEquals("值" + row[1], text(info.getWindow().getDecorView(), row[1]));
        }
    }

    @Test
    public void aboutShowsVersionAndDials() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // The version text is the app name, a space and 1.0.
        assertEquals(about.getString(R.string.app_name) + " 1.0",
                text(about.getWindow().getDecorView(), R.id.version));
        click(about, R.id.phone_call);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void serviceQuestionShowsItsAnswerAndOnlineServiceLoadsPage() {
        ServiceActivity service = start(ServiceActivity.class);
        click(service, R.id.shouhou);
        // idleFor(100) lets the list lay out, so getChildAt(1) exists.
        idleFor(100);
        RecyclerView list = service.findViewById(R.id.recycle_view);
        String[] questions = service.getResources().getStringArray(R.array.shouhou_question);
        // The list has one row per entry of the shouhou_question array.
        assertEquals(questions.length, list.getAdapter().getItemCount());
        // Tapping row 1 must show index 1 of both the question and answer arrays, so the two
        // arrays must stay in step.
        list.getChildAt(1).performClick();

        ServiceHelperActivity helper = follow(shadowOf(service).getNextStartedActivity());
        assertEquals(questions[1], text(helper.getWindow().getDecorView(), R.id.tv_qustion));
        assertEquals(service.getResources().getStringArray(R.array.shouhou_answer)[1],
                text(helper.getWindow().getDecorView(), R.id.tv_answer));

        click(service, R.id.service_online);
        ServiceOnlineActivity online = follow(shadowOf(service).getNextStartedActivity());
        String url = shadowOf((android.webkit.WebView) online.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the https scheme is checked. The url is the failure message.
        assertTrue(url, url.startsWith("https://"));
    }

    @Test
    public void guidePagesAndSkipOpensLoginOrMain() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpage);
        // The pager and the indicator both have three entries.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.indicator)).getChildCount());
        pager.setCurrentItem(2);
        idleFor(100);
        click(guide, R.id.guide_skip);
        // With no seller logged in, skip opens login, finishes the guide and clears the
        // first-start flag.
        assertOpens(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
        assertFalse(UserManager.getInstance().isFirstStart());

        // Once a seller is registered, the same steps must open the main screen instead.
        registerSeller();
        guide = start(GuideActivity.class);
        guide.<ViewPager>findViewById(R.id.viewpage).setCurrentItem(2);
        idleFor(100);
        click(guide, R.id.guide_skip);
        assertOpens(guide, MainActivity.class);
    }

    @Test
    public void pushBroadcastReachesTheReceiver() {
        // The category must be the app's package for the receiver's filter check below.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.addCategory(app().getPackageName());
        boolean registered = false;
        // Passes if any registered receiver is a JPushReceiver whose filter has this action.
        for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
            registered |= w.broadcastReceiver instanceof JPushReceiver && w.intentFilter.hasAction(push.getAction());
        }
        assertTrue(registered);

        app().sendBroadcast(push);
        idleFor(0);
        boolean logged = false;
        // The receiver must log at debug level under its tag, with a message that contains the
        // action.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushReceiver")) {
            logged |= item.type == Log.DEBUG && item.msg.contains(push.getAction());
        }
        assertTrue(logged);
    }
}
