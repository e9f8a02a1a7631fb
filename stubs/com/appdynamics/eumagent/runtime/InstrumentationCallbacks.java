/*
 * Stand-in for the agent's hooks that instrumented app code calls (outside code that no registry
 * serves), written from its callers: a click listener set through setOnClickListenerCalled reports
 * each click as an element event before it runs; loads and finished pages of a WebView are reported
 * the same way. currentActivity is the activity last seen resumed.
 */
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appdynamics.eumagent.runtime.private_.ClockSnapshot;
import com.appdynamics.eumagent.runtime.private_.ElementInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class InstrumentationCallbacks {
    public static volatile Reference<Activity> currentActivity;

    private InstrumentationCallbacks() {
    }

    public static void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    public static void setOnClickListenerCalled(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Instrumentation.post(new ElementInfo(contextName(v), "click", new ClockSnapshot(), null));
                listener.onClick(v);
            }
        });
    }

    public static void loadUrlCalled(WebView webView) {
        if (webView != null) {
            Instrumentation.post(new ElementInfo(contextName(webView), "webview-load", new ClockSnapshot(), null));
        }
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {
        if (webView != null) {
            Instrumentation.post(new ElementInfo(contextName(webView), "webview-page-finished", new ClockSnapshot(), null));
        }
    }

    private static String contextName(View view) {
        return view.getContext() != null ? view.getContext().getClass().getName() : view.getClass().getName();
    }
}
