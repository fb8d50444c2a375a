/* A small stand-in for the networkbench APM agent library, written for this app: it hands the call on unchanged. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** Base of instrumented web view clients: a plain WebViewClient. */
public class NBSWebViewClient extends WebViewClient {
}
