/*
 * Holds a fixed snapshot of app, device, network, user and locale details, plus per-class extras
 * and a metrics collector. Every field is final and set once by the constructor. copyWith yields a
 * new instance that differs only in screen size, build id and extras. getViewField is a separate
 * static helper that reads a field by name through reflection, either from View itself or from an
 * object stored in a View field.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;

import com.appdynamics.eumagent.runtime.devicemetrics.DeviceMetricsCollector;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Context information about the client device.
 */
public final class DeviceContext {
    public final String appName;
    public final int appVersionCode;
    public final String deviceId;
    public final String deviceModel;
    public final String osVersion;
    public final String carrier;
    public final String networkType;
    /**
     * Boxed, so null is allowed; the same holds for orientation.
     */
    public final Long timestamp;
    public final String sdkVersion;
    public final String userId;
    public final Integer orientation;
    public final String locale;
    public final String screenSize;
    public final String buildId;
    public final String environment;
    public final String region;
    /**
     * Stored as passed in, so this and the caller's map are the same object.
     */
    public final Map<Class, Map<String, Object>> extras;
    public final DeviceMetricsCollector deviceMetrics;

    /**
     * Parameter order differs from field order: extras comes after buildId and before environment
     * and region.
     */
    public DeviceContext(String appName, int appVersionCode, String deviceId, String deviceModel, String osVersion, String carrier, String networkType, Long timestamp, String sdkVersion, String userId, Integer orientation, String locale, String screenSize, String buildId, Map<Class, Map<String, Object>> extras, String environment, String region, DeviceMetricsCollector deviceMetrics) {
        this.appName = appName;
        this.appVersionCode = appVersionCode;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.carrier = carrier;
        this.networkType = networkType;
        this.timestamp = timestamp;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.orientation = orientation;
        this.locale = locale;
        this.screenSize = screenSize;
        this.buildId = buildId;
        this.extras = extras;
        this.environment = environment;
        this.region = region;
        this.deviceMetrics = deviceMetrics;
    }

    /**
     * Every other field, including the deviceMetrics reference, is passed unchanged to the new
     * instance; this instance is not modified.
     */
    public final DeviceContext copyWith(String screenSize, String buildId, Map<Class, Map<String, Object>> extras) {
        return new DeviceContext(appName, appVersionCode, deviceId, deviceModel, osVersion, carrier, networkType, timestamp, sdkVersion, userId, orientation, locale, screenSize, buildId, extras, environment, region, deviceMetrics);
    }

    /**
     * Returns null for a null object or when the nested holder value is null. getDeclaredField
     * sees only fields declared directly on the class it is asked, not inherited ones. A missing
     * holder field, or a missing name on the holder class, propagates as NoSuchFieldException; an
     * unknown class name propagates as ClassNotFoundException.
     */
    public static Object getViewField(Object object, String name) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        if (object == null)
            return null;
        
        Field field = null;
        try {
            // First try a field declared on View itself; on success it is read straight from
            // object, which must then be a View.
            field = View.class.getDeclaredField(name);
        } catch (NoSuchFieldException ignored) {
            // Not declared on View itself; looked up on a nested object below.
        }

        // Fallback: read a View field (its name assembled below) from object, then look the
        // requested name up on a class loaded by name.
        if (field == null) {
            char[] chars = new char[13];
            chars[11] = (char) (0xffffcf6d ^ 0xffffcf0b);
            chars[2] = (char) (chars[11] ^ 0xf);
            chars[7] = (char) (chars[11] ^ 3);
            chars[3] = (char) (chars[2] ^ 0x1a);
            chars[8] = (char) (chars[11] ^ 0x14);
            chars[6] = (char) (chars[7] ^ 0xb);
            chars[1] = (char) (chars[6] ^ 0x22);
            chars[4] = (char) (chars[7] ^ 0x11);
            chars[9] = (char) (chars[8] ^ 0x3b);
            chars[12] = (char) (chars[2] ^ 6);
            chars[10] = (char) (chars[2] ^ 7);
            chars[0] = (char) (chars[4] ^ 0x19);
            chars[5] = (char) (chars[2] ^ 0xc);
            Field holderField = View.class.getDeclaredField(new String(chars).intern());
            holderField.setAccessible(true);
            object = holderField.get(object);
            if (object != null) {
                // decodeChars turns the computed seed into the characters of the class name.
                String className = new String(decodeChars(-87 - 1543988538 ^ 0xacedfc4b)).intern();
                Class holderClass = Class.forName(className);
                field = holderClass.getDeclaredField(name);
            }
        }

        // Reached with object null when the holder field held null.
        if (object == null || field == null)
            return null;

        // Needed because the fields looked up need not be public.
        field.setAccessible(true);

        return field.get(object);
    }

    /**
     * The first character depends on seed, and each later one is XORed from an earlier one, so a
     * different seed changes every character of the result.
     */
    private static char[] decodeChars(int seed) {
        char[] cs = new char[30];
        cs[7] = (char) (0x660a ^ seed);
        cs[22] = (char) (cs[7] ^ 0x4b);
        cs[0] = (char) (cs[7] ^ 0x4f);
        cs[17] = (char) (cs[0] ^ 0x45);
        cs[18] = (char) (cs[17] ^ 0x68);
        cs[24] = (char) (cs[7] ^ 0x4b);
        cs[23] = (char) (cs[17] ^ 0x4a);
        cs[21] = (char) (cs[18] ^ 0x38);
        cs[1] = (char) (cs[7] ^ 0x40);
        cs[4] = (char) (cs[17] ^ 0x4b);
        cs[19] = (char) (cs[18] ^ 0x25);
        cs[5] = (char) (cs[19] ^ 0x0);
        cs[6] = (char) (cs[5] ^ 0xd);
        cs[10] = (char) (cs[18] ^ 0x29);
        cs[27] = (char) (cs[5] ^ 0x7);
        cs[13] = (char) (cs[4] ^ 0x39);
        cs[29] = (char) (cs[6] ^ 0xb);
        cs[15] = (char) (cs[4] ^ 0xa);
        cs[16] = (char) (cs[4] ^ 0x18);
        cs[8] = (char) (cs[7] ^ 0x58);
        cs[2] = (char) (cs[24] ^ 0x1);
        cs[26] = (char) (cs[27] ^ 0x27);
        cs[25] = (char) (cs[17] ^ 0x56);
        cs[20] = (char) (cs[18] ^ 0x3f);
        cs[9] = (char) (cs[0] ^ 0x8);
        cs[12] = (char) (cs[17] ^ 0xa);
        cs[14] = (char) (cs[6] ^ 0xd);
        cs[3] = (char) (cs[7] ^ 0x5c);
        cs[11] = (char) (cs[0] ^ 0x16);
        cs[28] = (char) (cs[3] ^ 0x14);
        return cs;
    }
}
