/*
 * Parses a JSON configuration string into a Settings2 record by streaming it token by token
 * through ConfigReader. parse walks the top-level object and fills name and timestamp directly;
 * when one of two recognized group keys appears, it records which one in mode and hands the reader
 * to readFirstGroup or readSecondGroup, which fill url, token, host and port from nested objects.
 * A field is matched only while it is still null, so the first non-null value wins and repeats are
 * skipped. Unrecognized members are passed over with skipValue, and any failure is logged, with
 * the partly filled record still returned.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * Holds no state of its own: all progress lives in the Settings2 instance and the reader passed
 * between methods, so parse can be called repeatedly on one instance.
 */
public final class ConfigParser {

    /**
     * Consumes a JSON null so the stream stays in step, and returns null so the caller's field
     * stays unset and a later member with the same key can still fill it.
     */
    private static String readNullableString(ConfigReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }

    /**
     * Precondition: the reader is positioned at an object value; any other token makes beginObject
     * throw, which propagates to the catch in parse. One recognized member is itself an object
     * holding url and token, another gives host as a plain string, and every other member is
     * skipped.
     */
    private void readFirstGroup(Settings2 settings, ConfigReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Recognizing the nested url/token object depends on url still being null; once url
            // has a value, a repeated member with this key falls through to the host test and is
            // then skipped whole.
            if (settings.url == null) {
                // The key is assembled one character at a time, each derived by XOR from a
                // constant or an earlier character; only its equality with the member name matters
                // here.
                char[] keyChars = new char[10];
                keyChars[3] = (char) (0x13d2 ^ 0x13b1);
                keyChars[9] = (char) (keyChars[3] ^ 6);
                keyChars[2] = (char) (keyChars[3] ^ 2);
                keyChars[4] = (char) (keyChars[2] ^ 0xa);
                keyChars[7] = (char) (keyChars[4] ^ 0xa);
                keyChars[0] = (char) (keyChars[7] ^ 0x12);
                keyChars[6] = (char) (keyChars[4] ^ 0x19);
                keyChars[8] = (char) (keyChars[6] ^ 0x11);
                keyChars[1] = (char) (keyChars[6] ^ 6);
                keyChars[5] = (char) (keyChars[2] ^ 0x35);
                // intern does not change the outcome, since the comparison is a plain equals
                // against the name just read.
                if (new String(keyChars).intern().equals(name)) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name2 = reader.nextName();
                        // Rechecked per inner member so that a second url entry in the same
                        // object, after a non-null one, is ignored rather than overwriting it.
                        if (settings.url == null) {
                            char[] innerKeyChars = new char[18];
                            innerKeyChars[7] = (char) (0xffff9d35 ^ 0xffff9d5a);
                            innerKeyChars[3] = (char) (innerKeyChars[7] ^ 0xa);
                            innerKeyChars[17] = (char) (innerKeyChars[7] ^ 0xa);
                            innerKeyChars[2] = (char) (innerKeyChars[17] ^ 6);
                            innerKeyChars[14] = (char) (innerKeyChars[7] ^ 0x21);
                            innerKeyChars[6] = (char) (innerKeyChars[17] ^ 0xc);
                            innerKeyChars[12] = (char) (innerKeyChars[3] ^ 0x16);
                            innerKeyChars[5] = (char) (innerKeyChars[7] ^ 0x1b);
                            innerKeyChars[4] = (char) (innerKeyChars[14] ^ 0x3e);
                            innerKeyChars[8] = (char) (innerKeyChars[12] ^ 0x1d);
                            innerKeyChars[15] = (char) (innerKeyChars[3] ^ 4);
                            innerKeyChars[0] = (char) (innerKeyChars[4] ^ 0x15);
                            innerKeyChars[11] = (char) (innerKeyChars[0] ^ 4);
                            innerKeyChars[10] = (char) (innerKeyChars[8] ^ 2);
                            innerKeyChars[16] = (char) (innerKeyChars[4] ^ 0x1d);
                            innerKeyChars[9] = (char) (innerKeyChars[6] ^ 0x2a);
                            innerKeyChars[1] = (char) (innerKeyChars[7] ^ 0x17);
                            innerKeyChars[13] = (char) (innerKeyChars[9] ^ 0x30);
                            if (new String(innerKeyChars).intern().equals(name2)) {
                                settings.url = readNullableString(reader);
                                // continue bypasses the skipValue at the end of the loop, because
                                // the value is already consumed; skipping again would swallow the
                                // next member name and break the stream's alignment.
                                continue;
                            }
                        }
                        if (settings.token == null) {
                            char[] innerKeyChars = new char[7];
                            innerKeyChars[4] = (char) (0x2b53 ^ 0x2b32);
                            innerKeyChars[6] = (char) (innerKeyChars[4] ^ 4);
                            innerKeyChars[3] = (char) (innerKeyChars[4] ^ 0x12);
                            innerKeyChars[2] = (char) (innerKeyChars[3] ^ 0);
                            innerKeyChars[5] = (char) (innerKeyChars[6] ^ 2);
                            innerKeyChars[0] = (char) (innerKeyChars[6] ^ 8);
                            innerKeyChars[1] = (char) (innerKeyChars[2] ^ 0x16);
                            if (new String(innerKeyChars).intern().equals(name2)) {
                                settings.token = readNullableString(reader);
                                continue;
                            }
                        }
                        // Reached for any inner member that is neither url nor token, or whose
                        // field is already set.
                        reader.skipValue();
                    }
                    // Closes the nested object so the outer loop resumes at the next member of the
                    // group object.
                    reader.endObject();
                    continue;
                }
            }
            // In this group host is a direct string member, unlike the second group, where host
            // sits inside a further object next to port.
            if (settings.host == null) {
                char[] keyChars = new char[6];
                keyChars[2] = (char) (0xffff8e3a ^ 0xffff8e48);
                keyChars[0] = (char) (keyChars[2] ^ 6);
                keyChars[4] = (char) (keyChars[0] ^ 0x15);
                keyChars[1] = (char) (keyChars[2] ^ 0x1a);
                keyChars[3] = (char) (keyChars[1] ^ 0xd);
                keyChars[5] = (char) (keyChars[0] ^ 0x10);
                if (new String(keyChars).intern().equals(name)) {
                    settings.host = readNullableString(reader);
                    continue;
                }
            }
            // skipValue consumes a whole value of any shape, nested objects and arrays included,
            // so unknown members never disturb the loop.
            reader.skipValue();
        }
        reader.endObject();
    }

    /**
     * Same contract as readFirstGroup, with the same url/token sub-object, but host and port come
     * from one more nested object and port is read as an int.
     */
    private void readSecondGroup(Settings2 settings, ConfigReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (settings.url == null) {
                char[] keyChars = new char[10];
                keyChars[4] = (char) (0x36a6 ^ 0x36cd);
                keyChars[6] = (char) (keyChars[4] ^ 0x19);
                keyChars[5] = (char) (keyChars[4] ^ 0x3f);
                keyChars[1] = (char) (keyChars[6] ^ 6);
                keyChars[2] = (char) (keyChars[1] ^ 0x15);
                keyChars[0] = (char) (keyChars[4] ^ 0x18);
                keyChars[3] = (char) (keyChars[2] ^ 2);
                keyChars[7] = (char) (keyChars[1] ^ 0x15);
                keyChars[9] = (char) (keyChars[1] ^ 0x11);
                keyChars[8] = (char) (keyChars[9] ^ 6);
                if (new String(keyChars).intern().equals(name)) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name2 = reader.nextName();
                        if (settings.url == null) {
                            char[] innerKeyChars = new char[18];
                            innerKeyChars[1] = (char) (0xffff90c5 ^ 0xffff90bd);
                            innerKeyChars[11] = (char) (innerKeyChars[1] ^ 0x19);
                            innerKeyChars[6] = (char) (innerKeyChars[1] ^ 0x11);
                            innerKeyChars[5] = (char) (innerKeyChars[11] ^ 0x15);
                            innerKeyChars[2] = (char) (innerKeyChars[6] ^ 0xa);
                            innerKeyChars[9] = (char) (innerKeyChars[2] ^ 0x20);
                            innerKeyChars[12] = (char) (innerKeyChars[5] ^ 7);
                            innerKeyChars[7] = (char) (innerKeyChars[11] ^ 0xe);
                            innerKeyChars[16] = (char) (innerKeyChars[12] ^ 0x1e);
                            innerKeyChars[17] = (char) (innerKeyChars[6] ^ 0xc);
                            innerKeyChars[3] = (char) (innerKeyChars[17] ^ 0);
                            innerKeyChars[15] = (char) (innerKeyChars[17] ^ 4);
                            innerKeyChars[0] = (char) (innerKeyChars[7] ^ 0xa);
                            innerKeyChars[10] = (char) (innerKeyChars[9] ^ 0x2f);
                            innerKeyChars[13] = (char) (innerKeyChars[9] ^ 0x30);
                            innerKeyChars[8] = (char) (innerKeyChars[13] ^ 0x1d);
                            innerKeyChars[14] = (char) (innerKeyChars[12] ^ 0x3d);
                            innerKeyChars[4] = (char) (innerKeyChars[0] ^ 0x15);
                            if (new String(innerKeyChars).intern().equals(name2)) {
                                settings.url = readNullableString(reader);
                                continue;
                            }
                        }
                        if (settings.token == null) {
                            char[] innerKeyChars = new char[7];
                            innerKeyChars[0] = (char) (0x69b5 ^ 0x69d8);
                            innerKeyChars[2] = (char) (innerKeyChars[0] ^ 0x1e);
                            innerKeyChars[4] = (char) (innerKeyChars[0] ^ 0xc);
                            innerKeyChars[5] = (char) (innerKeyChars[2] ^ 0x14);
                            innerKeyChars[3] = (char) (innerKeyChars[5] ^ 0x14);
                            innerKeyChars[6] = (char) (innerKeyChars[4] ^ 4);
                            innerKeyChars[1] = (char) (innerKeyChars[2] ^ 0x16);
                            if (new String(innerKeyChars).intern().equals(name2)) {
                                settings.token = readNullableString(reader);
                                continue;
                            }
                        }
                        reader.skipValue();
                    }
                    reader.endObject();
                    continue;
                }
            }
            // Once port holds a value, every later member that is not the url/token object is
            // skipped, including another host/port object, so a host still null at that point
            // stays null.
            if (settings.port != null) {
                reader.skipValue();
                continue;
            }
            char[] keyChars = new char[6];
            keyChars[1] = (char) (0xffffabe2 ^ 0xffffab8a);
            keyChars[2] = (char) (keyChars[1] ^ 0x1a);
            keyChars[4] = (char) (keyChars[1] ^ 9);
            keyChars[3] = (char) (keyChars[4] ^ 4);
            keyChars[5] = (char) (keyChars[2] ^ 0x16);
            keyChars[0] = (char) (keyChars[4] ^ 0x15);
            // Inverted test with an early continue: falling through to the next line means the
            // member is the host/port container.
            if (!new String(keyChars).intern().equals(name)) {
                reader.skipValue();
                continue;
            }
            // Within the container, host and port are gated separately, so a container may supply
            // one of them and a later container the other, as long as port is still null when that
            // later container is reached.
            reader.beginObject();
            while (reader.hasNext()) {
                String name2 = reader.nextName();
                if (settings.host == null) {
                    char[] innerKeyChars = new char[4];
                    innerKeyChars[1] = (char) (0xd39 ^ 0xd58);
                    innerKeyChars[3] = (char) (innerKeyChars[1] ^ 4);
                    innerKeyChars[0] = (char) (innerKeyChars[3] ^ 0xb);
                    innerKeyChars[2] = (char) (innerKeyChars[3] ^ 8);
                    if (new String(innerKeyChars).intern().equals(name2)) {
                        settings.host = readNullableString(reader);
                        continue;
                    }
                }
                // A JSON null for port leaves the field null and consumes the token; a non-numeric
                // or out-of-range value makes the read throw, which ends the whole parse in the
                // catch block of parse.
                if (settings.port == null) {
                    char[] innerKeyChars = new char[2];
                    innerKeyChars[0] = (char) (0x1720 ^ 0x1749);
                    innerKeyChars[1] = (char) (innerKeyChars[0] ^ 0xd);
                    if (new String(innerKeyChars).intern().equals(name2)) {
                        Integer port;
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            port = null;
                        } else {
                            port = reader.nextInt();
                        }
                        // The int read above is boxed; null here means either absent or explicitly
                        // null, with no way to tell which afterwards.
                        settings.port = port;
                        continue;
                    }
                }
                reader.skipValue();
            }
            // Closes the host/port container; the enclosing loop then moves on to the group
            // object's next member.
            reader.endObject();
        }
        // Closes the group object itself, leaving the reader on the next member of the top-level
        // object for parse.
        reader.endObject();
    }

    /**
     * Never throws for bad input: every Throwable is caught and logged, and the returned record
     * keeps whatever fields were assigned before the failure. Fields whose keys never appear stay
     * null.
     */
    public final Settings2 parse(String json) {
        final Settings2 settings2 = new Settings2();
        // Stored before parsing starts, so the raw input is kept even when the JSON turns out to
        // be malformed.
        settings2.source = json;
        try {
            ConfigReader reader = new ConfigReader(new StringReader(settings2.source));
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Each top-level test is guarded by its field being null, so the first non-null
                // occurrence of a key is kept and later ones drop through to skipValue.
                if (settings2.name == null) {
                    char[] keyChars = new char[3];
                    keyChars[1] = (char) (0xc70 ^ 0xc19);
                    keyChars[2] = (char) (keyChars[1] ^ 0xd);
                    keyChars[0] = (char) (keyChars[2] ^ 1);
                    if (new String(keyChars).intern().equals(name)) {
                        settings2.name = readNullableString(reader);
                        continue;
                    }
                }
                // Read as a long; a JSON null leaves the field null so a later duplicate can still
                // supply it.
                if (settings2.timestamp == null) {
                    char[] keyChars = new char[2];
                    keyChars[1] = (char) (0xffffdc4d ^ 0xffffdc39);
                    keyChars[0] = (char) (keyChars[1] ^ 7);
                    if (new String(keyChars).intern().equals(name)) {
                        Long timestamp;
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            timestamp = null;
                        } else {
                            timestamp = reader.nextLong();
                        }
                        settings2.timestamp = timestamp;
                        continue;
                    }
                }
                // Both group keys are tried only while url is null. Example: if the first group's
                // key comes first and sets url, a later second-group key is skipped whole and mode
                // stays 0; if the first group left url null, a later second-group key is still
                // read and mode becomes 1.
                if (settings2.url == null) {
                    char[] keyChars = new char[18];
                    keyChars[0] = (char) (0xe4a ^ 0xe2b);
                    keyChars[4] = (char) (keyChars[0] ^ 0xe);
                    keyChars[13] = (char) (keyChars[0] ^ 4);
                    keyChars[9] = (char) (keyChars[4] ^ 0xe);
                    keyChars[8] = (char) (keyChars[4] ^ 0x1d);
                    keyChars[17] = (char) (keyChars[13] ^ 0x11);
                    keyChars[5] = (char) (keyChars[4] ^ 6);
                    keyChars[15] = (char) (keyChars[8] ^ 0x1d);
                    keyChars[11] = (char) (keyChars[4] ^ 7);
                    keyChars[2] = (char) (keyChars[15] ^ 0xb);
                    keyChars[16] = (char) (keyChars[0] ^ 0x13);
                    keyChars[7] = (char) (keyChars[2] ^ 0x27);
                    keyChars[1] = (char) (keyChars[13] ^ 0xb);
                    keyChars[14] = (char) (keyChars[8] ^ 2);
                    keyChars[12] = (char) (keyChars[8] ^ 0x20);
                    keyChars[10] = (char) (keyChars[0] ^ 0x12);
                    keyChars[3] = (char) (keyChars[12] ^ 0x20);
                    keyChars[6] = (char) (keyChars[4] ^ 0xb);
                    if (new String(keyChars).intern().equals(name)) {
                        // mode is set before the group is read, so it records which group key was
                        // matched even when that group's object turns out to be empty.
                        settings2.mode = 0;
                        readFirstGroup(settings2, reader);
                        continue;
                    }
                }
                if (settings2.url == null) {
                    char[] keyChars = new char[14];
                    keyChars[1] = (char) (0xffff9db4 ^ 0xffff9dd8);
                    keyChars[4] = (char) (keyChars[1] ^ 0x1e);
                    keyChars[7] = (char) (keyChars[4] ^ 0x1a);
                    keyChars[11] = (char) (keyChars[1] ^ 3);
                    keyChars[9] = (char) (keyChars[1] ^ 9);
                    keyChars[0] = (char) (keyChars[4] ^ 0x11);
                    keyChars[3] = (char) (keyChars[7] ^ 0x2b);
                    keyChars[10] = (char) (keyChars[4] ^ 2);
                    keyChars[2] = (char) (keyChars[9] ^ 0x17);
                    keyChars[6] = (char) (keyChars[1] ^ 0x1f);
                    keyChars[5] = (char) (keyChars[6] ^ 0x12);
                    keyChars[13] = (char) (keyChars[3] ^ 0x37);
                    keyChars[12] = (char) (keyChars[11] ^ 0x1d);
                    keyChars[8] = (char) (keyChars[13] ^ 0x26);
                    if (new String(keyChars).intern().equals(name)) {
                        settings2.mode = 1;
                        readSecondGroup(settings2, reader);
                        continue;
                    }
                }
                // Reached for unknown keys and for known keys whose field is already filled,
                // keeping the top-level loop aligned on member names.
                reader.skipValue();
            }
            reader.endObject();
        }
        catch (Throwable e) {
            // The log message is assembled character by character through XOR steps, like the keys
            // above, and is handed to the agent's error log along with the caught exception.
            char[] message = new char[58];
            message[6] = (char) (0x441d ^ 0x443d);
            message[53] = (char) (message[6] ^ 0x45);
            message[27] = (char) (message[53] ^ 0x17);
            message[41] = (char) (message[27] ^ 0x1b);
            message[32] = (char) (message[6] ^ 0x4f);
            message[37] = (char) (message[53] ^ 0x17);
            message[0] = (char) (message[27] ^ 0x34);
            message[2] = (char) (message[32] ^ 6);
            message[29] = (char) (message[37] ^ 0x52);
            message[11] = (char) (message[41] ^ 8);
            message[1] = (char) (message[32] ^ 0xe);
            message[5] = (char) (message[41] ^ 0xd);
            message[3] = (char) (message[1] ^ 0xd);
            message[40] = (char) (message[3] ^ 0);
            message[17] = (char) (message[0] ^ 0x34);
            message[26] = (char) (message[27] ^ 0x13);
            message[57] = (char) (message[5] ^ 0x10);
            message[52] = (char) (message[57] ^ 6);
            message[15] = (char) (message[29] ^ 0);
            message[16] = (char) (message[32] ^ 0xc);
            message[50] = (char) (message[5] ^ 0xc);
            message[13] = (char) (message[3] ^ 0x1f);
            message[33] = (char) (message[11] ^ 0xc);
            message[43] = (char) (message[16] ^ 6);
            message[28] = (char) (message[2] ^ 0x10);
            message[18] = (char) (message[0] ^ 0x27);
            message[48] = (char) (message[0] ^ 0x27);
            message[21] = (char) (message[2] ^ 0x49);
            message[30] = (char) (message[41] ^ 0xf);
            message[47] = (char) (message[48] ^ 0x13);
            message[23] = (char) (message[40] ^ 0x19);
            message[51] = (char) (message[28] ^ 0x59);
            message[20] = (char) (message[37] ^ 0x1a);
            message[45] = (char) (message[6] ^ 0);
            message[56] = (char) (message[5] ^ 0x16);
            message[34] = (char) (message[17] ^ 0x52);
            message[25] = (char) (message[41] ^ 4);
            message[9] = (char) (message[47] ^ 0x52);
            message[8] = (char) (message[11] ^ 0xe);
            message[36] = (char) (message[51] ^ 0x45);
            message[38] = (char) (message[40] ^ 5);
            message[42] = (char) (message[53] ^ 0x1f);
            message[54] = (char) (message[23] ^ 5);
            message[46] = (char) (message[56] ^ 0x11);
            message[55] = (char) (message[2] ^ 6);
            message[39] = (char) (message[17] ^ 0x13);
            message[7] = (char) (message[0] ^ 0x32);
            message[14] = (char) (message[15] ^ 0x45);
            message[4] = (char) (message[50] ^ 0xd);
            message[12] = (char) (message[28] ^ 0xb);
            message[22] = (char) (message[54] ^ 3);
            message[19] = (char) (message[12] ^ 1);
            message[10] = (char) (message[4] ^ 0x15);
            message[31] = (char) (message[55] ^ 0x1d);
            message[49] = (char) (message[12] ^ 1);
            message[44] = (char) (message[46] ^ 7);
            message[35] = (char) (message[17] ^ 1);
            message[24] = (char) (message[37] ^ 0x1f);
            ADLog.logAgentError(new String(message).intern(), e);
        }
        // The same instance is returned on success and on failure; callers can only detect a
        // failed or partial parse by checking which fields are still null.
        return settings2;
    }

    /**
     * Plain mutable holder filled field by field by the parser; null in any field means not yet
     * seen, which the parser relies on to keep first values. mode is 0 or 1 depending on which
     * group key was read, and null if neither matched.
     */
    static final class Settings2 {

        /**
         * The exact JSON text given to parse, kept unchanged whatever the outcome.
         */
        String source;
        String name;
        Long timestamp;
        String url;
        String token;
        String host;
        Integer port;
        Integer mode;
    }
}
