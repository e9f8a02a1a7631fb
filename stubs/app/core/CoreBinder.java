/*
 * Stand-in for app.core.CoreBinder, the binder that the native protection library's service
 * CoreService hands out from onBind (the library cannot be had). It keeps its service and does
 * nothing else.
 */
package app.core;

import android.app.Service;

public class CoreBinder extends ServiceBinder {

    private final Service service;

    public CoreBinder(Service service) {
        this.service = service;
    }
}
