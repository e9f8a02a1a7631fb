/*
 * Builds an event made of three integer codes and an array of strings. The constructor passes the
 * type name, one clock snapshot, null and the event GUID to BaseEvent. writePayload writes
 * typeCode, subCode and limit as named numeric fields, then writes the strings as a JSON array
 * under a fourth name. All names are built by XOR chains at runtime.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public class ScalarsAndLabels extends BaseEvent {
	private String[] values;
	private int typeCode;
	private int subCode;
	private int limit;

	public ScalarsAndLabels(String eventGuid, ClockSnapshot firstTimer, int typeCode, int subCode, String[] values, int limit) {
		// null fills the third argument, which the ClientIdentity event fills with a second clock
		// snapshot.
		super(buildName(), firstTimer, null, eventGuid);
		this.typeCode = typeCode;
		this.subCode = subCode;
		this.values = values;
		this.limit = limit;
	}

	// Event type name, assembled at runtime.
	private static String buildName() {
		final char[] name0 = new char[10];
		name0[8] = (char) (0x50a2 ^ 0x50cd);
		name0[3] = (char) (name0[8] ^ 0xa);
		name0[2] = (char) (name0[3] ^ 0x17);
		name0[1] = (char) (name0[2] ^ 0x11);
		name0[4] = (char) (name0[1] ^ 6);
		name0[0] = (char) (name0[4] ^ 0x16);
		name0[7] = (char) (name0[2] ^ 0x1a);
		name0[5] = (char) (name0[0] ^ 0x1d);
		name0[6] = (char) (name0[0] ^ 0);
		name0[9] = (char) (name0[1] ^ 0x17);
		return new String(name0).intern();
	}

	@Override
	public final void writePayload(JsonWriter writer) throws IOException {
		final char[] name0 = new char[5];
		name0[1] = (char) (0x2e17 ^ 0x2e7e);
		name0[2] = (char) (name0[1] ^ 0xd);
		name0[0] = (char) (name0[1] ^ 0x1e);
		name0[3] = (char) (name0[0] ^ 3);
		name0[4] = (char) (name0[0] ^ 0x1f);
		writer.name(new String(name0).intern()).value(typeCode);

		final char[] name1 = new char[6];
		name1[1] = (char) (0x6099 ^ 0x60fc);
		name1[3] = (char) (name1[1] ^ 2);
		name1[0] = (char) (name1[3] ^ 0xf);
		name1[5] = (char) (name1[3] ^ 0x13);
		name1[2] = (char) (name1[1] ^ 0xc);
		name1[4] = (char) (name1[5] ^ 0x1c);
		writer.name(new String(name1).intern()).value(subCode);

		final char[] name2 = new char[4];
		name2[3] = (char) (0x3c30 ^ 0x3c43);
		name2[1] = (char) (name2[3] ^ 0x1c);
		name2[0] = (char) (name2[3] ^ 0x10);
		name2[2] = (char) (name2[3] ^ 0x1f);
		// limit is only written out as a field. The loop below does not use it to cut off the
		// array.
		writer.name(new String(name2).intern()).value(limit);

		final char[] name3 = new char[5];
		name3[2] = (char) (0x37c7 ^ 0x37ab);
		name3[3] = (char) (name3[2] ^ 9);
		name3[4] = (char) (name3[3] ^ 0x16);
		name3[0] = (char) (name3[3] ^ 0x11);
		name3[1] = (char) (name3[0] ^ 0x1d);
		writer.name(new String(name3).intern()).beginArray();
		// The elements are written in index order as bare array values. An empty array produces
		// []. A null values array throws NullPointerException when length is read.
		for (int i = 0; i < values.length; i++) {
			writer.value(values[i]);
		}
		writer.endArray();
	}
}
