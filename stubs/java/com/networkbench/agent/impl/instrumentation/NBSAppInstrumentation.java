/* A small stand-in for the networkbench APM agent library, written for this app: it records nothing. */
package com.networkbench.agent.impl.instrumentation;

/** Activity lifecycle timing hooks: no-ops. */
public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }

    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }
}
