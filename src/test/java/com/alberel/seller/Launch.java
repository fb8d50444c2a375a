/*
 * Walks the app from SplashActivity through up to five screens, printing each screen's class name
 * and the visible texts in its view tree. start idles the main looper for each screen, then builds
 * the next activity from the intent the current one started, and stops as soon as none was
 * started.
 */
package com.alberel.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alberel.seller.business.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a user would open it: the real MyApp, then SplashActivity,
 * following each screen it opens; prints every screen reached and the texts it shows.
 * Run with: mvn -q test -Dtest=Launch [-Dseller.server=http://127.0.0.1:8086/]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            // Two seconds of simulated time lets delayed posts on the main looper run before the
            // next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("screen: " + activity.getClass().getSimpleName());
            dump(activity.getWindow().getDecorView(), "  ");
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // Building from the started intent gives the new activity the extras that intent
                // carries.
                activity = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void dump(View view, String indent) {
        // A hidden view is skipped together with its whole subtree; GONE and INVISIBLE both count
        // as hidden.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty text view is printed only when it has a hint, and the hint then appears in
            // parentheses in place of the text.
            if (text.length() > 0 || hint != null) {
                System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + text
                        + (text.length() == 0 && hint != null ? "(" + hint + ")" : ""));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent);
            }
        }
    }
}
