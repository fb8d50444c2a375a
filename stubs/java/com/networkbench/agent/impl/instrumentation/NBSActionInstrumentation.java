/* A small stand-in for the networkbench APM agent library, written for this app: it records nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.view.MenuItem;
import android.view.View;

/** Click and menu timing hooks: no-ops. */
public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onOptionsItemSelectedEnter(MenuItem item, Object owner) {
    }

    public static void onOptionsItemSelectedExit() {
    }
}
