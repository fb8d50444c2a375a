/* A small stand-in for the networkbench APM agent library, written for this app: it records nothing. */
package com.networkbench.agent.impl.instrumentation;

/** Trace handle held by instrumented classes; unused. */
public class NBSTraceUnit {
}
