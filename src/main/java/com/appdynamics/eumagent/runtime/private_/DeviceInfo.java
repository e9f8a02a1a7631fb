/*
 * Collects optional device attributes as an event: emulator and rooted flags, OS version, screen
 * orientation and device type. It also holds an Android Context, which it uses to look up a
 * version name. Callers fill an instance through static setters, each of which stores a value and
 * returns it. writePayload writes the version name, then a nested object with only the attributes
 * that are not null. setContext must run before writePayload, because getVersionName reads from
 * the stored Context and would throw NullPointerException if it were unset.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo extends BaseEvent {
    /**
     * The nullable wrapper types let null mean "not known", and writePayload leaves any null
     * attribute out of the output.
     */
    public Boolean isEmulator;
    public Boolean isRooted;
    public Integer osVersion;
    public Integer screenOrientation;

    public Integer deviceType;

    /**
     * This is read only by getVersionName. It is set through setContext, not through the
     * constructor.
     */
    private Context context2;

    /**
     * Holds the same attributes as DeviceInfo's public fields plus a Context, as plain public
     * fields with no behaviour.
     */
    public static final class Snapshot {

        public Context context;
        public Boolean isEmulator;
        public Boolean isRooted;
        public Integer osVersion;

        public Integer screenOrientation;
        public Integer deviceType;
    }

    public DeviceInfo() {
        // Every attribute starts as null and context2 is unset until the setters are called.
        super(typeName(), new ClockSnapshot());
    }

    // Builds the event type name handed to the base event.
    private static String typeName() {
        char[] chars = new char[14];
        chars[3] = (char) (0xffff9d70 ^ 0xffff9d19);
        chars[10] = (char) (chars[3] ^ 0x1b);
        chars[2] = (char) (chars[10] ^ 4);
        chars[1] = (char) (chars[2] ^ 0x13);
        chars[6] = (char) (chars[1] ^ 0x48);
        chars[8] = (char) (chars[1] ^ 0);
        chars[7] = (char) (chars[1] ^ 8);
        chars[4] = (char) (chars[10] ^ 0x11);
        chars[5] = (char) (chars[2] ^ 0x13);
        chars[13] = (char) (chars[6] ^ 0x5e);
        chars[11] = (char) (chars[13] ^ 0x1a);
        chars[12] = (char) (chars[6] ^ 0x4e);
        chars[9] = (char) (chars[7] ^ 0x19);
        chars[0] = (char) (chars[10] ^ 0x16);
        return new String(chars).intern();
    }

    /**
     * Asks the PackageManager about the package that owns the stored Context and returns that
     * package's versionName. If the package is not found, it returns a fixed seven-character
     * string instead, so writePayload always has a value to write.
     */
    private String getVersionName() {
        String agentVersion;
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
            agentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            char[] fallback = new char[7];
            fallback[5] = (char) (0x65b ^ 0x62c);
            fallback[1] = (char) (fallback[5] ^ 0x19);
            fallback[4] = (char) (fallback[1] ^ 1);
            fallback[6] = (char) (fallback[1] ^ 0);
            fallback[2] = (char) (fallback[4] ^ 4);
            fallback[3] = (char) (fallback[1] ^ 0);
            fallback[0] = (char) (fallback[2] ^ 0x3e);
            agentVersion = new String(fallback).intern();
        }
        return agentVersion;
    }

    /**
     * Each static setter writes one field on the given instance and returns its own argument
     * unchanged. This lets a call sit inside a larger expression.
     */
    public static Context setContext(DeviceInfo dev, Context context) {
        dev.context2 = context;
        return context;
    }

    /**
     * This one stores the value, null included, without checking it; the other setters below work
     * the same way.
     */
    public static Boolean setEmulator(DeviceInfo dev, Boolean isEmulator) {
        dev.isEmulator = isEmulator;
        return isEmulator;
    }

    public static Boolean setRooted(DeviceInfo dev, Boolean isRooted) {
        dev.isRooted = isRooted;
        return isRooted;
    }

    public static Integer setOsVersion(DeviceInfo dev, Integer osVersion) {
        dev.osVersion = osVersion;
        return osVersion;
    }

    public static Integer setScreenOrientation(DeviceInfo dev, Integer orient) {
        dev.screenOrientation = orient;
        return orient;
    }

    public static Integer setDeviceType(DeviceInfo dev, Integer type) {
        dev.deviceType = type;
        return type;
    }

    @Override
    public final void writePayload(JsonWriter out) throws java.io.IOException {
        // The version member is written first and always, even when every attribute is null.
        char[] versionKey = new char[2];
        versionKey[1] = (char) (0x5b87 ^ 0x5bf1);
        versionKey[0] = (char) (versionKey[1] ^ 0x17);
        out.name(new String(versionKey).intern()).value(getVersionName());

        // Because this is a HashMap, the nested keys come out in hash iteration order, not in the
        // order of the if blocks below.
        Map<String, Object> devInfo = new HashMap<String, Object>();
        // Each block builds a three-character key from one seed constant, and adds its entry only
        // when the field is not null.
        if (osVersion != null) {
            char[] keyChars = new char[3];
            keyChars[0] = (char) (0x1085 ^ 0x10e1);
            keyChars[1] = (char) (keyChars[0] ^ 7);
            keyChars[2] = (char) (keyChars[1] ^ 0xe);
            devInfo.put(new String(keyChars).intern(), osVersion);
        }
        if (deviceType != null) {
            char[] keyChars = new char[3];
            keyChars[2] = (char) (0x79c5 ^ 0x79b6);
            keyChars[0] = (char) (keyChars[2] ^ 0x17);
            keyChars[1] = (char) (keyChars[0] ^ 7);
            devInfo.put(new String(keyChars).intern(), deviceType);
        }
        if (screenOrientation != null) {
            char[] keyChars = new char[3];
            keyChars[1] = (char) (0x1b97 ^ 0x1bf4);
            keyChars[2] = (char) (keyChars[1] ^ 1);
            keyChars[0] = (char) (keyChars[1] ^ 7);
            devInfo.put(new String(keyChars).intern(), screenOrientation);
        }
        // isRooted and isEmulator are the only Boolean entries; the other three are Integers. This
        // difference decides which branch writeFields takes.
        if (isRooted != null) {
            char[] keyChars = new char[3];
            keyChars[1] = (char) (0x381a ^ 0x3873);
            keyChars[0] = (char) (keyChars[1] ^ 0xd);
            keyChars[2] = (char) (keyChars[1] ^ 0xa);
            devInfo.put(new String(keyChars).intern(), isRooted);
        }
        if (isEmulator != null) {
            char[] keyChars = new char[3];
            keyChars[2] = (char) (0x1641 ^ 0x162d);
            keyChars[1] = (char) (keyChars[2] ^ 5);
            keyChars[0] = (char) (keyChars[2] ^ 8);
            devInfo.put(new String(keyChars).intern(), isEmulator);
        }
        // Worked example: an instance with only setContext called has an empty map, so the output
        // holds just the version member and no nested object.
        if (!devInfo.isEmpty())
            writeFields(out, devInfo);
    }

    /**
     * Writes one named nested object. Each map entry becomes a member whose value is written with
     * the JsonWriter overload that matches its runtime type.
     */
    private static void writeFields(JsonWriter out, Map<String, Object> fields) throws java.io.IOException {
        char[] objectKey = new char[4];
        objectKey[3] = (char) (0xffffa328 ^ 0xffffa345);
        objectKey[2] = (char) (objectKey[3] ^ 0xe);
        objectKey[0] = (char) (objectKey[2] ^ 7);
        objectKey[1] = (char) (objectKey[0] ^ 0x16);
        out.name(new String(objectKey).intern()).beginObject();
        for (String key : fields.keySet()) {
            Object val = fields.get(key);
            // The instanceof checks pick between the Integer and Boolean overloads of value; the
            // order of the checks has no effect, because the two types do not overlap.
            if (val instanceof Integer)
                out.name(key).value((Integer) val);
            else if (val instanceof Boolean)
                out.name(key).value((Boolean) val);
            else {
                // For any other type, no name or value is written, so the object gets no dangling
                // name. Instead, a verbose log line is emitted with a fixed prefix followed by the
                // value's string form.
                char[] msg = new char[55];
                msg[11] = (char) (0x2063 ^ 0x2006);
                msg[12] = (char) (msg[11] ^ 0x45);
                msg[30] = (char) (msg[12] ^ 0x53);
                msg[25] = (char) (msg[30] ^ 0x10);
                msg[20] = (char) (msg[25] ^ 0xe);
                msg[53] = (char) (msg[12] ^ 0x45);
                msg[51] = (char) (msg[11] ^ 9);
                msg[32] = (char) (msg[11] ^ 0x10);
                msg[6] = (char) (msg[25] ^ 0x43);
                msg[47] = (char) (msg[11] ^ 0xb);
                msg[40] = (char) (msg[32] ^ 6);
                msg[10] = (char) (msg[51] ^ 0x18);
                msg[28] = (char) (msg[6] ^ 0x52);
                msg[4] = (char) (msg[12] ^ 0x4f);
                msg[16] = (char) (msg[10] ^ 0x1d);
                msg[48] = (char) (msg[53] ^ 0x45);
                msg[7] = (char) (msg[53] ^ 0x12);
                msg[23] = (char) (msg[6] ^ 0x52);
                msg[39] = (char) (msg[6] ^ 0x4e);
                msg[44] = (char) (msg[11] ^ 0x11);
                msg[29] = (char) (msg[11] ^ 0);
                msg[52] = (char) (msg[51] ^ 0x19);
                msg[45] = (char) (msg[6] ^ 0x49);
                msg[8] = (char) (msg[6] ^ 0x52);
                msg[24] = (char) (msg[10] ^ 0x1d);
                msg[21] = (char) (msg[11] ^ 0);
                msg[36] = (char) (msg[44] ^ 0x54);
                msg[0] = (char) (msg[11] ^ 0x26);
                msg[26] = (char) (msg[6] ^ 0x53);
                msg[9] = (char) (msg[26] ^ 0x1a);
                msg[27] = (char) (msg[51] ^ 0x4c);
                msg[5] = (char) (msg[53] ^ 0x11);
                msg[35] = (char) (msg[44] ^ 0x11);
                msg[37] = (char) (msg[45] ^ 0xa);
                msg[13] = (char) (msg[39] ^ 0xa);
                msg[54] = (char) (msg[5] ^ 0x54);
                msg[2] = (char) (msg[53] ^ 0xb);
                msg[50] = (char) (msg[12] ^ 0x41);
                msg[3] = (char) (msg[28] ^ 0x1c);
                msg[38] = (char) (msg[11] ^ 0xa);
                msg[34] = (char) (msg[48] ^ 0x43);
                msg[14] = (char) (msg[48] ^ 0x45);
                msg[43] = (char) (msg[3] ^ 0x1e);
                msg[15] = (char) (msg[23] ^ 4);
                msg[18] = (char) (msg[23] ^ 0x17);
                msg[19] = (char) (msg[6] ^ 0);
                msg[33] = (char) (msg[39] ^ 0x1c);
                msg[31] = (char) (msg[13] ^ 0xb);
                msg[41] = (char) (msg[48] ^ 0x55);
                msg[1] = (char) (msg[30] ^ 0x12);
                msg[17] = (char) (msg[36] ^ 0x43);
                msg[46] = (char) (msg[40] ^ 0x1c);
                msg[49] = (char) (msg[51] ^ 0x1a);
                msg[22] = (char) (msg[54] ^ 0x54);
                msg[42] = (char) (msg[6] ^ 0x4d);
                ADLog.logVerbose(new String(msg).intern() + val);
            }
        }
        // This closes the object opened above; it is reached after every entry, whichever branch
        // each one took.
        out.endObject();
    }
}
