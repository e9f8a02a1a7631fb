/*
 * Records a named event with a message and a fatal flag, plus an optional argument list, an
 * optional data object and an optional error. It takes start and end clock snapshots from the
 * caller. writePayload always writes a nested object holding the name, message and fatal flag. It
 * then adds the args array, the data value and the error, each only when that field is not null.
 * Values and throwables are written through AgentConfigurationJson.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.AgentConfigurationJson;

import java.io.IOException;
import java.io.StringWriter;

public class EventPayload extends BaseEvent {
    private String name2;
    private String message;
    private boolean fatal;
    private Object[] args;
    private Object data;
    private Throwable error;

    /**
     * All arguments are stored as given. If the caller changes the args array after construction,
     * writePayload sees those changes.
     */
    public EventPayload(String name, String message, boolean fatal, Object[] args, Object data, Throwable error, ClockSnapshot startClock, ClockSnapshot endClock) {
        // This uses the base constructor that takes two clock snapshots, unlike the one-snapshot
        // form used by crash and device events.
        super(typeName(), startClock, endClock);
        this.name2 = name;
        this.message = message;
        this.fatal = fatal;
        this.args = args;
        this.data = data;
        this.error = error;
    }

    // Builds the event type name handed to the base event.
    private static String typeName() {
        char[] chars = new char[11];
        chars[3] = (char) (0x59ff ^ 0x5997);
        chars[9] = (char) (chars[3] ^ 4);
        chars[4] = (char) (chars[3] ^ 7);
        chars[0] = (char) (chars[3] ^ 5);
        chars[8] = (char) (chars[9] ^ 0xd);
        chars[6] = (char) (chars[0] ^ 0x40);
        chars[1] = (char) (chars[0] ^ 8);
        chars[10] = (char) (chars[0] ^ 1);
        chars[2] = (char) (chars[6] ^ 0x59);
        chars[7] = (char) (chars[10] ^ 0xf);
        chars[5] = (char) (chars[7] ^ 7);
        return new String(chars).intern();
    }

    @Override
    public final void writePayload(JsonWriter out) throws IOException {
        char[] dataKey = new char[3];
        dataKey[2] = (char) (0x1b9c ^ 0x1bf8);
        dataKey[0] = (char) (dataKey[2] ^ 9);
        dataKey[1] = (char) (dataKey[0] ^ 4);
        // The nested object is always written and holds exactly three members, whatever the
        // optional fields hold.
        out.name(new String(dataKey).intern()).beginObject();
        char[] nameKey = new char[3];
        nameKey[0] = (char) (0xffffbbdd ^ 0xffffbbbe);
        nameKey[2] = (char) (nameKey[0] ^ 0x10);
        nameKey[1] = (char) (nameKey[2] ^ 0x1f);
        out.name(new String(nameKey).intern()).value(name2);
        char[] messageKey = new char[3];
        messageKey[0] = (char) (0xcd3 ^ 0xcbe);
        messageKey[1] = (char) (messageKey[0] ^ 0x19);
        messageKey[2] = (char) (messageKey[0] ^ 5);
        out.name(new String(messageKey).intern()).value(message);
        char[] fatalKey = new char[3];
        fatalKey[2] = (char) (0xffffb93e ^ 0xffffb953);
        fatalKey[1] = (char) (fatalKey[2] ^ 0xe);
        fatalKey[0] = (char) (fatalKey[2] ^ 4);
        out.name(new String(fatalKey).intern()).value(fatal);
        out.endObject();
        // A null args leaves this member out; an empty array writes an empty JSON array.
        if (args != null) {
            char[] argsKey = new char[4];
            argsKey[3] = (char) (0xffffc3d8 ^ 0xffffc3ab);
            argsKey[2] = (char) (argsKey[3] ^ 0x14);
            argsKey[1] = (char) (argsKey[2] ^ 0x15);
            argsKey[0] = (char) (argsKey[1] ^ 0x13);
            out.name(new String(argsKey).intern()).beginArray();
            for (Object object : args) {
                // Each element is written in array order, with its form chosen by writeValue.
                AgentConfigurationJson.writeValue(out, object);
            }
            out.endArray();
        }
        // The data object is written through the same writeValue call used for array elements, as
        // a single value.
        if (data != null) {
            char[] developerKey = new char[3];
            developerKey[2] = (char) (0xfffffb57 ^ 0xfffffb23);
            developerKey[0] = (char) (developerKey[2] ^ 6);
            developerKey[1] = (char) (developerKey[0] ^ 0x17);
            out.name(new String(developerKey).intern());
            AgentConfigurationJson.writeValue(out, data);
        }
        if (error != null) {
           // The error is written into a separate JsonWriter backed by a StringWriter. It is then
           // added as one string value, so the output holds the throwable's JSON as escaped text,
           // not as a nested object.
           StringWriter stringWriter = new StringWriter();
           AgentConfigurationJson.writeThrowable(new JsonWriter(stringWriter), error, true);
           char[] exceptionKey = new char[10];
           exceptionKey[6] = (char) (0xffffb48c ^ 0xffffb4fe);
           exceptionKey[0] = (char) (exceptionKey[6] ^ 1);
           exceptionKey[3] = (char) (exceptionKey[0] ^ 0x10);
           exceptionKey[9] = (char) (exceptionKey[0] ^ 0x16);
           exceptionKey[8] = (char) (exceptionKey[0] ^ 0x10);
           exceptionKey[5] = (char) (exceptionKey[8] ^ 0x37);
           exceptionKey[7] = (char) (exceptionKey[8] ^ 2);
           exceptionKey[1] = (char) (exceptionKey[9] ^ 0x11);
           exceptionKey[2] = (char) (exceptionKey[1] ^ 0x15);
           exceptionKey[4] = (char) (exceptionKey[8] ^ 8);
           out.name(new String(exceptionKey).intern()).value(stringWriter.toString());
        }
    }
}
