/*
 * Event that carries a label, a value and an instance UUID. The constructor passes the type name
 * from typeName() and both clock snapshots to BaseEvent. writePayload later writes the three
 * fields as consecutive name/value pairs on the given JsonWriter.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.util.UUID;

/**
 * Event that writes a value, a label and an instance id.
 */
public class SessionPayload extends BaseEvent {

    private String value;
    private String label;
    private UUID instanceId;

    public SessionPayload(String label, String value, UUID instanceId, ClockSnapshot sessionSnapshot, ClockSnapshot currentSnapshot) {
        super(typeName(), sessionSnapshot, currentSnapshot);
        this.label = label;
        this.value = value;
        this.instanceId = instanceId;
    }

    /**
     * Builds the short type name handed to the superclass. It is static because it is called
     * inside the constructor's super call, where instance methods cannot be used yet.
     */
    private static String typeName() {
        char[] cArr = new char[2];
        cArr[1] = (char) (8575 ^ 8470);
        cArr[0] = (char) (cArr[1] ^ 28);
        return new String(cArr).intern();
    }

    @Override
    public final void writePayload(JsonWriter jsonWriter) throws IOException {
        char[] cArr = new char[5];
        cArr[2] = (char) (-5920 ^ -6011);
        cArr[0] = (char) (cArr[2] ^ 0);
        cArr[1] = (char) (cArr[0] ^ 19);
        cArr[4] = (char) (cArr[1] ^ 2);
        cArr[3] = (char) (cArr[0] ^ 11);
        jsonWriter.name(new String(cArr).intern()).value(this.value);
        char[] cArr2 = new char[12];
        cArr2[5] = (char) (32118 ^ 32019);
        cArr2[11] = (char) (cArr2[5] ^ 0);
        cArr2[4] = (char) (cArr2[5] ^ 8);
        cArr2[9] = (char) (cArr2[5] ^ 4);
        cArr2[1] = (char) (cArr2[11] ^ 23);
        cArr2[6] = (char) (cArr2[1] ^ 28);
        cArr2[3] = (char) (cArr2[6] ^ 9);
        cArr2[7] = (char) (cArr2[1] ^ 6);
        cArr2[0] = (char) (cArr2[9] ^ 7);
        cArr2[10] = (char) (cArr2[6] ^ 3);
        cArr2[2] = (char) (cArr2[1] ^ 19);
        cArr2[8] = (char) (cArr2[11] ^ 43);
        jsonWriter.name(new String(cArr2).intern()).value(this.label);
        char[] cArr3 = new char[12];
        cArr3[4] = (char) (-4615 ^ -4716);
        cArr3[1] = (char) (cArr3[4] ^ 31);
        cArr3[10] = (char) (cArr3[1] ^ 27);
        cArr3[9] = (char) (cArr3[4] ^ 24);
        cArr3[11] = (char) (cArr3[9] ^ '\021');
        cArr3[2] = (char) (cArr3[4] ^ 12);
        cArr3[3] = (char) (cArr3[2] ^ 6);
        cArr3[7] = (char) (cArr3[1] ^ 6);
        cArr3[8] = (char) (cArr3[2] ^ '4');
        cArr3[0] = (char) (cArr3[10] ^ 15);
        cArr3[6] = (char) (cArr3[2] ^ 15);
        cArr3[5] = (char) (cArr3[0] ^ 3);
        // The instance id is written as its string form in lower case. A null instanceId makes
        // toString throw here, after value and label have already been written.
        jsonWriter.name(new String(cArr3).intern()).value(this.instanceId.toString().toLowerCase());
    }
}
