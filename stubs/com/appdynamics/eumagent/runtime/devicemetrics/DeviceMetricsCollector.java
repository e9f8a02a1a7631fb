/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the device specification sent with beacons (disk, memory,
 * battery), each part only when it was switched on.
 */
package com.appdynamics.eumagent.runtime.devicemetrics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

public final class DeviceMetricsCollector {
    private final Context context;
    private final boolean storage;
    private final boolean memory;
    private final boolean battery;

    public DeviceMetricsCollector(Context context, boolean storage, boolean memory, boolean battery) {
        this.context = context;
        this.storage = storage;
        this.memory = memory;
        this.battery = battery;
    }

    public boolean shouldCollectStorageDeviceSpecification() {
        return storage;
    }

    public boolean shouldCollectMemoryDeviceSpecification() {
        return memory;
    }

    public boolean shouldCollectBatteryDeviceSpecification() {
        return battery;
    }

    /** Size of the data partition in MiB, or null when it cannot be read. */
    public Long getTotalDiskSpaceInMegaBytes() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            return statFs.getTotalBytes() / 1048576L;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Memory of this VM's heap limit in MiB. */
    public Long getTotalMemoryInMegaBytes() {
        return Runtime.getRuntime().maxMemory() / 1048576L;
    }

    /** The battery's charge level in percent, or null when it is not known. */
    public Double getTotalBatteryCapacity() {
        if (context == null) {
            return null;
        }
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return null;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return null;
        }
        return 100.0 * level / scale;
    }
}
