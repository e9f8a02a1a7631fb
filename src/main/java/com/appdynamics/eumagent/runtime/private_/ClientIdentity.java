/*
 * Builds an event that identifies a client, holding an identifier string, a UUID and an app key.
 * The constructor hands a type name and two clock snapshots to BaseEvent and keeps the other three
 * values. writePayload then writes the three values as named fields through the supplied
 * JsonWriter, always in the same order: app key, identifier, then the UUID. No field name appears
 * as a literal; each is put together from characters computed by XOR.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.util.UUID;

public class ClientIdentity extends BaseEvent {
	private UUID uuid;
	private String name;
	private String appKey;

	public ClientIdentity(String eventGuid, ClockSnapshot timerA, ClockSnapshot timerB, UUID clientUid, String appKey) {
		// buildName is static, so it can run here, before the superclass constructor.
		super(buildName(), timerA, timerB);
		this.name = eventGuid;
		this.uuid = clientUid;
		this.appKey = appKey;
	}

	// Event type name, assembled at runtime.
	private static String buildName() {
		final char[] name0 = new char[2];
		name0[0] = (char) (0xffff9b8a ^ 0xffff9bff);
		name0[1] = (char) (name0[0] ^ 0x1c);
		return new String(name0).intern();
	}

	@Override
	public final void writePayload(JsonWriter writer) throws IOException {
		final char[] name0 = new char[5];
		name0[1] = (char) (0x3e9 ^ 0x39f);
		name0[4] = (char) (name0[1] ^ 2);
		name0[3] = (char) (name0[1] ^ 0x18);
		name0[0] = (char) (name0[3] ^ 0xb);
		name0[2] = (char) (name0[1] ^ 0x13);
		// intern() makes every call return one shared String instance for equal contents, even
		// though a new char array is built each time.
		writer.name(new String(name0).intern()).value(appKey);

		final char[] name1 = new char[16];
		name1[13] = (char) (0x6a1d ^ 0x6a7c);
		name1[6] = (char) (name1[13] ^ 0xf);
		name1[11] = (char) (name1[6] ^ 0xb);
		name1[5] = (char) (name1[11] ^ 0xa);
		name1[3] = (char) (name1[13] ^ 0x12);
		name1[0] = (char) (name1[11] ^ 0x16);
		name1[2] = (char) (name1[3] ^ 0);
		name1[9] = (char) (name1[2] ^ 0x12);
		name1[7] = (char) (name1[0] ^ 0x35);
		name1[1] = (char) (name1[3] ^ 0x16);
		name1[10] = (char) (name1[1] ^ 8);
		name1[12] = (char) (name1[9] ^ 0x2f);
		name1[4] = (char) (name1[6] ^ 7);
		name1[15] = (char) (name1[2] ^ 0x16);
		name1[14] = (char) (name1[12] ^ 0x23);
		name1[8] = (char) (name1[5] ^ 0x1d);
		writer.name(new String(name1).intern()).value(name);

		final char[] name2 = new char[16];
		name2[13] = (char) (0xffffe78d ^ 0xffffe7f8);
		name2[15] = (char) (name2[13] ^ 0x11);
		name2[10] = (char) (name2[13] ^ 0x18);
		name2[9] = (char) (name2[13] ^ 0x14);
		name2[6] = (char) (name2[13] ^ 0x1b);
		name2[12] = (char) (name2[9] ^ 0x34);
		name2[7] = (char) (name2[13] ^ 0x33);
		name2[1] = (char) (name2[6] ^ 0xb);
		name2[5] = (char) (name2[12] ^ 0x3a);
		name2[14] = (char) (name2[5] ^ 6);
		name2[2] = (char) (name2[5] ^ 0x1c);
		name2[11] = (char) (name2[7] ^ 0x23);
		name2[0] = (char) (name2[2] ^ 0);
		name2[4] = (char) (name2[10] ^ 4);
		name2[3] = (char) (name2[13] ^ 6);
		name2[8] = (char) (name2[12] ^ 0x27);
		// A null clientUid throws NullPointerException at this point, because toString is called
		// on it directly.
		writer.name(new String(name2).intern()).value(uuid.toString().toLowerCase());
	}
}
