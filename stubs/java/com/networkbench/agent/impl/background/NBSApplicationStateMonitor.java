/* A small stand-in for the networkbench APM agent library, written for this app: it records nothing. */
package com.networkbench.agent.impl.background;

/** Foreground/background monitor: no-ops. */
public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
