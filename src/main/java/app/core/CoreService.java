/*
 * Android service that returns the same binder to every client that binds; that binder is built
 * once per service instance and is given this service when it is made.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CoreService extends Service {

    private final ServiceBinder binder = new CoreBinder(this);

    public native IBinder zrlrt(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public native boolean dlnpg();

    public native int wluwp();

    public native int jidip();

    public native int holkw();
}
