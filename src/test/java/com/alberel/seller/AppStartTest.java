/*
 * Checks two startup paths of the app under Robolectric, without the shared test server: on a
 * fresh start the splash screen hands over to the login screen and closes itself, and the guide
 * screen's pager still holds its three pages after the activity is recreated.
 */
package com.alberel.seller;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alberel.seller.app.MyApp;
import com.alberel.seller.business.guide.GuideActivity;
import com.alberel.seller.business.guide.SplashActivity;
import com.alberel.seller.business.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensLoginWithoutSession() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by a second so that a delayed start posted by the
        // splash has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideKeepsItsPagesWhenRecreated() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        guide.recreate();
        ViewPager pager = guide.get().findViewById(R.id.viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        // A positive child count shows that the pager laid out page views again, not only that it
        // kept an adapter.
        assertTrue(pager.getChildCount() > 0);
    }
}
