/*
 * A Beacon whose content is a ready-made string. getText returns the stored text, and writeTo
 * writes it unchanged. The nested Factory creates instances through an instance method instead of
 * a direct constructor call.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.io.Writer;

public class TextEntry extends Beacon {
	public static class Factory {
		/**
		 * The string passed as buffer becomes the entry's text unchanged.
		 */
		public TextEntry create(long sessionId, String buffer) {
			return new TextEntry(sessionId, buffer);
		}
	}

	private String text;

	/**
	 * The session id goes to Beacon. The text is stored without a null check or a copy.
	 */
	public TextEntry(long sessionId, String text) {
		super(sessionId);
		this.text = text;
	}

	@Override
	public final String getText() {
		return this.text;
	}

	@Override
	public final void writeTo(Writer writer) throws IOException {
		// No escaping, separator or newline is added. Per Writer.append, a null text writes the
		// four characters null.
		writer.append(this.text);
	}

	@Override
	public String toString() {
		// A 29-character prefix assembled at runtime, followed by the text and two closing braces.
		// A null text shows up as null between them.
		char[] label_prefix = new char[29];
		label_prefix[14] = (char) (0xf70 ^ 0xf1f);
		label_prefix[5] = (char) (label_prefix[14] ^ 3);
		label_prefix[11] = (char) (label_prefix[5] ^ 9);
		label_prefix[12] = (char) (label_prefix[11] ^ 4);
		label_prefix[13] = (char) (label_prefix[14] ^ 12);
		label_prefix[23] = (char) (label_prefix[5] ^ 2);
		label_prefix[22] = (char) (label_prefix[23] ^ 11);
		label_prefix[20] = (char) (label_prefix[5] ^ 2);
		label_prefix[7] = (char) (label_prefix[23] ^ 20);
		label_prefix[3] = (char) (label_prefix[14] ^ 6);
		label_prefix[1] = (char) (label_prefix[20] ^ 11);
		label_prefix[28] = (char) (label_prefix[5] ^ 23);
		label_prefix[18] = (char) (label_prefix[3] ^ 10);
		label_prefix[19] = (char) (label_prefix[22] ^ 10);
		label_prefix[2] = (char) (label_prefix[13] ^ 17);
		label_prefix[10] = (char) (label_prefix[5] ^ 46);
		label_prefix[4] = (char) (label_prefix[11] ^ 4);
		label_prefix[21] = (char) (label_prefix[14] ^ 27);
		label_prefix[24] = (char) (label_prefix[4] ^ 21);
		label_prefix[16] = (char) (label_prefix[2] ^ 9);
		label_prefix[9] = (char) (label_prefix[2] ^ 22);
		label_prefix[26] = (char) (label_prefix[2] ^ 80);
		label_prefix[15] = (char) (label_prefix[22] ^ 11);
		label_prefix[0] = (char) (label_prefix[4] ^ 50);
		label_prefix[25] = (char) (label_prefix[5] ^ 31);
		label_prefix[8] = (char) (label_prefix[7] ^ 31);
		label_prefix[17] = (char) (label_prefix[4] ^ 67);
		label_prefix[27] = (char) (label_prefix[0] ^ 105);
		label_prefix[6] = (char) (label_prefix[10] ^ 43);
		return new StringBuilder(new String(label_prefix).intern()).append(this.text).append('}').append('}').toString();
	}
}
