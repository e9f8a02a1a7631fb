/*
 * Declares factory methods that create an activity, application, content provider, broadcast
 * receiver or service from a class loader and a class name, with every body implemented natively
 * rather than in Java. The static initializer runs the native loader and then throws, so the class
 * never finishes initializing and each later use of it fails with NoClassDefFoundError.
 */
package android.app;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;

import app.core.NativeLoader;

public class AppComponentFactory
{
    /**
     * Like the other four factory methods, this has no Java body, and calling it first needs the
     * class to be initialized, which the static block prevents.
     */
    @NonNull
    public native Activity instantiateActivity(@NonNull ClassLoader classloader,
            @NonNull String className, @Nullable Intent intent) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException;

    @NonNull
    public native Application instantiateApplication(@NonNull ClassLoader classLoader,
            @NonNull String className) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException;

    @NonNull
    public native ContentProvider instantiateProvider(@NonNull ClassLoader classloader,
            @NonNull String className) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException;

    @NonNull
    public native BroadcastReceiver instantiateReceiver(@NonNull ClassLoader classloader,
            @NonNull String className, @Nullable Intent intent) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException;

    @NonNull
    public native Service instantiateService(@NonNull ClassLoader classloader,
            @NonNull String className, @Nullable Intent intent) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException;

    static {
        // Runs before the throw, so the loader is invoked on the first attempt to initialize the
        // class even though that attempt fails.
        NativeLoader.init();
        // Class initialization always fails after the loader call.
        if (true) {
            throw new NoClassDefFoundError();
        }
    }
}
