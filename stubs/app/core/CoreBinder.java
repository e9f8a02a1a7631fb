/*
 * Stand-in for app.core.CoreBinder, the binder that the native protection library's service
 * CoreService hands out from onBind (the library cannot be had). It keeps its service and does
 * nothing else.
 */
package app.core;

public class CoreBinder extends ServiceBinder {

    private final CoreService service;

    public CoreBinder(CoreService service) {
        this.service = service;
    }
}
