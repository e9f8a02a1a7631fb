/*
 * Gathers a description of the app and device once, at construction, into a DeviceContext and then
 * keeps it current. The description holds the version name and code, manufacturer, model, data
 * partition size, values read from fixed files, an entry count and the OS release, plus a settings
 * snapshot. NamedValue events from the bus update a settings group and rebuild the context with a
 * fresh snapshot. ElementInfo events register or unregister a broadcast receiver, whose broadcasts
 * post a RefreshTask that recomputes the connection label and carrier name. getDeviceState
 * refreshes those network fields on demand only while the receiver is unregistered, and
 * deviceState is reassigned rather than changed in place.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.appdynamics.eumagent.runtime.devicemetrics.DeviceMetricsCollector;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;

public class DeviceInfoReporter implements EventDispatcher.EventListener {
    /**
     * Tag passed to android.util.Log in getVersionCode's failure path; every other failure in this
     * class is logged through ADLog instead. It is assigned in the static initializer at the
     * bottom of the class.
     */
    private static final String LOG_TAG;

    public final String agentKey;
    /**
     * Serves two roles: it is the object handed to registerReceiver, and its registered flag
     * decides whether getDeviceState refreshes the network fields itself or leaves that to
     * broadcasts.
     */
    private final ConnectivityReceiver receiver;
    /**
     * Passed in by the caller. handle writes into its groups under their lock, then reads a
     * snapshot from it to rebuild deviceState.
     */
    private SettingsStore settingsStore;
    /**
     * Holds the connection label in buildId and the carrier name in screenSize, which is how
     * refreshNetworkState reads and writes them. refreshNetworkState and handle reassign it from
     * copyWith results.
     */
    private DeviceContext deviceState = null;
    /**
     * Set to true once the connectivity service lookup throws SecurityException, and never set
     * back inside this class. From then on getActiveNetworkInfo skips the lookup and
     * refreshNetworkState reports a fixed label of its own.
     */
    private boolean networkUnavailable;
    public volatile String serverUrl;
    public String packageName;
    /**
     * Used both to subscribe this object to NamedValue and ElementInfo and to post
     * NetworkChangeEvent and RefreshTask objects.
     */
    private final EventDispatcher eventBus;
    /**
     * System service lookups, registerReceiver and unregisterReceiver all go through this one
     * context.
     */
    private final Context appContext;
    private final String versionName;

    /**
     * Does all device probing synchronously, so construction pays for a PackageManager lookup, a
     * StatFs query and several file reads. The file-reading helpers turn their failures into
     * defaults, but exceptions from getVersionName, StatFs or the bus reach the caller.
     */
    public DeviceInfoReporter(Context context, String key, String url, EventDispatcher bus, SettingsStore store, KeyValue kv, DeviceMetricsCollector devMetricsCollector) {
        String metricsEndpointUrl;
        String annotation;
        int versionCode;
        String deviceManufacturer;
        String deviceModel;
        String fileSystemAbsolutePath;
        long totalPhysicalMemory;
        String deviceClockFrequency;
        String deviceKernel;
        int cpuCount;
        String operatingSystemTitle;
        Map<Class, Map<String, Object>> settingsSnapshot;
        this.appContext = context;
        this.eventBus = bus;
        this.receiver = new ConnectivityReceiver();
        this.agentKey = key;
        this.versionName = getVersionName(context);
        // kv is optional. Without it, DeviceContext receives null for both values that would
        // otherwise come from kv.key and kv.value.
        if (kv != null) {
            metricsEndpointUrl = kv.key;
            annotation = kv.value;
        } else {
            metricsEndpointUrl = null;
            annotation = null;
        }
        SettingsStore settingsStore2 = store;
        this.settingsStore = settingsStore2;
        versionCode = getVersionCode(context);
        deviceManufacturer = Build.MANUFACTURER;
        deviceModel = Build.MODEL;
        fileSystemAbsolutePath = Environment.getDataDirectory().getAbsolutePath();
        StatFs statFs = new StatFs(fileSystemAbsolutePath);
        // getBlockCount is cast to long before the multiply so that large partitions do not
        // overflow int. For example, 2,000,000 blocks of 4096 bytes give 8,192,000,000 bytes, and
        // dividing by 1,048,576 gives 7812, because integer division truncates 7812.5.
        totalPhysicalMemory = (long) statFs.getBlockCount() * statFs.getBlockSize() / 1048576L;
        // getCpuFrequency, getKernelVersion and getCpuCount catch every Throwable and return a
        // fixed default string or -1 instead, so an unreadable file does not abort construction.
        deviceClockFrequency = getCpuFrequency();
        deviceKernel = getKernelVersion();
        cpuCount = getCpuCount();
        operatingSystemTitle = Build.VERSION.RELEASE;
        // The settings snapshot is taken once here; after this point only NamedValue events in
        // handle take a new one.
        settingsSnapshot = store.snapshot();
        // The argument is a fixed int expression. decodeBuffer returns six characters, which are
        // interned and passed to DeviceContext as a constant.
        char[] firstChars = decodeBuffer(1498201539 + 491740908 + 74);
        String firstConstant = new String(firstChars).intern();
        // Each of these three XOR chains sets one element from a literal, and every later element
        // reads only elements already assigned. Reordering the statements inside a chain would
        // read zero chars and change the resulting string.
        char[] secondChars = new char[8];
        secondChars[7] = (char) (0xffff911a ^ 0xffff912c);
        secondChars[2] = (char) (secondChars[7] ^ 7);
        secondChars[3] = (char) (secondChars[2] ^ 0x52);
        secondChars[1] = (char) (secondChars[7] ^ 6);
        secondChars[5] = (char) (secondChars[7] ^ 0xf);
        secondChars[0] = (char) (secondChars[2] ^ 5);
        secondChars[4] = (char) (secondChars[2] ^ 0x52);
        secondChars[6] = (char) (secondChars[5] ^ 1);
        String secondConstant = new String(secondChars).intern();
        char[] thirdChars = new char[7];
        thirdChars[5] = (char) (0xffff81f8 ^ 0xffff818f);
        thirdChars[2] = (char) (thirdChars[5] ^ 0x1c);
        thirdChars[4] = (char) (thirdChars[5] ^ 0x18);
        thirdChars[0] = (char) (thirdChars[5] ^ 2);
        thirdChars[6] = (char) (thirdChars[2] ^ 5);
        thirdChars[1] = (char) (thirdChars[6] ^ 0);
        thirdChars[3] = (char) (thirdChars[4] ^ 1);
        String thirdConstant = new String(thirdChars).intern();
        char[] fourthChars = new char[7];
        fourthChars[2] = (char) (0x4fba ^ 0x4fd1);
        fourthChars[0] = (char) (fourthChars[2] ^ 0x1e);
        fourthChars[4] = (char) (fourthChars[0] ^ 0x1a);
        fourthChars[3] = (char) (fourthChars[0] ^ 0x1b);
        fourthChars[5] = (char) (fourthChars[3] ^ 0x19);
        fourthChars[6] = (char) (fourthChars[5] ^ 0x19);
        fourthChars[1] = (char) (fourthChars[6] ^ 0);
        String fourthConstant = new String(fourthChars).intern();
        // Field mapping follows from copyWith's callers: refreshNetworkState passes the carrier
        // name first and the connection label second, and handle passes screenSize and buildId
        // back in that same order.
        this.deviceState =
                new DeviceContext(this.versionName, versionCode, key, firstConstant, secondConstant, deviceManufacturer, deviceModel, totalPhysicalMemory, deviceClockFrequency, deviceKernel, cpuCount, operatingSystemTitle, thirdConstant, fourthConstant, settingsSnapshot, metricsEndpointUrl, annotation, devMetricsCollector);
        // Starts cleared, so the first refresh queries the connectivity service.
        this.networkUnavailable = false;
        this.serverUrl = url;
        this.packageName = context.getPackageName();
        // Registration comes last, after every field that handle reads has been assigned. Both
        // event types are delivered to the same handle method, which branches on instanceof.
        bus.registerHandler(NamedValue.class, this);
        bus.registerHandler(ElementInfo.class, this);
    }

    /**
     * Only NameNotFoundException is turned into the fixed fallback name here. Any other exception
     * propagates to the constructor, unlike getVersionCode, which catches everything.
     */
    private static String getVersionName(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            char[] chars = new char[7];
            chars[3] = (char) (0x1f8c ^ 0x1fe2);
            chars[6] = (char) (chars[3] ^ 0);
            chars[4] = (char) (chars[3] ^ 1);
            chars[2] = (char) (chars[4] ^ 4);
            chars[0] = (char) (chars[6] ^ 0x3b);
            chars[1] = (char) (chars[4] ^ 1);
            chars[5] = (char) (chars[0] ^ 0x22);
            return new String(chars).intern();
        }
    }

    /**
     * Catches every Throwable, logs it through android.util.Log with a fixed message, and returns
     * -1. DeviceContext then receives -1 as the version code.
     */
    private static int getVersionCode(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            char[] chars = new char[36];
            chars[7] = (char) (0xffffc80b ^ 0xffffc86e);
            chars[18] = (char) (chars[7] ^ 0x15);
            chars[33] = (char) (chars[18] ^ 0x19);
            chars[8] = (char) (chars[7] ^ 0x11);
            chars[22] = (char) (chars[8] ^ 0x17);
            chars[16] = (char) (chars[22] ^ 0x43);
            chars[13] = (char) (chars[18] ^ 0x19);
            chars[4] = (char) (chars[33] ^ 0x1b);
            chars[31] = (char) (chars[16] ^ 0x52);
            chars[9] = (char) (chars[33] ^ 0x1b);
            chars[23] = (char) (chars[9] ^ 0x13);
            chars[20] = (char) (chars[9] ^ 0x1e);
            chars[14] = (char) (chars[23] ^ 0xf);
            chars[10] = (char) (chars[33] ^ 0);
            chars[26] = (char) (chars[16] ^ 0x4f);
            chars[32] = (char) (chars[18] ^ 3);
            chars[3] = (char) (chars[10] ^ 6);
            chars[30] = (char) (chars[3] ^ 0xa);
            chars[19] = (char) (chars[31] ^ 2);
            chars[6] = (char) (chars[30] ^ 0x17);
            chars[24] = (char) (chars[8] ^ 0);
            chars[27] = (char) (chars[8] ^ 0x1a);
            chars[29] = (char) (chars[24] ^ 2);
            chars[35] = (char) (chars[19] ^ 0x1e);
            chars[11] = (char) (chars[6] ^ 0x17);
            chars[28] = (char) (chars[6] ^ 0x52);
            chars[5] = (char) (chars[4] ^ 0x52);
            chars[0] = (char) (chars[7] ^ 0x20);
            chars[1] = (char) (chars[19] ^ 2);
            chars[21] = (char) (chars[30] ^ 0xc);
            chars[12] = (char) (chars[21] ^ 0x1f);
            chars[25] = (char) (chars[3] ^ 6);
            chars[34] = (char) (chars[12] ^ 0x19);
            chars[17] = (char) (chars[6] ^ 0x13);
            chars[2] = (char) (chars[8] ^ 6);
            chars[15] = (char) (chars[9] ^ 0x15);
            Log.e(LOG_TAG, new String(chars).intern(), e);
            return -1;
        }
    }

    // Recomputes the connection type and carrier name and updates the device state when they change.
    private void refreshNetworkState() {
        String connectionMode;
        // Fetched before the checks below even when networkUnavailable is set; in that case
        // getActiveNetworkInfo returns null at once without any lookup.
        NetworkInfo activeNetwork = getActiveNetworkInfo();
        // Tested before activeNetwork, so a denied permission gets its own label instead of the
        // one used for a missing or disconnected network.
        if (this.networkUnavailable) {
            char[] chars = new char[11];
            chars[4] = (char) (0xffffb72c ^ 0xffffb74d);
            chars[3] = (char) (chars[4] ^ 0x17);
            chars[10] = (char) (chars[4] ^ 4);
            chars[6] = (char) (chars[4] ^ 0xd);
            chars[5] = (char) (chars[10] ^ 0xc);
            chars[2] = (char) (chars[4] ^ 0);
            chars[8] = (char) (chars[2] ^ 3);
            chars[0] = (char) (chars[10] ^ 0x10);
            chars[7] = (char) (chars[0] ^ 0x14);
            chars[9] = (char) (chars[7] ^ 0xd);
            chars[1] = (char) (chars[7] ^ 0xf);
            connectionMode = new String(chars).intern();
        } else if (activeNetwork == null || !activeNetwork.isConnected()) {
            char[] chars = new char[7];
            chars[2] = (char) (0xffff9aef ^ 0xffff9a89);
            chars[5] = (char) (chars[2] ^ 8);
            chars[6] = (char) (chars[5] ^ 0xb);
            chars[0] = (char) (chars[2] ^ 9);
            chars[1] = (char) (chars[2] ^ 0);
            chars[4] = (char) (chars[5] ^ 7);
            chars[3] = (char) (chars[5] ^ 2);
            connectionMode = new String(chars).intern();
        } else {
            // Type 0 is split further by subtype. Types 1, 6, 7 and 9 each have their own label,
            // and every other type, including negative values, shares the default label.
            switch (activeNetwork.getType()) {
                case 0:
                    // Subtypes share labels in five groups: {1,2,4,7,11},
                    // {3,5,6,8,9,10,12,14,15,17}, {13,19}, {18} and {20}. Subtypes 0 and 16, and
                    // anything above 20, reach default and are caught by the null check after the
                    // switch.
                    switch (activeNetwork.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11: {
                            char[] chars = new char[2];
                            chars[0] = (char) (0x6102 ^ 0x6130);
                            chars[1] = (char) (chars[0] ^ 0x55);
                            connectionMode = new String(chars).intern();
                            break;
                        }
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17: {
                            char[] chars = new char[2];
                            chars[1] = (char) (0xffff9e33 ^ 0xffff9e54);
                            chars[0] = (char) (chars[1] ^ 0x54);
                            connectionMode = new String(chars).intern();
                            break;
                        }
                        case 13:
                        case 19: {
                            char[] chars = new char[2];
                            chars[0] = (char) (0xfffffe15 ^ 0xfffffe21);
                            chars[1] = (char) (chars[0] ^ 0x53);
                            connectionMode = new String(chars).intern();
                            break;
                        }
                        case 18: {
                            char[] chars = new char[5];
                            chars[4] = (char) (0x3a8a ^ 0x3ae4);
                            chars[0] = (char) (chars[4] ^ 7);
                            chars[1] = (char) (chars[4] ^ 0x19);
                            chars[3] = (char) (chars[1] ^ 0x16);
                            chars[2] = (char) (chars[3] ^ 0xd);
                            connectionMode = new String(chars).intern();
                            break;
                        }
                        case 20: {
                            char[] chars = new char[2];
                            chars[0] = (char) (0xe3e ^ 0xe0b);
                            chars[1] = (char) (chars[0] ^ 0x52);
                            connectionMode = new String(chars).intern();
                            break;
                        }
                        default:
                            connectionMode = null;
                            break;
                    }
                    // Fills in a label for unlisted subtypes. Because every branch assigns a
                    // non-null string, connectionMode is never null past this point and equals
                    // below cannot throw.
                    if (connectionMode == null) {
                        char[] chars = new char[6];
                        chars[3] = (char) (0xfffff984 ^ 0xfffff9ed);
                        chars[5] = (char) (chars[3] ^ 0xc);
                        chars[4] = (char) (chars[3] ^ 5);
                        chars[1] = (char) (chars[5] ^ 0xa);
                        chars[2] = (char) (chars[5] ^ 7);
                        chars[0] = (char) (chars[4] ^ 1);
                        connectionMode = new String(chars).intern();
                    }
                    break;
                case 1: {
                    char[] chars = new char[4];
                    chars[3] = (char) (0xffffedc7 ^ 0xffffedae);
                    chars[0] = (char) (chars[3] ^ 0x1e);
                    chars[1] = (char) (chars[0] ^ 0x1e);
                    chars[2] = (char) (chars[1] ^ 0xf);
                    connectionMode = new String(chars).intern();
                    break;
                }
                case 6: {
                    char[] chars = new char[5];
                    chars[1] = (char) (0x1520 ^ 0x1549);
                    chars[2] = (char) (chars[1] ^ 4);
                    chars[4] = (char) (chars[2] ^ 0x15);
                    chars[3] = (char) (chars[4] ^ 0x19);
                    chars[0] = (char) (chars[1] ^ 0x1e);
                    connectionMode = new String(chars).intern();
                    break;
                }
                case 7: {
                    char[] chars = new char[9];
                    chars[3] = (char) (0xffff82dd ^ 0xffff82b8);
                    chars[6] = (char) (chars[3] ^ 0xa);
                    chars[5] = (char) (chars[6] ^ 0);
                    chars[7] = (char) (chars[6] ^ 0x1b);
                    chars[2] = (char) (chars[3] ^ 0x10);
                    chars[1] = (char) (chars[3] ^ 9);
                    chars[0] = (char) (chars[2] ^ 0x17);
                    chars[4] = (char) (chars[6] ^ 0x1b);
                    chars[8] = (char) (chars[5] ^ 7);
                    connectionMode = new String(chars).intern();
                    break;
                }
                case 9: {
                    char[] chars = new char[8];
                    chars[1] = (char) (0x2f76 ^ 0x2f02);
                    chars[0] = (char) (chars[1] ^ 0x11);
                    chars[3] = (char) (chars[0] ^ 0);
                    chars[6] = (char) (chars[1] ^ 0x11);
                    chars[4] = (char) (chars[6] ^ 0x17);
                    chars[2] = (char) (chars[3] ^ 0xd);
                    chars[5] = (char) (chars[0] ^ 0xb);
                    chars[7] = (char) (chars[4] ^ 6);
                    connectionMode = new String(chars).intern();
                    break;
                }
                default: {
                    char[] chars = new char[7];
                    chars[2] = (char) (0x6ffc ^ 0x6f97);
                    chars[4] = (char) (chars[2] ^ 4);
                    chars[1] = (char) (chars[2] ^ 5);
                    chars[0] = (char) (chars[1] ^ 0x1b);
                    chars[6] = (char) (chars[2] ^ 5);
                    chars[5] = (char) (chars[2] ^ 0x1c);
                    chars[3] = (char) (chars[6] ^ 0);
                    connectionMode = new String(chars).intern();
                    break;
                }
            }
        }
        // getSimOperator never returns null, because it substitutes its default for null or empty
        // names. It is queried on every refresh, even when the label is unchanged.
        String simOperator = getSimOperator(this.appContext);
        String str = this.deviceState.buildId;
        // The comparison uses the label stored in buildId. A change posts a NetworkChangeEvent
        // built from the new label and the previous one, in that order.
        boolean z = !connectionMode.equals(str);
        if (z) {
            NetworkChangeEvent changeEvent = new NetworkChangeEvent(connectionMode, str);
            this.eventBus.post(changeEvent);
        }
        // deviceState is replaced when either the label or the carrier name differs, and extras is
        // carried over unchanged. For example, the same label with a new carrier updates and logs
        // the state but posts no event.
        if (z || !simOperator.equals(this.deviceState.screenSize)) {
            DeviceContext deviceContext = this.deviceState;
            this.deviceState = deviceContext.copyWith(simOperator, connectionMode, deviceContext.extras);
            // The message built here goes to ADLog.log at level 1, followed by the new label and
            // carrier name as arguments.
            char[] chars = new char[33];
            chars[7] = (char) (0xffffcc34 ^ 0xffffcc5d);
            chars[18] = (char) (chars[7] ^ 7);
            chars[16] = (char) (chars[18] ^ 6);
            chars[10] = (char) (chars[16] ^ 0x48);
            chars[24] = (char) (chars[10] ^ 0x5b);
            chars[14] = (char) (chars[24] ^ 0x5b);
            chars[20] = (char) (chars[18] ^ 0xb);
            chars[3] = (char) (chars[24] ^ 0x15);
            chars[15] = (char) (chars[18] ^ 0xd);
            chars[8] = (char) (chars[18] ^ 1);
            chars[1] = (char) (chars[18] ^ 1);
            chars[13] = (char) (chars[20] ^ 0x16);
            chars[5] = (char) (chars[3] ^ 0xd);
            chars[11] = (char) (chars[3] ^ 6);
            chars[26] = (char) (chars[3] ^ 0x1d);
            chars[6] = (char) (chars[20] ^ 0x11);
            chars[19] = (char) (chars[5] ^ 4);
            chars[17] = (char) (chars[15] ^ 2);
            chars[30] = (char) (chars[8] ^ 0x4a);
            chars[23] = (char) (chars[6] ^ 0x54);
            chars[29] = (char) (chars[13] ^ 0x53);
            chars[21] = (char) (chars[24] ^ 0x1f);
            chars[32] = (char) (chars[11] ^ 0x15);
            chars[27] = (char) (chars[6] ^ 0x54);
            chars[28] = (char) (chars[26] ^ 0x49);
            chars[0] = (char) (chars[26] ^ 0x30);
            chars[22] = (char) (chars[29] ^ 0x1a);
            chars[2] = (char) (chars[22] ^ 0x54);
            chars[25] = (char) (chars[23] ^ 5);
            chars[31] = (char) (chars[3] ^ 0x1d);
            chars[12] = (char) (chars[23] ^ 0x41);
            chars[4] = (char) (chars[31] ^ 0x16);
            chars[9] = (char) (chars[24] ^ 0x15);
            ADLog.log(1, new String(chars).intern(), connectionMode, simOperator);
        }
    }

    /**
     * While the receiver is registered, its broadcasts post RefreshTask objects instead, so this
     * call skips the refresh. Otherwise every call refreshes synchronously on the caller's thread
     * before returning deviceState.
     */
    public final DeviceContext getDeviceState() {
        if (!this.receiver.registered) {
            try {
                refreshNetworkState();
            } catch (Throwable th) {
                char[] chars = new char[29];
                chars[19] = (char) (0x74eb ^ 0x749f);
                chars[25] = (char) (chars[19] ^ 0x1d);
                chars[9] = (char) (chars[19] ^ 0x54);
                chars[23] = (char) (chars[9] ^ 0x4b);
                chars[3] = (char) (chars[25] ^ 5);
                chars[5] = (char) (chars[19] ^ 0x10);
                chars[10] = (char) (chars[5] ^ 0x11);
                chars[27] = (char) (chars[19] ^ 0x12);
                chars[17] = (char) (chars[3] ^ 2);
                chars[2] = (char) (chars[5] ^ 0xd);
                chars[22] = (char) (chars[19] ^ 6);
                chars[24] = (char) (chars[25] ^ 0x49);
                chars[26] = (char) (chars[24] ^ 0x4e);
                chars[11] = (char) (chars[3] ^ 0x1c);
                chars[21] = (char) (chars[9] ^ 0x4f);
                chars[18] = (char) (chars[25] ^ 0xc);
                chars[15] = (char) (chars[22] ^ 0x17);
                chars[0] = (char) (chars[21] ^ 0x29);
                chars[7] = (char) (chars[26] ^ 0x1a);
                chars[14] = (char) (chars[25] ^ 0x1d);
                chars[16] = (char) (chars[17] ^ 0x4e);
                chars[20] = (char) (chars[25] ^ 0x1e);
                chars[4] = (char) (chars[0] ^ 0x23);
                chars[8] = (char) (chars[7] ^ 0x1b);
                chars[6] = (char) (chars[14] ^ 0x54);
                chars[13] = (char) (chars[20] ^ 0x16);
                chars[12] = (char) (chars[4] ^ 1);
                chars[1] = (char) (chars[15] ^ 4);
                chars[28] = (char) (chars[3] ^ 3);
                ADLog.logAgentError(new String(chars).intern(), th);
            }
        }
        return this.deviceState;
    }

    /**
     * Reads the first line of a fixed file, keeps only its digits, and divides the parsed value by
     * 1024. Every failure returns the fixed default instead, including a missing file, a null
     * line, a line with no digits, or more digits than a long holds, since in each case a call
     * throws.
     */
    private static String getCpuFrequency() {
        char[] defaultChars = new char[7];
        defaultChars[3] = (char) (0xffff8092 ^ 0xffff80fc);
        defaultChars[6] = (char) (defaultChars[3] ^ 0);
        defaultChars[5] = (char) (defaultChars[3] ^ 0x19);
        defaultChars[0] = (char) (defaultChars[6] ^ 0x3b);
        defaultChars[1] = (char) (defaultChars[6] ^ 0);
        defaultChars[2] = (char) (defaultChars[0] ^ 0x3e);
        defaultChars[4] = (char) (defaultChars[2] ^ 4);
        String str = new String(defaultChars).intern();
        RandomAccessFile randomAccessFile = null;
        try {
            char[] pathChars = new char[13];
            pathChars[5] = (char) (0xffffc772 ^ 0xffffc75d);
            pathChars[2] = (char) (pathChars[5] ^ 0x5d);
            pathChars[8] = (char) (pathChars[5] ^ 0x42);
            pathChars[1] = (char) (pathChars[8] ^ 0x1d);
            pathChars[7] = (char) (pathChars[1] ^ 0x15);
            pathChars[11] = (char) (pathChars[8] ^ 0xb);
            pathChars[3] = (char) (pathChars[8] ^ 2);
            pathChars[6] = (char) (pathChars[7] ^ 8);
            pathChars[4] = (char) (pathChars[8] ^ 0xe);
            pathChars[12] = (char) (pathChars[11] ^ 9);
            pathChars[10] = (char) (pathChars[5] ^ 0x41);
            pathChars[9] = (char) (pathChars[11] ^ 0xf);
            pathChars[0] = (char) (pathChars[9] ^ 0x46);
            String path = new String(pathChars).intern();
            char[] modeChars = {(char) (0xfffff28f ^ 0xfffff2fd)};
            String mode = new String(modeChars).intern();
            randomAccessFile = new RandomAccessFile(path, mode);
            String line = randomAccessFile.readLine();
            StringBuilder sb = new StringBuilder();
            // Digits from separate numbers on the line are joined. For example, "12 34" becomes
            // 1234 and "1,804,800" becomes 1804800.
            for (int i = 0; i < line.length(); i++) {
                Character valueOf = Character.valueOf(line.charAt(i));
                if (Character.isDigit(valueOf.charValue())) {
                    sb = sb.append(valueOf);
                }
            }
            // Integer division truncates: 1804800 / 1024 is 1762.5, so the result is "1762".
            str = Long.toString(Long.valueOf(Long.parseLong(sb.toString())).longValue() / 1024);
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Throwable th) {
                }
            }
        } catch (Throwable th2) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Throwable th3) {
                }
            }
        }
        return str;
    }

    /**
     * Looks up a system service by a fixed name, casts it to TelephonyManager and returns its SIM
     * operator name. A lookup or cast failure is logged, and that failure, a null name or an empty
     * name all give the fixed default, so the result is never null.
     */
    private static String getSimOperator(Context context) {
        char[] defaultChars = new char[7];
        defaultChars[2] = (char) (0x7453 ^ 0x7438);
        defaultChars[4] = (char) (defaultChars[2] ^ 4);
        defaultChars[6] = (char) (defaultChars[4] ^ 1);
        defaultChars[1] = (char) (defaultChars[2] ^ 5);
        defaultChars[3] = (char) (defaultChars[6] ^ 0);
        defaultChars[5] = (char) (defaultChars[4] ^ 0x18);
        defaultChars[0] = (char) (defaultChars[4] ^ 0x1a);
        String str = new String(defaultChars).intern();
        String simOperatorName;
        try {
            char[] serviceChars = new char[5];
            serviceChars[4] = (char) (0x818 ^ 0x87d);
            serviceChars[2] = (char) (serviceChars[4] ^ 0xa);
            serviceChars[0] = (char) (serviceChars[2] ^ 0x1f);
            serviceChars[3] = (char) (serviceChars[2] ^ 1);
            serviceChars[1] = (char) (serviceChars[3] ^ 6);
            // The service lookup, the cast and the call are all inside the try, so a
            // ClassCastException or a null service also lands in the catch.
            simOperatorName = ((TelephonyManager) context.getSystemService(new String(serviceChars).intern()))
                    .getSimOperatorName();
        } catch (Throwable th) {
            char[] messageChars = new char[30];
            messageChars[13] = (char) (0x61fd ^ 0x6193);
            messageChars[6] = (char) (messageChars[13] ^ 0xa);
            messageChars[8] = (char) (messageChars[6] ^ 0x10);
            messageChars[24] = (char) (messageChars[13] ^ 0x1c);
            messageChars[18] = (char) (messageChars[6] ^ 7);
            messageChars[14] = (char) (messageChars[13] ^ 7);
            messageChars[17] = (char) (messageChars[14] ^ 0x49);
            messageChars[22] = (char) (messageChars[13] ^ 7);
            messageChars[27] = (char) (messageChars[24] ^ 0x13);
            messageChars[0] = (char) (messageChars[22] ^ 0x2c);
            messageChars[19] = (char) (messageChars[6] ^ 5);
            messageChars[29] = (char) (messageChars[6] ^ 1);
            messageChars[9] = (char) (messageChars[0] ^ 0x20);
            messageChars[2] = (char) (messageChars[29] ^ 0x17);
            messageChars[28] = (char) (messageChars[8] ^ 0x19);
            messageChars[20] = (char) (messageChars[22] ^ 0x1b);
            messageChars[10] = (char) (messageChars[8] ^ 6);
            messageChars[1] = (char) (messageChars[28] ^ 0x1f);
            messageChars[12] = (char) (messageChars[13] ^ 7);
            messageChars[26] = (char) (messageChars[10] ^ 0x1c);
            messageChars[15] = (char) (messageChars[14] ^ 7);
            messageChars[7] = (char) (messageChars[19] ^ 4);
            messageChars[25] = (char) (messageChars[29] ^ 0x45);
            messageChars[23] = (char) (messageChars[10] ^ 0x17);
            messageChars[11] = (char) (messageChars[19] ^ 0xc);
            messageChars[4] = (char) (messageChars[29] ^ 0x17);
            messageChars[21] = (char) (messageChars[22] ^ 0x1b);
            messageChars[3] = (char) (messageChars[21] ^ 0x1d);
            messageChars[16] = (char) (messageChars[18] ^ 4);
            messageChars[5] = (char) (messageChars[27] ^ 0x41);
            ADLog.logAgentError(new String(messageChars).intern(), th);
            simOperatorName = str;
        }
        return (simOperatorName == null || simOperatorName.isEmpty()) ? str : simOperatorName;
    }

    /**
     * Returns the first line of a fixed file unchanged. Opening or reading failures return a fixed
     * default. readLine returns null for an empty file, and that null is passed on to
     * DeviceContext.
     */
    private static String getKernelVersion() {
        String procVersion;
        RandomAccessFile randomAccessFile = null;
        try {
            char[] pathChars = new char[53];
            pathChars[47] = (char) (0xffffd2ca ^ 0xffffd2b2);
            pathChars[16] = (char) (pathChars[47] ^ 0xc);
            pathChars[17] = (char) (pathChars[16] ^ 0x11);
            pathChars[3] = (char) (pathChars[17] ^ 0x16);
            pathChars[22] = (char) (pathChars[47] ^ 0xd);
            pathChars[36] = (char) (pathChars[3] ^ 0x5c);
            pathChars[26] = (char) (pathChars[36] ^ 0x5a);
            pathChars[20] = (char) (pathChars[3] ^ 0x10);
            pathChars[41] = (char) (pathChars[47] ^ 0x16);
            pathChars[39] = (char) (pathChars[22] ^ 0);
            pathChars[1] = (char) (pathChars[17] ^ 0x16);
            pathChars[45] = (char) (pathChars[16] ^ 0x19);
            pathChars[46] = (char) (pathChars[36] ^ 0x4e);
            pathChars[35] = (char) (pathChars[45] ^ 0x1c);
            pathChars[40] = (char) (pathChars[16] ^ 0x1d);
            pathChars[48] = (char) (pathChars[47] ^ 0x27);
            pathChars[4] = (char) (pathChars[16] ^ 0x5b);
            pathChars[12] = (char) (pathChars[48] ^ 0x70);
            pathChars[37] = (char) (pathChars[22] ^ 0x16);
            pathChars[31] = (char) (pathChars[1] ^ 6);
            pathChars[38] = (char) (pathChars[31] ^ 5);
            pathChars[2] = (char) (pathChars[39] ^ 0xc);
            pathChars[43] = (char) (pathChars[36] ^ 0x40);
            pathChars[6] = (char) (pathChars[2] ^ 0x1c);
            pathChars[11] = (char) (pathChars[46] ^ 0x12);
            pathChars[9] = (char) (pathChars[20] ^ 0);
            pathChars[19] = (char) (pathChars[36] ^ 0);
            pathChars[34] = (char) (pathChars[9] ^ 6);
            pathChars[18] = (char) (pathChars[20] ^ 0xe);
            pathChars[14] = (char) (pathChars[3] ^ 0xa);
            pathChars[50] = (char) (pathChars[48] ^ 0x2d);
            pathChars[5] = (char) (pathChars[18] ^ 9);
            pathChars[13] = (char) (pathChars[4] ^ 0x5c);
            pathChars[52] = (char) (pathChars[31] ^ 4);
            pathChars[49] = (char) (pathChars[9] ^ 5);
            pathChars[0] = (char) (pathChars[4] ^ 0);
            pathChars[25] = (char) (pathChars[22] ^ 5);
            pathChars[42] = (char) (pathChars[52] ^ 0x17);
            pathChars[23] = (char) (pathChars[39] ^ 0x5a);
            pathChars[30] = (char) (pathChars[20] ^ 0x13);
            pathChars[15] = (char) (pathChars[37] ^ 0x10);
            pathChars[51] = (char) (pathChars[3] ^ 0x16);
            pathChars[29] = (char) (pathChars[40] ^ 0xa);
            pathChars[21] = (char) (pathChars[0] ^ 0x5f);
            pathChars[7] = (char) (pathChars[34] ^ 0x13);
            pathChars[24] = (char) (pathChars[49] ^ 5);
            pathChars[28] = (char) (pathChars[2] ^ 0x56);
            pathChars[33] = (char) (pathChars[40] ^ 0x1b);
            pathChars[44] = (char) (pathChars[35] ^ 0x2e);
            pathChars[32] = (char) (pathChars[17] ^ 3);
            pathChars[10] = (char) (pathChars[28] ^ 0x4a);
            pathChars[8] = (char) (pathChars[17] ^ 0xc);
            pathChars[27] = (char) (pathChars[0] ^ 0x1f);
            String path = new String(pathChars).intern();
            char[] modeChars = {(char) (0xffffa970 ^ 0xffffa902)};
            String mode = new String(modeChars).intern();
            randomAccessFile = new RandomAccessFile(path, mode);
            procVersion = randomAccessFile.readLine();
        } catch (Throwable th2) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Throwable th3) {
                }
            }
            char[] defaultChars = new char[7];
            defaultChars[2] = (char) (0xffffc7b5 ^ 0xffffc7de);
            defaultChars[4] = (char) (defaultChars[2] ^ 4);
            defaultChars[5] = (char) (defaultChars[4] ^ 0x18);
            defaultChars[1] = (char) (defaultChars[5] ^ 0x19);
            defaultChars[0] = (char) (defaultChars[2] ^ 0x3e);
            defaultChars[6] = (char) (defaultChars[1] ^ 0);
            defaultChars[3] = (char) (defaultChars[5] ^ 0x19);
            return new String(defaultChars).intern();
        }
        // Reached only when open and read both succeeded, so randomAccessFile is non-null. A
        // failing close is ignored and the line already read is still returned.
        try {
            randomAccessFile.close();
        } catch (Throwable th) {
        }
        return procVersion;
    }

    /**
     * Only element 5 uses the key; every other element is an XOR of one assigned earlier, so any
     * change to the key changes all 36 characters. handle passes a fixed key and uses the result
     * as the single action of the receiver's IntentFilter.
     */
    private char[] decodeReceiverAction(int decodingKey) {
        char[] cArr = new char[36];
        cArr[5] = (char) (0x2a05 ^ decodingKey);
        cArr[4] = (char) (cArr[5] ^ 6);
        cArr[12] = (char) (cArr[4] ^ 0xc);
        cArr[6] = (char) (cArr[4] ^ 0xb);
        cArr[18] = (char) (cArr[5] ^ 0x26);
        cArr[20] = (char) (cArr[12] ^ 0x2d);
        cArr[17] = (char) (cArr[6] ^ 0x27);
        cArr[21] = (char) (cArr[20] ^ 0xb);
        cArr[25] = (char) (cArr[5] ^ 0x3f);
        cArr[30] = (char) (cArr[18] ^ 0xc);
        cArr[24] = (char) (cArr[20] ^ 7);
        cArr[13] = (char) (cArr[20] ^ 0x21);
        cArr[3] = (char) (cArr[12] ^ 0x11);
        cArr[1] = (char) (cArr[20] ^ 0x20);
        cArr[34] = (char) (cArr[30] ^ 4);
        cArr[8] = (char) (cArr[5] ^ 7);
        cArr[22] = (char) (cArr[30] ^ 0);
        cArr[10] = (char) (cArr[30] ^ 0x37);
        cArr[29] = (char) (cArr[17] ^ 0x1c);
        cArr[11] = (char) (cArr[12] ^ 0x4d);
        cArr[7] = (char) (cArr[8] ^ 0x40);
        cArr[31] = (char) (cArr[6] ^ 0x2c);
        cArr[27] = (char) (cArr[11] ^ 0x7a);
        cArr[0] = (char) (cArr[17] ^ 0x22);
        cArr[14] = (char) (cArr[4] ^ 1);
        cArr[28] = (char) (cArr[17] ^ 0x1a);
        cArr[35] = (char) (cArr[5] ^ 0x2c);
        cArr[19] = (char) (cArr[10] ^ 0x3a);
        cArr[16] = (char) (cArr[3] ^ 0x5c);
        cArr[26] = (char) (cArr[3] ^ 0x3b);
        cArr[33] = (char) (cArr[1] ^ 0x20);
        cArr[2] = (char) (cArr[26] ^ 0x2d);
        cArr[32] = (char) (cArr[0] ^ 0x20);
        cArr[15] = (char) (cArr[8] ^ 0);
        cArr[23] = (char) (cArr[26] ^ 0x1d);
        cArr[9] = (char) (cArr[24] ^ 0x2c);
        return cArr;
    }

    /**
     * Lists a fixed directory with CpuDirFilter and returns the number of entries it accepts. Any
     * Throwable gives -1 instead.
     */
    private int getCpuCount() {
        try {
            char[] pathChars = new char[24];
            pathChars[20] = (char) (0xffffa715 ^ 0xffffa776);
            pathChars[5] = (char) (pathChars[20] ^ 7);
            pathChars[9] = (char) (pathChars[20] ^ 0);
            pathChars[23] = (char) (pathChars[9] ^ 0x4c);
            pathChars[4] = (char) (pathChars[5] ^ 0x4b);
            pathChars[10] = (char) (pathChars[4] ^ 0x4a);
            pathChars[14] = (char) (pathChars[23] ^ 0x56);
            pathChars[17] = (char) (pathChars[14] ^ 0x1c);
            pathChars[8] = (char) (pathChars[4] ^ 0x46);
            pathChars[3] = (char) (pathChars[9] ^ 0x10);
            pathChars[18] = (char) (pathChars[10] ^ 8);
            pathChars[1] = (char) (pathChars[10] ^ 0x16);
            pathChars[22] = (char) (pathChars[17] ^ 0x10);
            pathChars[19] = (char) (pathChars[10] ^ 0x4a);
            pathChars[16] = (char) (pathChars[10] ^ 0x11);
            pathChars[7] = (char) (pathChars[18] ^ 0x1b);
            pathChars[0] = (char) (pathChars[1] ^ 0x5c);
            pathChars[13] = (char) (pathChars[8] ^ 0x1a);
            pathChars[11] = (char) (pathChars[23] ^ 0x5c);
            pathChars[12] = (char) (pathChars[14] ^ 0x56);
            pathChars[21] = (char) (pathChars[14] ^ 9);
            pathChars[6] = (char) (pathChars[10] ^ 0);
            pathChars[15] = (char) (pathChars[8] ^ 0x1a);
            pathChars[2] = (char) (pathChars[5] ^ 0x1d);
            String intern = new String(pathChars).intern();
            // listFiles returns null when the path is not a readable directory. The .length access
            // then throws NullPointerException, which the catch turns into -1.
            return new File(intern).listFiles(new CpuDirFilter()).length;
        } catch (Throwable th) {
            return -1;
        }
    }

    /**
     * Returns null without a lookup once networkUnavailable is set. SecurityException sets that
     * flag and is logged as an app error. Any other Throwable is logged as an agent error and also
     * returns null, but leaves the flag clear, so the next call tries again.
     */
    private NetworkInfo getActiveNetworkInfo() {
        if (this.networkUnavailable) {
            return null;
        }
        try {
            char[] serviceChars = new char[12];
            serviceChars[5] = (char) (0x6399 ^ 0x63fa);
            serviceChars[10] = (char) (serviceChars[5] ^ 0x17);
            serviceChars[11] = (char) (serviceChars[5] ^ 0x1a);
            serviceChars[0] = (char) (serviceChars[11] ^ 0x1a);
            serviceChars[4] = (char) (serviceChars[11] ^ 0x1c);
            serviceChars[2] = (char) (serviceChars[0] ^ 0xd);
            serviceChars[6] = (char) (serviceChars[0] ^ 0x17);
            serviceChars[1] = (char) (serviceChars[2] ^ 1);
            serviceChars[8] = (char) (serviceChars[10] ^ 2);
            serviceChars[7] = (char) (serviceChars[8] ^ 0x1f);
            serviceChars[9] = (char) (serviceChars[7] ^ 0);
            serviceChars[3] = (char) (serviceChars[4] ^ 0xb);
            // A null service from getSystemService would throw NullPointerException here and be
            // handled by the second catch.
            return ((ConnectivityManager) this.appContext.getSystemService(new String(serviceChars).intern())).getActiveNetworkInfo();
        } catch (SecurityException e) {
            // The flag is set before the message is built, so later refreshes stop querying even
            // if logging fails.
            this.networkUnavailable = true;
            char[] messageChars = new char[39];
            messageChars[1] = (char) (0xffffc555 ^ 0xffffc536);
            messageChars[35] = (char) (messageChars[1] ^ 0xd);
            messageChars[21] = (char) (messageChars[1] ^ 0x1a);
            messageChars[5] = (char) (messageChars[35] ^ 0x1d);
            messageChars[38] = (char) (messageChars[35] ^ 0xa);
            messageChars[33] = (char) (messageChars[5] ^ 0x17);
            messageChars[20] = (char) (messageChars[38] ^ 0x10);
            messageChars[0] = (char) (messageChars[38] ^ 0x25);
            messageChars[14] = (char) (messageChars[21] ^ 0x1c);
            messageChars[28] = (char) (messageChars[14] ^ 0x17);
            messageChars[24] = (char) (messageChars[5] ^ 0x1d);
            messageChars[6] = (char) (messageChars[0] ^ 0x61);
            messageChars[3] = (char) (messageChars[1] ^ 6);
            messageChars[7] = (char) (messageChars[21] ^ 0xd);
            messageChars[18] = (char) (messageChars[35] ^ 0x18);
            messageChars[36] = (char) (messageChars[0] ^ 0x28);
            messageChars[22] = (char) (messageChars[28] ^ 0x3f);
            messageChars[31] = (char) (messageChars[28] ^ 1);
            messageChars[32] = (char) (messageChars[7] ^ 0x54);
            messageChars[10] = (char) (messageChars[5] ^ 0x30);
            messageChars[37] = (char) (messageChars[32] ^ 0x45);
            messageChars[16] = (char) (messageChars[20] ^ 0);
            messageChars[26] = (char) (messageChars[20] ^ 0x13);
            messageChars[15] = (char) (messageChars[21] ^ 0x1a);
            messageChars[23] = (char) (messageChars[0] ^ 0x20);
            messageChars[13] = (char) (messageChars[14] ^ 0xb);
            messageChars[27] = (char) (messageChars[32] ^ 0x45);
            messageChars[25] = (char) (messageChars[28] ^ 0x13);
            messageChars[30] = (char) (messageChars[36] ^ 0);
            messageChars[8] = (char) (messageChars[32] ^ 0x4f);
            messageChars[29] = (char) (messageChars[28] ^ 0x52);
            messageChars[17] = (char) (messageChars[28] ^ 0x1b);
            messageChars[2] = (char) (messageChars[37] ^ 6);
            messageChars[19] = (char) (messageChars[10] ^ 0x2a);
            messageChars[34] = (char) (messageChars[1] ^ 6);
            messageChars[9] = (char) (messageChars[19] ^ 0x49);
            messageChars[4] = (char) (messageChars[6] ^ 0x53);
            messageChars[12] = (char) (messageChars[14] ^ 0xb);
            messageChars[11] = (char) (messageChars[3] ^ 0xa);
            ADLog.logAppError(new String(messageChars).intern(), e);
            return null;
        } catch (Throwable th) {
            char[] messageChars = new char[33];
            messageChars[20] = (char) (0xbbe ^ 0xbd0);
            messageChars[19] = (char) (messageChars[20] ^ 1);
            messageChars[2] = (char) (messageChars[20] ^ 0x1c);
            messageChars[14] = (char) (messageChars[2] ^ 0x1b);
            messageChars[8] = (char) (messageChars[19] ^ 0x1b);
            messageChars[4] = (char) (messageChars[20] ^ 0x1c);
            messageChars[13] = (char) (messageChars[8] ^ 0x1a);
            messageChars[31] = (char) (messageChars[8] ^ 4);
            messageChars[29] = (char) (messageChars[2] ^ 6);
            messageChars[1] = (char) (messageChars[4] ^ 0);
            messageChars[11] = (char) (messageChars[29] ^ 0x19);
            messageChars[0] = (char) (messageChars[29] ^ 0x31);
            messageChars[27] = (char) (messageChars[2] ^ 0x1c);
            messageChars[16] = (char) (messageChars[20] ^ 9);
            messageChars[32] = (char) (messageChars[1] ^ 0x17);
            messageChars[25] = (char) (messageChars[0] ^ 0x2c);
            messageChars[3] = (char) (messageChars[8] ^ 0x1b);
            messageChars[18] = (char) (messageChars[19] ^ 0xc);
            messageChars[7] = (char) (messageChars[0] ^ 0x20);
            messageChars[30] = (char) (messageChars[19] ^ 0x16);
            messageChars[9] = (char) (messageChars[27] ^ 0xb);
            messageChars[10] = (char) (messageChars[1] ^ 0);
            messageChars[6] = (char) (messageChars[25] ^ 0xd);
            messageChars[23] = (char) (messageChars[3] ^ 0xc);
            messageChars[28] = (char) (messageChars[3] ^ 0x4f);
            messageChars[22] = (char) (messageChars[18] ^ 6);
            messageChars[15] = (char) (messageChars[11] ^ 3);
            messageChars[12] = (char) (messageChars[30] ^ 0x10);
            messageChars[5] = (char) (messageChars[7] ^ 0x45);
            messageChars[21] = (char) (messageChars[23] ^ 0xd);
            messageChars[24] = (char) (messageChars[31] ^ 4);
            messageChars[26] = (char) (messageChars[10] ^ 0x1d);
            messageChars[17] = (char) (messageChars[25] ^ 0x49);
            ADLog.logAgentError(new String(messageChars).intern(), th);
            return null;
        }
    }

    /**
     * Same XOR scheme as decodeReceiverAction: only element 4 uses the key and the other five
     * elements derive from it. The constructor calls it once with a fixed key.
     */
    private static char[] decodeBuffer(int decodingKey) {
        char[] cArr = new char[6];
        cArr[4] = (char) (0x1cd7 ^ decodingKey);
        cArr[1] = (char) (cArr[4] ^ 0x1f);
        cArr[0] = (char) (cArr[1] ^ 3);
        cArr[5] = (char) (cArr[0] ^ 2);
        cArr[2] = (char) (cArr[4] ^ 0);
        cArr[3] = (char) (cArr[5] ^ 4);
        return cArr;
    }

    /**
     * Called by the event bus for the two registered types. NamedValue changes settings and
     * rebuilds deviceState; ElementInfo turns broadcast listening on or off. Objects of any other
     * type are ignored.
     */
    @Override
    public final void handle(Object obj) {
        if (obj instanceof NamedValue) {
            NamedValue namedValue = (NamedValue) obj;
            SettingsStore store = this.settingsStore;
            // The write happens under the groups lock. The result of groups.get is used without a
            // null check, so a group must already exist for namedValue.type.
            synchronized (store.groups) {
                SettingsGroup group = store.groups.get(namedValue.type);
                String name = namedValue.name;
                Object value = namedValue.value;
                // A null value removes the name from the group rather than storing null. Repeating
                // a name overwrites its previous value.
                if (value != null) {
                    group.values.put(name, value);
                } else {
                    group.values.remove(name);
                }
            }
            // The snapshot is taken after the lock is released. The new DeviceContext keeps the
            // current carrier and connection fields and replaces only extras.
            DeviceContext deviceContext = this.deviceState;
            Map<Class, Map<String, Object>> snapshot = this.settingsStore.snapshot();
            this.deviceState = deviceContext.copyWith(deviceContext.screenSize, deviceContext.buildId, snapshot);
        } else if (obj instanceof ElementInfo) {
            // The key is compared with two fixed strings. One registers the connectivity receiver
            // for a single broadcast action, the other unregisters it, and any other key does
            // nothing.
            ElementInfo elementInfo = (ElementInfo) obj;
            char[] registerChars = new char[9];
            registerChars[6] = (char) (0xffffab6e ^ 0xffffab0f);
            registerChars[3] = (char) (registerChars[6] ^ 0x41);
            registerChars[1] = (char) (registerChars[3] ^ 0x50);
            registerChars[2] = (char) (registerChars[3] ^ 0x50);
            registerChars[5] = (char) (registerChars[6] ^ 0x15);
            registerChars[8] = (char) (registerChars[3] ^ 0x54);
            registerChars[0] = (char) (registerChars[3] ^ 0x61);
            registerChars[7] = (char) (registerChars[6] ^ 0x13);
            registerChars[4] = (char) (registerChars[3] ^ 0x73);
            if (new String(registerChars).intern().equals(elementInfo.key)) {
                ConnectivityReceiver connectivityReceiver = this.receiver;
                try {
                    // The register path does not check receiver.registered first, so the same key
                    // arriving twice calls registerReceiver twice on the same receiver.
                    this.appContext.registerReceiver(connectivityReceiver, new IntentFilter(new String(decodeReceiverAction(1101695106 - 910057082 + 100)).intern()));
                    // Set only after registerReceiver returns. If registration throws, the flag
                    // stays false, and getDeviceState keeps refreshing on each call.
                    connectivityReceiver.registered = true;
                } catch (Throwable th) {
                    char[] messageChars = new char[36];
                    messageChars[20] = (char) (0x7349 ^ 0x7327);
                    messageChars[21] = (char) (messageChars[20] ^ 0);
                    messageChars[15] = (char) (messageChars[21] ^ 0);
                    messageChars[14] = (char) (messageChars[20] ^ 7);
                    messageChars[34] = (char) (messageChars[20] ^ 0xb);
                    messageChars[35] = (char) (messageChars[34] ^ 0x17);
                    messageChars[24] = (char) (messageChars[34] ^ 0x11);
                    messageChars[5] = (char) (messageChars[20] ^ 0x4e);
                    messageChars[0] = (char) (messageChars[14] ^ 0x2c);
                    messageChars[28] = (char) (messageChars[15] ^ 0x22);
                    messageChars[19] = (char) (messageChars[28] ^ 0x23);
                    messageChars[29] = (char) (messageChars[34] ^ 0xc);
                    messageChars[2] = (char) (messageChars[20] ^ 0x1c);
                    messageChars[31] = (char) (messageChars[35] ^ 6);
                    messageChars[1] = (char) (messageChars[14] ^ 0x1b);
                    messageChars[10] = (char) (messageChars[21] ^ 0x1d);
                    messageChars[16] = (char) (messageChars[20] ^ 9);
                    messageChars[4] = (char) (messageChars[1] ^ 0);
                    messageChars[3] = (char) (messageChars[10] ^ 0x1c);
                    messageChars[13] = (char) (messageChars[29] ^ 0x1b);
                    messageChars[6] = (char) (messageChars[28] ^ 0x3e);
                    messageChars[11] = (char) (messageChars[24] ^ 0);
                    messageChars[23] = (char) (messageChars[20] ^ 0xd);
                    messageChars[26] = (char) (messageChars[11] ^ 0x1b);
                    messageChars[17] = (char) (messageChars[23] ^ 0x43);
                    messageChars[8] = (char) (messageChars[3] ^ 8);
                    messageChars[7] = (char) (messageChars[23] ^ 6);
                    messageChars[12] = (char) (messageChars[1] ^ 0x17);
                    messageChars[18] = (char) (messageChars[16] ^ 0x24);
                    messageChars[25] = (char) (messageChars[29] ^ 0);
                    messageChars[33] = (char) (messageChars[20] ^ 0);
                    messageChars[9] = (char) (messageChars[10] ^ 0x1a);
                    messageChars[22] = (char) (messageChars[2] ^ 0x17);
                    messageChars[30] = (char) (messageChars[22] ^ 0x16);
                    messageChars[27] = (char) (messageChars[25] ^ 7);
                    messageChars[32] = (char) (messageChars[24] ^ 0x11);
                    ADLog.logAgentError(new String(messageChars).intern(), th);
                }
            } else {
                char[] unregisterChars = new char[8];
                unregisterChars[2] = (char) (0x7cb4 ^ 0x7cc4);
                unregisterChars[0] = (char) (unregisterChars[2] ^ 0x31);
                unregisterChars[5] = (char) (unregisterChars[0] ^ 0x35);
                unregisterChars[4] = (char) (unregisterChars[2] ^ 0x23);
                unregisterChars[7] = (char) (unregisterChars[4] ^ 0x23);
                unregisterChars[3] = (char) (unregisterChars[7] ^ 0x50);
                unregisterChars[1] = (char) (unregisterChars[4] ^ 0x23);
                unregisterChars[6] = (char) (unregisterChars[4] ^ 0x3c);
                // Unregisters only while the registered flag is set, since unregisterReceiver
                // throws IllegalArgumentException for a receiver that is not registered.
                if (new String(unregisterChars).intern().equals(elementInfo.key)) {
                    ConnectivityReceiver connectivityReceiver2 = this.receiver;
                    if (connectivityReceiver2.registered) {
                        this.appContext.unregisterReceiver(connectivityReceiver2);
                        connectivityReceiver2.registered = false;
                    }
                }
            }
        }
    }

    /**
     * Inner class that posts refresh work to the enclosing reporter's bus. Only handle sets and
     * clears registered, and getDeviceState reads it.
     */
    final class ConnectivityReceiver extends BroadcastReceiver {
        /**
         * Starts false, so getDeviceState refreshes on demand until an ElementInfo with the
         * register key arrives.
         */
        boolean registered = false;

        ConnectivityReceiver() {
        }

        /**
         * Does no network work itself: it posts a RefreshTask, so refreshNetworkState runs
         * wherever the bus handles posted objects. A failure to post is logged and not rethrown.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                DeviceInfoReporter.this.eventBus.post(new RefreshTask());
            } catch (Throwable th) {
                char[] messageChars = new char[38];
                messageChars[8] = (char) (0xffffdfc1 ^ 0xffffdfaf);
                messageChars[23] = (char) (messageChars[8] ^ 1);
                messageChars[5] = (char) (messageChars[8] ^ 0x4e);
                messageChars[14] = (char) (messageChars[23] ^ 0x1d);
                messageChars[7] = (char) (messageChars[8] ^ 0x1b);
                messageChars[24] = (char) (messageChars[23] ^ 1);
                messageChars[36] = (char) (messageChars[5] ^ 0x41);
                messageChars[2] = (char) (messageChars[14] ^ 0);
                messageChars[6] = (char) (messageChars[14] ^ 0);
                messageChars[21] = (char) (messageChars[7] ^ 0x10);
                messageChars[13] = (char) (messageChars[36] ^ 0x41);
                messageChars[0] = (char) (messageChars[5] ^ 0x65);
                messageChars[28] = (char) (messageChars[14] ^ 0x17);
                messageChars[29] = (char) (messageChars[14] ^ 0x1c);
                messageChars[16] = (char) (messageChars[14] ^ 0x1c);
                messageChars[1] = (char) (messageChars[36] ^ 0x13);
                messageChars[33] = (char) (messageChars[28] ^ 0xd);
                messageChars[22] = (char) (messageChars[6] ^ 0x52);
                messageChars[20] = (char) (messageChars[14] ^ 0x1e);
                messageChars[10] = (char) (messageChars[29] ^ 7);
                messageChars[17] = (char) (messageChars[14] ^ 0x1c);
                messageChars[19] = (char) (messageChars[13] ^ 0x42);
                messageChars[34] = (char) (messageChars[17] ^ 0x1c);
                messageChars[4] = (char) (messageChars[7] ^ 7);
                messageChars[11] = (char) (messageChars[14] ^ 0x1c);
                messageChars[31] = (char) (messageChars[2] ^ 0x52);
                messageChars[15] = (char) (messageChars[4] ^ 7);
                messageChars[27] = (char) (messageChars[8] ^ 0x18);
                messageChars[3] = (char) (messageChars[2] ^ 0x1d);
                messageChars[9] = (char) (messageChars[1] ^ 0x1c);
                messageChars[37] = (char) (messageChars[20] ^ 8);
                messageChars[32] = (char) (messageChars[31] ^ 0x54);
                messageChars[12] = (char) (messageChars[5] ^ 0x47);
                messageChars[30] = (char) (messageChars[36] ^ 0x15);
                messageChars[25] = (char) (messageChars[24] ^ 0x4e);
                messageChars[35] = (char) (messageChars[24] ^ 0xb);
                messageChars[18] = (char) (messageChars[24] ^ 0xf);
                messageChars[26] = (char) (messageChars[27] ^ 0x13);
                ADLog.logAgentError(new String(messageChars).intern(), th);
            }
        }

        /**
         * Carries no state of its own; run calls back into the enclosing reporter, and toString
         * returns a fixed description.
         */
        final class RefreshTask implements Runnable {
            RefreshTask() {
            }

            @Override
            public final void run() {
                // Unlike getDeviceState, this call has no try/catch, so any Throwable from
                // refreshNetworkState reaches whoever runs the task.
                DeviceInfoReporter.this.refreshNetworkState();
            }

            @Override
            public final String toString() {
                char[] chars = new char[32];
                chars[9] = (char) (0xffffb0ff ^ 0xffffb088);
                chars[27] = (char) (chars[9] ^ 0x19);
                chars[28] = (char) (chars[27] ^ 0xf);
                chars[19] = (char) (chars[9] ^ 0x16);
                chars[21] = (char) (chars[27] ^ 7);
                chars[29] = (char) (chars[27] ^ 0xc);
                chars[20] = (char) (chars[19] ^ 0x15);
                chars[6] = (char) (chars[27] ^ 0x20);
                chars[31] = (char) (chars[29] ^ 7);
                chars[3] = (char) (chars[31] ^ 4);
                chars[15] = (char) (chars[6] ^ 0x28);
                chars[30] = (char) (chars[19] ^ 0xd);
                chars[11] = (char) (chars[27] ^ 0x1c);
                chars[5] = (char) (chars[19] ^ 4);
                chars[0] = (char) (chars[29] ^ 0x37);
                chars[26] = (char) (chars[11] ^ 0x1c);
                chars[24] = (char) (chars[0] ^ 7);
                chars[13] = (char) (chars[30] ^ 0x25);
                chars[2] = (char) (chars[6] ^ 0x2a);
                chars[4] = (char) (chars[30] ^ 0x18);
                chars[16] = (char) (chars[19] ^ 0xe);
                chars[7] = (char) (chars[26] ^ 0xb);
                chars[22] = (char) (chars[20] ^ 0x1b);
                chars[18] = (char) (chars[21] ^ 4);
                chars[12] = (char) (chars[0] ^ 0x3e);
                chars[23] = (char) (chars[22] ^ 1);
                chars[17] = (char) (chars[27] ^ 0x1c);
                chars[10] = (char) (chars[3] ^ 0xe);
                chars[25] = (char) (chars[13] ^ 0x3c);
                chars[8] = (char) (chars[21] ^ 0x1d);
                chars[1] = (char) (chars[24] ^ 0x22);
                chars[14] = (char) (chars[10] ^ 1);
                return new String(chars).intern();
            }
        }
    }

    static {
        // The static initializer runs before any constructor, so the tag is set before
        // getVersionCode can log with it.
        LOG_TAG = "e";
    }
}
