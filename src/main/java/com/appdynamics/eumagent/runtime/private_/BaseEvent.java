/*
 * Turns an event into one JSON object and writes it to a Writer. serialize() and serialize(Writer)
 * both go through writeAll, which writes the fields in a fixed order. First come the common event
 * fields and the optional start and end clock markers, then the optional completed flag and
 * whatever the subclass writes in writePayload. After that come the device context fields, the
 * typed extras grouped into nested objects, and the device metrics. Callers set the public fields
 * startTime, duration, completed and context before serializing, because the constructors leave
 * them at their defaults. toString gives a short label followed by the payload alone.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Subclasses supply only writePayload. Every key name, and the order of fields around the payload,
 * is fixed by the final methods here, so subclasses cannot reorder or drop the common fields.
 */
public abstract class BaseEvent extends Beacon {

    /**
     * Written as the value of the first key in writeAll, and placed between the prefix and ')' in
     * toString.
     */
    private String name;
    /**
     * The constructors never assign this, so it is serialized as 0 unless a caller sets it before
     * writeAll runs.
     */
    public long startTime;
    /**
     * Like startTime, this stays 0 unless assigned; writeAll writes it without any check or
     * conversion.
     */
    public long duration;
    /**
     * May be null. When it is, writeAll leaves out both of its keys, the wall-clock one and the
     * uptime one, instead of writing placeholders.
     */
    public final ClockSnapshot startMarker;
    /**
     * Null whenever the two-argument constructor is used, in which case its two keys are missing
     * from the output.
     */
    public final ClockSnapshot endMarker;
    /**
     * Three states: null leaves the key out entirely, while TRUE or FALSE writes a boolean value.
     */
    public Boolean completed;
    /**
     * Set only through the constructors and written as a plain string value; callers cannot change
     * it after construction.
     */
    private String uniqueId;
    /**
     * Optional device information. When it is null, writeAll writes no device, extras or metrics
     * keys at all.
     */
    public DeviceContext context;

    /**
     * For events that have not ended yet: the end marker is null and a random id is generated.
     */
    public BaseEvent(String name, ClockSnapshot startMarker) {
        this(name, startMarker, null);
    }

    /**
     * Each instance built through this path gets a freshly generated random UUID string as its
     * unique id.
     */
    public BaseEvent(String name, ClockSnapshot startMarker, ClockSnapshot endMarker) {
        this(name, startMarker, endMarker, UUID.randomUUID().toString());
    }

    /**
     * Every constructor ends up here. It passes the current wall-clock time in milliseconds to
     * Beacon, so the Beacon time is when the object was created, not when it is serialized.
     */
    public BaseEvent(String name, ClockSnapshot startMarker, ClockSnapshot endMarker, String uniqueId) {
        super(System.currentTimeMillis());

        this.name = name;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.uniqueId = uniqueId;
    }

    /**
     * Called by writeAll and toString while the outer object is already open. Implementations must
     * write only name/value pairs, or complete nested values, and must not end the outer object.
     * writeAll calls endObject itself right after the device fields.
     */
    public abstract void writePayload(JsonWriter jsonWriter) throws IOException;

    @Override
    public final String serialize() throws IOException {

        StringWriter stringWriter = new StringWriter();
        serialize(stringWriter);
        return stringWriter.toString();
    }

    @Override
    public final void serialize(Writer writer) throws IOException {

        // Wraps the caller's writer in a new JsonWriter for each call. Nothing here flushes or
        // closes that writer, so doing so is left to the caller.
        writeAll(new JsonWriter(writer));
    }

