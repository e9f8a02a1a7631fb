/*
 * Stand-in for app.core.CallbackRegistry, where the app registers its callback with the native
 * protection library (MonitoringBootstrap.start). The library cannot be had: the callback is kept
 * and nothing is ever reported to it (no device checks run here).
 */
package app.core;

import android.content.Context;

public final class CallbackRegistry {

    /** What the library hands each result to. */
    public interface Callback {
        void onResult(ErrorInfo result);
    }

    private static volatile Callback callback;

    private CallbackRegistry() {
    }

    /** Keeps the callback; nothing calls it here. */
    public static void register(Context context, Callback callback) {
        CallbackRegistry.callback = callback;
    }

    /** The callback last registered, or null. */
    public static Callback registered() {
        return callback;
    }
}
