/* A small stand-in for the networkbench APM agent library, written for this app: it records nothing. */
package com.networkbench.agent.impl.instrumentation;

/** Fragment session hooks: no-ops. */
public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String name) {
    }

    public void fragmentSessionStopped(String name, boolean visible) {
    }
}