    /**
     * Writes one complete JSON object whose key order matches the order of statements below.
     * Moving a block changes the output order that consumers see.
     */
    public final void writeAll(JsonWriter jsonWriter) throws IOException {

        // Matched by the endObject call at the end of this method. If an exception is thrown
        // partway through, the object is left unclosed on the writer.
        jsonWriter.beginObject();

        // Each key is assembled at runtime from characters computed with XOR. One element comes
        // from a pair of constants, and every other element is derived from an element already set
        // in the same block. Statements can therefore only be reordered if each source element is
        // still assigned first; otherwise it reads as '\0'. intern() returns the canonical String
        // instance.
        char[] nameKey = new char[4];
        nameKey[1] = (char) (0x4b3a ^ 0x4b43);
        nameKey[3] = (char) (nameKey[1] ^ 0x1c);
        nameKey[0] = (char) (nameKey[1] ^ 0xd);
        nameKey[2] = (char) (nameKey[3] ^ 0x15);
        jsonWriter.name(new String(nameKey).intern()).value(name);

        // Two-character key: element 1 is derived from element 0, so element 0 must be assigned
        // first.
        char[] startTimeKey = new char[2];
        startTimeKey[0] = (char) (0xffffcae7 ^ 0xffffca82);
        startTimeKey[1] = (char) (startTimeKey[0] ^ 6);
        jsonWriter.name(new String(startTimeKey).intern()).value(startTime);

        // Element 2 is computed first because elements 1 and 0 are both derived from it.
        char[] uniqueIdKey = new char[3];
        uniqueIdKey[2] = (char) (0xffffb5e0 ^ 0xffffb584);
        uniqueIdKey[1] = (char) (uniqueIdKey[2] ^ 0xd);
        uniqueIdKey[0] = (char) (uniqueIdKey[2] ^ 1);
        jsonWriter.name(new String(uniqueIdKey).intern()).value(uniqueId);

        // All fourteen characters come, directly or through a chain, from element 12. For example,
        // element 2 depends on element 10, which depends on element 1, which depends on element
        // 12, so these assignments must stay in dependency order.
        char[] durationKey = new char[14];
        durationKey[12] = (char) (0x11ab ^ 0x11ce);
        durationKey[1] = (char) (durationKey[12] ^ 0);
        durationKey[0] = (char) (durationKey[12] ^ 0x16);
        durationKey[11] = (char) (durationKey[1] ^ 0x11);
        durationKey[5] = (char) (durationKey[12] ^ 0xa);
        durationKey[4] = (char) (durationKey[12] ^ 0xc);
        durationKey[13] = (char) (durationKey[5] ^ 0x1d);
        durationKey[9] = (char) (durationKey[1] ^ 0x10);
        durationKey[10] = (char) (durationKey[1] ^ 0xb);
        durationKey[2] = (char) (durationKey[10] ^ 0x1d);
        durationKey[6] = (char) (durationKey[11] ^ 0x1a);
        durationKey[7] = (char) (durationKey[11] ^ 0x37);
        durationKey[8] = (char) (durationKey[12] ^ 0xa);
        durationKey[3] = (char) (durationKey[4] ^ 0x1a);
        jsonWriter.name(new String(durationKey).intern()).value(duration);

        // Both marker keys are written together or not at all, so output never contains a start
        // wall-clock time without the matching start uptime.
        if (startMarker != null) {

            char[] startWallClockKey = new char[2];
            startWallClockKey[1] = (char) (0xffffb2c2 ^ 0xffffb2b6);
            startWallClockKey[0] = (char) (startWallClockKey[1] ^ 7);
            jsonWriter.name(new String(startWallClockKey).intern()).value(startMarker.wallClockMillis);
            char[] startUptimeKey = new char[3];
            startUptimeKey[1] = (char) (0x569c ^ 0x56e9);
            startUptimeKey[0] = (char) (startUptimeKey[1] ^ 6);
            startUptimeKey[2] = (char) (startUptimeKey[1] ^ 1);
            jsonWriter.name(new String(startUptimeKey).intern()).value(startMarker.uptimeMillis);
        }

        // Same pairing rule as the start marker: both end values are written only when an end
        // marker exists.
        if (endMarker != null) {

            char[] endWallClockKey = new char[2];
            endWallClockKey[0] = (char) (0xaa9 ^ 0xacc);
            endWallClockKey[1] = (char) (endWallClockKey[0] ^ 0x11);
            jsonWriter.name(new String(endWallClockKey).intern()).value(endMarker.wallClockMillis);
            char[] endUptimeKey = new char[3];
            endUptimeKey[1] = (char) (0xffff971e ^ 0xffff976b);
            endUptimeKey[0] = (char) (endUptimeKey[1] ^ 0x10);
            endUptimeKey[2] = (char) (endUptimeKey[0] ^ 0x11);
            jsonWriter.name(new String(endUptimeKey).intern()).value(endMarker.uptimeMillis);
        }

        // Checked for null before unboxing, because the value(...) call receives the Boolean and a
        // missing flag must not produce a key.
        if (completed != null) {

            char[] completedKey = new char[4];
            completedKey[0] = (char) (0xffff9915 ^ 0xffff9977);
            completedKey[3] = (char) (completedKey[0] ^ 6);
            completedKey[2] = (char) (completedKey[3] ^ 3);
            completedKey[1] = (char) (completedKey[2] ^ 0xc);
            jsonWriter.name(new String(completedKey).intern()).value(completed);
        }

        // The subclass fields come after the common fields and before any device fields, and are
        // written into the same open object.
        writePayload(jsonWriter);

        // The public field is read once into a local, so every device key below comes from the
        // same context object even if the field is reassigned meanwhile.
        DeviceContext deviceContext = context;
        if (null != deviceContext) {

            // -1 means the version code is absent and its key is skipped. A value of 0 or any
            // other number is still written.
            if (deviceContext.appVersionCode != -1) {
                char[] appVersionCodeKey = new char[3];
                appVersionCodeKey[1] = (char) (0xffff9c27 ^ 0xffff9c51);
                appVersionCodeKey[2] = (char) (appVersionCodeKey[1] ^ 0x1f);
                appVersionCodeKey[0] = (char) (appVersionCodeKey[2] ^ 8);
                jsonWriter.name(new String(appVersionCodeKey).intern()).value(deviceContext.appVersionCode);
            }

            // Each pair is written on the writer returned by the previous call
            char[] appNameKey = new char[2];
            appNameKey[1] = (char) (0xfffffb48 ^ 0xfffffb3e);
            appNameKey[0] = (char) (appNameKey[1] ^ 0x17);
            // The twelve keys from appName to buildId are written unconditionally whenever a
            // context exists, whatever their values are.
            JsonWriter chained = jsonWriter.name(new String(appNameKey).intern()).value(deviceContext.appName);
            char[] deviceModelKey = new char[3];
            deviceModelKey[1] = (char) (0x3bb ^ 0x3dc);
            deviceModelKey[2] = (char) (deviceModelKey[1] ^ 0x11);
            deviceModelKey[0] = (char) (deviceModelKey[2] ^ 0x17);
            chained = chained.name(new String(deviceModelKey).intern()).value(deviceContext.deviceModel);
            char[] osVersionKey = new char[2];
            osVersionKey[0] = (char) (0x24f6 ^ 0x2497);
            osVersionKey[1] = (char) (osVersionKey[0] ^ 3);
            chained = chained.name(new String(osVersionKey).intern()).value(deviceContext.osVersion);
            char[] carrierKey = new char[2];
            carrierKey[0] = (char) (0xffffcf01 ^ 0xffffcf65);
            carrierKey[1] = (char) (carrierKey[0] ^ 9);
            chained = chained.name(new String(carrierKey).intern()).value(deviceContext.carrier);
            char[] networkTypeKey = new char[3];
            networkTypeKey[1] = (char) (0x44d4 ^ 0x44b9);
            networkTypeKey[0] = (char) (networkTypeKey[1] ^ 9);
            networkTypeKey[2] = (char) (networkTypeKey[0] ^ 0xb);
            chained = chained.name(new String(networkTypeKey).intern()).value(deviceContext.networkType);
            char[] timestampKey = new char[2];
            timestampKey[1] = (char) (0xffffca03 ^ 0xffffca70);
            timestampKey[0] = (char) (timestampKey[1] ^ 0x17);
            chained = chained.name(new String(timestampKey).intern()).value(deviceContext.timestamp);
            char[] sdkVersionKey = new char[2];
            sdkVersionKey[0] = (char) (0x1c41 ^ 0x1c35);
            sdkVersionKey[1] = (char) (sdkVersionKey[0] ^ 0x19);
            chained = chained.name(new String(sdkVersionKey).intern()).value(deviceContext.sdkVersion);
            char[] userIdKey = new char[2];
            userIdKey[1] = (char) (0xffffed7e ^ 0xffffed18);
            userIdKey[0] = (char) (userIdKey[1] ^ 5);
            chained = chained.name(new String(userIdKey).intern()).value(deviceContext.userId);
            char[] orientationKey = new char[2];
            orientationKey[1] = (char) (0x5f60 ^ 0x5f03);
            // XOR with 0 copies the character, so elements 0 and 1 of this key are the same.
            orientationKey[0] = (char) (orientationKey[1] ^ 0);
            chained = chained.name(new String(orientationKey).intern()).value(deviceContext.orientation);
            char[] localeKey = new char[3];
            localeKey[0] = (char) (0x7925 ^ 0x794a);
            localeKey[1] = (char) (localeKey[0] ^ 0x1c);
            localeKey[2] = (char) (localeKey[0] ^ 0x19);
            chained = chained.name(new String(localeKey).intern()).value(deviceContext.locale);
            char[] screenSizeKey = new char[2];
            screenSizeKey[1] = (char) (0xffffaca9 ^ 0xffffacc8);
            screenSizeKey[0] = (char) (screenSizeKey[1] ^ 2);
            chained = chained.name(new String(screenSizeKey).intern()).value(deviceContext.screenSize);
            char[] buildIdKey = new char[2];
            buildIdKey[1] = (char) (0x18c7 ^ 0x18b3);
            buildIdKey[0] = (char) (buildIdKey[1] ^ 0x17);
            // The result of this last chained call is not kept. The writes that follow go through
            // jsonWriter directly, not through the chained reference.
            chained.name(new String(buildIdKey).intern()).value(deviceContext.buildId);

            // Only a non-null device id produces a key, so the output can lack it entirely.
            if (deviceContext.deviceId != null) {
                char[] deviceIdKey = new char[3];
                deviceIdKey[0] = (char) (0x76d4 ^ 0x76b6);
                deviceIdKey[2] = (char) (deviceIdKey[0] ^ 6);
                deviceIdKey[1] = (char) (deviceIdKey[2] ^ 0xd);
                jsonWriter.name(new String(deviceIdKey).intern()).value(deviceContext.deviceId);
            }

            // Environment and region are written as a pair. If only one of them is set, neither
            // key appears. For example, environment set and region null writes nothing.
            if (deviceContext.environment != null && deviceContext.region != null) {
                char[] environmentKey = new char[3];
                environmentKey[1] = (char) (0x2026 ^ 0x2047);
                environmentKey[2] = (char) (environmentKey[1] ^ 0x15);
                environmentKey[0] = (char) (environmentKey[2] ^ 0x1c);
                jsonWriter.name(new String(environmentKey).intern()).value(deviceContext.environment);
                char[] regionKey = new char[3];
                regionKey[0] = (char) (0xffffd4d5 ^ 0xffffd4bd);
                regionKey[1] = (char) (regionKey[0] ^ 9);
                regionKey[2] = (char) (regionKey[1] ^ 0x17);
                jsonWriter.name(new String(regionKey).intern()).value(deviceContext.region);
            }

            // Maps a Java class to a map of named values. Each non-empty inner map becomes a
            // nested object under a key chosen by that class.
            Map<Class, Map<String, Object>> dynamicData = deviceContext.extras;
            if (null != dynamicData) {

                for (Map.Entry<Class, Map<String, Object>> t : dynamicData.entrySet()) {

                    Class type = t.getKey();
                    Map<String, Object> categoryData = t.getValue();
                    // An empty inner map is skipped before its key is built, so no empty nested
                    // object is written for it.
                    if (categoryData.isEmpty()) continue;

                    String category = null;
                    // Class.equals matches the exact class only. A key that is a subclass of Date,
                    // for instance, does not reach the Date branch and falls into the else branch.
                    if (type.equals(String.class)) {
                        // Eight-character category key. As in the earlier keys, each element is
                        // derived from one set before it, starting from element 4.
                        char[] categoryChars = new char[8];
                        categoryChars[4] = (char) (0xffffbd97 ^ 0xffffbdf3);
                        categoryChars[0] = (char) (categoryChars[4] ^ 0x11);
                        categoryChars[6] = (char) (categoryChars[0] ^ 1);
                        categoryChars[7] = (char) (categoryChars[6] ^ 0x15);
                        categoryChars[5] = (char) (categoryChars[4] ^ 5);
                        categoryChars[3] = (char) (categoryChars[5] ^ 0x13);
                        categoryChars[1] = (char) (categoryChars[6] ^ 7);
                        categoryChars[2] = (char) (categoryChars[3] ^ 0x17);
                        category = new String(categoryChars).intern();
                    } else if (type.equals(Long.class)) {
                        // Twelve-character category key, with every element derived from element 6
                        // through a chain of earlier assignments.
                        char[] categoryChars = new char[12];
                        categoryChars[6] = (char) (0x2104 ^ 0x2170);
                        categoryChars[9] = (char) (categoryChars[6] ^ 0x1b);
                        categoryChars[1] = (char) (categoryChars[6] ^ 7);
                        categoryChars[2] = (char) (categoryChars[9] ^ 0xa);
                        categoryChars[0] = (char) (categoryChars[2] ^ 0x10);
                        categoryChars[5] = (char) (categoryChars[2] ^ 4);
                        categoryChars[4] = (char) (categoryChars[1] ^ 0x17);
                        categoryChars[7] = (char) (categoryChars[5] ^ 0);
                        categoryChars[11] = (char) (categoryChars[5] ^ 6);
                        categoryChars[8] = (char) (categoryChars[7] ^ 0x2d);
                        categoryChars[10] = (char) (categoryChars[8] ^ 0x22);
                        categoryChars[3] = (char) (categoryChars[1] ^ 1);
                        category = new String(categoryChars).intern();
                    } else if (type.equals(Boolean.class)) {
                        // Fifteen-character category key, with every element derived from element
                        // 11 through earlier assignments.
                        char[] categoryChars = new char[15];
                        categoryChars[11] = (char) (0xffffaa82 ^ 0xffffaaee);
                        categoryChars[9] = (char) (categoryChars[11] ^ 3);
                        categoryChars[3] = (char) (categoryChars[9] ^ 0x1d);
                        categoryChars[12] = (char) (categoryChars[3] ^ 0x17);
                        categoryChars[6] = (char) (categoryChars[3] ^ 6);
                        categoryChars[0] = (char) (categoryChars[3] ^ 7);
                        categoryChars[14] = (char) (categoryChars[9] ^ 1);
                        categoryChars[1] = (char) (categoryChars[9] ^ 0x1c);
                        categoryChars[8] = (char) (categoryChars[3] ^ 0x30);
                        categoryChars[13] = (char) (categoryChars[6] ^ 0x15);
                        categoryChars[5] = (char) (categoryChars[9] ^ 0xe);
                        categoryChars[4] = (char) (categoryChars[13] ^ 5);
                        categoryChars[2] = (char) (categoryChars[0] ^ 0x10);
                        categoryChars[10] = (char) (categoryChars[13] ^ 0xe);
                        categoryChars[7] = (char) (categoryChars[9] ^ 0xe);
                        category = new String(categoryChars).intern();
                    } else if (type.equals(Double.class)) {
                        // Fourteen-character category key, with every element derived from element
                        // 12 through earlier assignments.
                        char[] categoryChars = new char[14];
                        categoryChars[12] = (char) (0x200c ^ 0x2060);
                        categoryChars[3] = (char) (categoryChars[12] ^ 0x1e);
                        categoryChars[11] = (char) (categoryChars[3] ^ 0x10);
                        categoryChars[9] = (char) (categoryChars[11] ^ 0xd);
                        categoryChars[0] = (char) (categoryChars[12] ^ 0x19);
                        categoryChars[8] = (char) (categoryChars[11] ^ 0x26);
                        categoryChars[4] = (char) (categoryChars[12] ^ 8);
                        categoryChars[1] = (char) (categoryChars[11] ^ 0x11);
                        categoryChars[7] = (char) (categoryChars[9] ^ 0xe);
                        categoryChars[13] = (char) (categoryChars[4] ^ 1);
                        categoryChars[5] = (char) (categoryChars[12] ^ 0xd);
                        categoryChars[2] = (char) (categoryChars[4] ^ 1);
                        categoryChars[6] = (char) (categoryChars[8] ^ 0x30);
                        categoryChars[10] = (char) (categoryChars[7] ^ 0x14);
                        category = new String(categoryChars).intern();
                    } else if (type.equals(Date.class)) {
                        // Twenty-three-character category key, with every element derived from
                        // element 18 through earlier assignments.
                        char[] categoryChars = new char[23];
                        categoryChars[18] = (char) (0xfffff976 ^ 0xfffff917);
                        categoryChars[0] = (char) (categoryChars[18] ^ 0x14);
                        categoryChars[3] = (char) (categoryChars[0] ^ 7);
                        categoryChars[12] = (char) (categoryChars[18] ^ 0x35);
                        categoryChars[11] = (char) (categoryChars[12] ^ 0x31);
                        categoryChars[16] = (char) (categoryChars[11] ^ 0x16);
                        categoryChars[10] = (char) (categoryChars[3] ^ 6);
                        categoryChars[7] = (char) (categoryChars[0] ^ 0x14);
                        categoryChars[13] = (char) (categoryChars[16] ^ 0x1a);
                        categoryChars[2] = (char) (categoryChars[7] ^ 4);
                        categoryChars[15] = (char) (categoryChars[10] ^ 0x11);
                        categoryChars[4] = (char) (categoryChars[7] ^ 5);
                        categoryChars[20] = (char) (categoryChars[3] ^ 2);
                        categoryChars[22] = (char) (categoryChars[16] ^ 0);
                        categoryChars[14] = (char) (categoryChars[7] ^ 0xc);
                        categoryChars[6] = (char) (categoryChars[11] ^ 0x11);
                        categoryChars[1] = (char) (categoryChars[22] ^ 0);
                        categoryChars[5] = (char) (categoryChars[14] ^ 0xc);
                        categoryChars[19] = (char) (categoryChars[20] ^ 0x1d);
                        categoryChars[9] = (char) (categoryChars[3] ^ 0x13);
                        categoryChars[17] = (char) (categoryChars[4] ^ 0x10);
                        categoryChars[21] = (char) (categoryChars[18] ^ 0x2c);
                        categoryChars[8] = (char) (categoryChars[11] ^ 0x21);
                        category = new String(categoryChars).intern();
                    } else {
                        // An unrecognized class leaves category null, so its whole inner map is
                        // dropped after a verbose log line that appends the class's simple name.
                        char[] messageChars = new char[27];
                        messageChars[1] = (char) (0x5da1 ^ 0x5dc0);
                        messageChars[7] = (char) (messageChars[1] ^ 0x16);
                        messageChars[4] = (char) (messageChars[1] ^ 0xe);
                        messageChars[9] = (char) (messageChars[1] ^ 8);
                        messageChars[24] = (char) (messageChars[7] ^ 7);
                        messageChars[11] = (char) (messageChars[4] ^ 0xa);
                        messageChars[16] = (char) (messageChars[11] ^ 0x17);
                        messageChars[13] = (char) (messageChars[11] ^ 0x10);
                        messageChars[15] = (char) (messageChars[11] ^ 0);
                        messageChars[10] = (char) (messageChars[13] ^ 1);
                        messageChars[3] = (char) (messageChars[10] ^ 0x1a);
                        messageChars[25] = (char) (messageChars[11] ^ 0);
                        messageChars[8] = (char) (messageChars[1] ^ 0x13);
                        messageChars[20] = (char) (messageChars[8] ^ 0x13);
                        messageChars[18] = (char) (messageChars[3] ^ 0xf);
                        messageChars[2] = (char) (messageChars[8] ^ 0x1c);
                        messageChars[12] = (char) (messageChars[2] ^ 0x4e);
                        messageChars[19] = (char) (messageChars[20] ^ 0x15);
                        messageChars[21] = (char) (messageChars[4] ^ 0x4f);
                        messageChars[14] = (char) (messageChars[20] ^ 0x12);
                        messageChars[0] = (char) (messageChars[1] ^ 0x22);
                        messageChars[26] = (char) (messageChars[9] ^ 0x49);
                        messageChars[5] = (char) (messageChars[19] ^ 0);
                        messageChars[17] = (char) (messageChars[4] ^ 0xb);
                        messageChars[23] = (char) (messageChars[15] ^ 0x1c);
                        messageChars[22] = (char) (messageChars[7] ^ 3);
                        messageChars[6] = (char) (messageChars[26] ^ 0);
                        ADLog.logVerbose(new String(messageChars).intern() + type.getSimpleName());
                    }
                    // Skips the unmatched class without opening a nested object, so the JSON stays
                    // balanced.
                    if (null == category) continue;

                    // Opens a nested object under the category key. Every path through the inner
                    // loop reaches the endObject after it.
                    jsonWriter.name(category).beginObject();
                    for (Map.Entry<String, Object> dynamicProperty : categoryData.entrySet()) {

                        Object value = dynamicProperty.getValue();
                        // Values are matched by their own runtime type, not by the outer class
                        // key. A Long stored in the String category is therefore still written as
                        // a number. Any value that is none of these four types, including a Date
                        // object or null, goes to the else branch.
                        if (value instanceof String) jsonWriter.name(dynamicProperty.getKey()).value((String) value);
                        else if (value instanceof Long) jsonWriter.name(dynamicProperty.getKey()).value((Long) value);
                        else if (value instanceof Boolean) jsonWriter.name(dynamicProperty.getKey()).value((Boolean) value);
                        else if (value instanceof Double) jsonWriter.name(dynamicProperty.getKey()).value((Double) value);
                        else {
                            // The message is built the same way as the keys. The skipped value is
                            // appended through string concatenation, which prints "null" for a
                            // null value. No key is written for that entry.
                            char[] messageChars = new char[28];
                            messageChars[7] = (char) (0xffff9acb ^ 0xffff9abc);
                            messageChars[23] = (char) (messageChars[7] ^ 0x16);
                            messageChars[17] = (char) (messageChars[7] ^ 0x13);
                            messageChars[14] = (char) (messageChars[17] ^ 0x17);
                            messageChars[4] = (char) (messageChars[17] ^ 0xb);
                            messageChars[22] = (char) (messageChars[14] ^ 5);
                            messageChars[26] = (char) (messageChars[22] ^ 0x13);
                            messageChars[25] = (char) (messageChars[22] ^ 3);
                            messageChars[5] = (char) (messageChars[17] ^ 0x10);
                            messageChars[15] = (char) (messageChars[14] ^ 0x16);
                            messageChars[27] = (char) (messageChars[25] ^ 0x55);
                            messageChars[3] = (char) (messageChars[23] ^ 0xf);
                            messageChars[19] = (char) (messageChars[3] ^ 0x1a);
                            messageChars[2] = (char) (messageChars[23] ^ 0xf);
                            messageChars[0] = (char) (messageChars[19] ^ 0x37);
                            messageChars[24] = (char) (messageChars[15] ^ 9);
                            messageChars[18] = (char) (messageChars[7] ^ 0x16);
                            messageChars[12] = (char) (messageChars[22] ^ 0x56);
                            messageChars[21] = (char) (messageChars[22] ^ 0x56);
                            messageChars[10] = (char) (messageChars[25] ^ 1);
                            messageChars[1] = (char) (messageChars[3] ^ 0xf);
                            messageChars[6] = (char) (messageChars[18] ^ 0x41);
                            messageChars[16] = (char) (messageChars[12] ^ 0x52);
                            messageChars[9] = (char) (messageChars[19] ^ 0x1d);
                            messageChars[20] = (char) (messageChars[18] ^ 0);
                            messageChars[11] = (char) (messageChars[26] ^ 0);
                            messageChars[13] = (char) (messageChars[19] ^ 1);
                            messageChars[8] = (char) (messageChars[17] ^ 0x16);
                            ADLog.logVerbose(new String(messageChars).intern() + value);
                        }
                    }
                    // Closes the nested object even when every entry was skipped, which yields an
                    // empty object under that category key.
                    jsonWriter.endObject();
                }
            }

            // Each metric is written only when its collection flag is on and the getter returns a
            // non-null value. A flag that is on with a null value writes nothing.
            if (deviceContext.deviceMetrics.shouldCollectStorageDeviceSpecification()) {
                Long totalDiskSpaceInMegaBytes = deviceContext.deviceMetrics.getTotalDiskSpaceInMegaBytes();
                if (totalDiskSpaceInMegaBytes != null) {
                    char[] diskSpaceKey = new char[3];
                    diskSpaceKey[1] = (char) (0x7668 ^ 0x761b);
                    diskSpaceKey[0] = (char) (diskSpaceKey[1] ^ 0x17);
                    diskSpaceKey[2] = (char) (diskSpaceKey[0] ^ 0x17);
                    jsonWriter.name(new String(diskSpaceKey).intern()).value(totalDiskSpaceInMegaBytes);
                }
            }
            // Battery capacity is the only metric written as a Double; the same two checks of flag
            // and non-null value apply.
            if (deviceContext.deviceMetrics.shouldCollectBatteryDeviceSpecification()) {
                Double totalBatteryCapacity = deviceContext.deviceMetrics.getTotalBatteryCapacity();
                if (totalBatteryCapacity != null) {
                    char[] batteryCapacityKey = new char[3];
                    batteryCapacityKey[1] = (char) (0x1684 ^ 0x16f7);
                    batteryCapacityKey[0] = (char) (batteryCapacityKey[1] ^ 0x17);
                    batteryCapacityKey[2] = (char) (batteryCapacityKey[1] ^ 0x11);
                    jsonWriter.name(new String(batteryCapacityKey).intern()).value(totalBatteryCapacity);
                }
            }
            // Memory follows the same rule as disk space: the flag must be on and the Long must be
            // non-null.
            if (deviceContext.deviceMetrics.shouldCollectMemoryDeviceSpecification()) {
                Long totalMemoryInMegaBytes = deviceContext.deviceMetrics.getTotalMemoryInMegaBytes();
                if (totalMemoryInMegaBytes != null) {
                    char[] memoryKey = new char[3];
                    memoryKey[2] = (char) (0xffffca4a ^ 0xffffca27);
                    memoryKey[0] = (char) (memoryKey[2] ^ 9);
                    memoryKey[1] = (char) (memoryKey[2] ^ 0x1e);
                    jsonWriter.name(new String(memoryKey).intern()).value(totalMemoryInMegaBytes);
                }
            }
        }

        // Closes the outer object opened at the start. Payload and device keys must all be written
        // before this point.
        jsonWriter.endObject();
    }

