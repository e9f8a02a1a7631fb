/*
 * Stand-in for app.core.ServiceBinder, the binder type of the native protection library's service
 * CoreService (the library cannot be had): a plain local Binder.
 */
package app.core;

import android.os.Binder;

public class ServiceBinder extends Binder {
}
