/*
 * Android IInterface reporting a count, an active flag, a mode and a priority.
 */
package app.core;

import android.os.IInterface;

public interface DeviceStatus extends IInterface {
    int getCount();

    boolean isActive();

    int getMode();

    int getPriority();


}
