/*
 * An event that carries a single header value. The constructor gives BaseEvent a runtime-built
 * event name and a new ClockSnapshot, and stores the value after passing it through
 * IoUtils.sanitize. writePayload writes that sanitized value under a runtime-built key.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public class HeaderEntry extends BaseEvent {
	/**
	 * Rebuilt on every construction; interning makes all instances share one name string.
	 */
	private static String decodeName() {
		char[] label_name = new char[10];
		label_name[3] = (char) (0x7bb8 ^ 0x7bd9);
		label_name[6] = (char) (label_name[3] ^ 19);
		label_name[2] = (char) (label_name[3] ^ 4);
		label_name[5] = (char) (label_name[6] ^ 17);
		label_name[8] = (char) (label_name[3] ^ 12);
		label_name[7] = (char) (label_name[3] ^ 20);
		label_name[9] = (char) (label_name[6] ^ 16);
		label_name[4] = (char) (label_name[5] ^ 7);
		label_name[1] = (char) (label_name[8] ^ 31);
		label_name[0] = (char) (label_name[8] ^ 15);
		return new String(label_name).intern();
	}

	public final String headerValue;

	public HeaderEntry(String headerValue) {
		super(HeaderEntry.decodeName(), new ClockSnapshot());
		this.headerValue = IoUtils.sanitize(headerValue);
	}

	@Override
	public final void writePayload(JsonWriter writer) throws IOException {
		char[] label_key = new char[4];
		label_key[3] = (char) (0x59ac ^ 0x59d8);
		label_key[1] = (char) (label_key[3] ^ 17);
		label_key[0] = (char) (label_key[3] ^ 0);
		label_key[2] = (char) (label_key[0] ^ 12);

		// Writes the stored, already sanitized value, not the raw constructor argument.
		writer.name(new String(label_key).intern()).value(this.headerValue);
	}
}