    /**
     * Builds the label from a fixed prefix, the name and ')', followed by a JSON object holding
     * only the subclass payload. Common fields, markers and device context are not included.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        char[] prefixChars = new char[12];
        prefixChars[3] = (char) (0x3324 ^ 0x3347);
        prefixChars[4] = (char) (prefixChars[3] ^ 0xc);
        prefixChars[0] = (char) (prefixChars[3] ^ 0x21);
        prefixChars[6] = (char) (prefixChars[0] ^ 7);
        prefixChars[9] = (char) (prefixChars[0] ^ 0x2c);
        prefixChars[5] = (char) (prefixChars[0] ^ 0x2c);
        prefixChars[11] = (char) (prefixChars[0] ^ 0x6a);
        prefixChars[7] = (char) (prefixChars[4] ^ 0x19);
        prefixChars[10] = (char) (prefixChars[5] ^ 0x1a);
        prefixChars[8] = (char) (prefixChars[6] ^ 0x20);
        prefixChars[2] = (char) (prefixChars[3] ^ 2);
        prefixChars[1] = (char) (prefixChars[10] ^ 0x11);
        builder.append(new String(prefixChars).intern());
        builder.append(name);
        builder.append(')');

        // The payload is written into its own buffer and appended only if the writing succeeds, so
        // a failure midway leaves no partial JSON in the result.
        try {

            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.beginObject();
            writePayload(jsonWriter);
            jsonWriter.endObject();
            builder.append(stringWriter.toString());

        } catch (IOException fatal) {

            // On IOException a fixed message is appended instead. As a result toString never
            // throws, and the result always starts with the prefix and name.
            char[] errorChars = new char[21];
            errorChars[9] = (char) (0x221c ^ 0x2279);
            errorChars[6] = (char) (errorChars[9] ^ 0x17);
            errorChars[5] = (char) (errorChars[9] ^ 0xa);
            errorChars[11] = (char) (errorChars[9] ^ 0xc);
            errorChars[15] = (char) (errorChars[5] ^ 0x15);
            errorChars[12] = (char) (errorChars[15] ^ 0x1b);
            errorChars[0] = (char) (errorChars[11] ^ 0x12);
            errorChars[19] = (char) (errorChars[9] ^ 0x45);
            errorChars[1] = (char) (errorChars[5] ^ 0x4f);
            errorChars[2] = (char) (errorChars[9] ^ 0x20);
            errorChars[4] = (char) (errorChars[12] ^ 0x13);
            errorChars[17] = (char) (errorChars[0] ^ 0x15);
            errorChars[20] = (char) (errorChars[4] ^ 0xf);
            errorChars[7] = (char) (errorChars[5] ^ 0x4f);
            errorChars[16] = (char) (errorChars[19] ^ 0x49);
            errorChars[18] = (char) (errorChars[12] ^ 6);
            errorChars[8] = (char) (errorChars[9] ^ 0x16);
            errorChars[3] = (char) (errorChars[20] ^ 0xf);
            errorChars[13] = (char) (errorChars[4] ^ 0x1e);
            errorChars[10] = (char) (errorChars[20] ^ 0xf);
            errorChars[14] = (char) (errorChars[13] ^ 5);
            builder.append(new String(errorChars).intern());
        }

        // Returns the label followed by either the payload object or the error text.
        return builder.toString();
    }
}
