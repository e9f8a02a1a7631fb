/*
 * Holds a record read from a streamed object: a name, a detail text, a timestamp and a nested
 * LifecycleEvent. parse walks the object's fields with a ConfigReader cursor. It compares each
 * field name against four keys assembled at runtime and fills the matching member. Any other field
 * is skipped so the cursor stays aligned with the input. toString renders all four members between
 * fixed labels. The members are public and mutable, so callers can change a parsed instance
 * freely.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;

public final class Descriptor {
	public String name;
	public String detail;
	/**
	 * Boxed so that it stays null when the input has no matching field, like the other three
	 * members.
	 */
	public Long timestamp;
	public LifecycleEvent source;

	/**
	 * Expects the cursor to sit at the start of an object and leaves it just past that object's
	 * end. A missing field leaves its member null, and a key that appears twice keeps the later
	 * value. An IOException from the cursor propagates, and no partial descriptor is returned.
	 */
	public static Descriptor parse(ConfigReader cursor) throws IOException {
		Descriptor descriptor = new Descriptor();
		cursor.beginObject();
		while (cursor.hasNext()) {
			// Consuming the name first means the next read on the cursor returns that field's
			// value.
			String field = cursor.nextName();
			// The labelled block lets each matched branch exit right after reading its value. Keys
			// are tested in a fixed order and the first match wins; the last statement in the
			// block handles the case where none match.
			label0: {
				// All four key arrays are rebuilt for every field in the object. Interning makes
				// each rebuilt key resolve to a single shared string.
				char[] label_first_key = new char[7];
				label_first_key[3] = (char) (0x6c44 ^ 0x6c29);
				label_first_key[4] = (char) (label_first_key[3] ^ 0xC);
				label_first_key[1] = (char) (label_first_key[3] ^ 2);
				label_first_key[5] = (char) (label_first_key[1] ^ 1);
				label_first_key[0] = (char) (label_first_key[4] ^ 2);
				label_first_key[6] = (char) (label_first_key[0] ^ 7);
				label_first_key[2] = (char) (label_first_key[5] ^ 3);
				if (new String(label_first_key).intern().equals(field)) {
					descriptor.name = cursor.nextString();
					break label0;
				}
				char[] label_second_key = new char[5];
				label_second_key[0] = (char) (0x7792 ^ 0x77e7);
				label_second_key[2] = (char) (label_second_key[0] ^ 1);
				label_second_key[1] = (char) (label_second_key[2] ^ 0x1A);
				label_second_key[3] = (char) (label_second_key[0] ^ 0x1C);
				label_second_key[4] = (char) (label_second_key[3] ^ 5);
				if (new String(label_second_key).intern().equals(field)) {
					// This key is read as a long, unlike the other scalar fields, which are read
					// as strings.
					descriptor.timestamp = cursor.nextLong();
					break label0;
				}
				char[] label_third_key = new char[3];
				label_third_key[1] = (char) (0xffff9542 ^ 0xffff9523);
				label_third_key[0] = (char) (label_third_key[1] ^ 0xC);
				label_third_key[2] = (char) (label_third_key[0] ^ 0x19);
				if (new String(label_third_key).intern().equals(field)) {
					descriptor.detail = cursor.nextString();
					break label0;
				}
				char[] label_fourth_key = new char[11];
				label_fourth_key[1] = (char) (0xffffc620 ^ 0xffffc647);
				label_fourth_key[9] = (char) (label_fourth_key[1] ^ 0xE);
				label_fourth_key[8] = (char) (label_fourth_key[9] ^ 0xF);
				label_fourth_key[6] = (char) (label_fourth_key[8] ^ 9);
				label_fourth_key[2] = (char) (label_fourth_key[6] ^ 0xA);
				label_fourth_key[0] = (char) (label_fourth_key[2] ^ 4);
				label_fourth_key[7] = (char) (label_fourth_key[0] ^ 0xF);
				label_fourth_key[4] = (char) (label_fourth_key[8] ^ 0x12);
				label_fourth_key[10] = (char) (label_fourth_key[9] ^ 0xE);
				label_fourth_key[3] = (char) (label_fourth_key[1] ^ 9);
				label_fourth_key[5] = (char) (label_fourth_key[8] ^ 0x25);
				if (new String(label_fourth_key).intern().equals(field)) {
					// The nested value is read from the same cursor, so LifecycleEvent.parse must
					// consume all of it before this loop continues.
					descriptor.source = LifecycleEvent.parse(cursor);
					break label0;
				}
				// Reached only when no key matched. Skipping the whole value, whatever its shape,
				// puts the cursor on the next field name, or on the object's end.
				cursor.skipValue();
			}

		}

		// Valid only once hasNext has returned false, which the loop guarantees.
		cursor.endObject();
		return descriptor;
	}

	@Override
	public final String toString() {
		char[] label_start = new char[27];
		label_start[9] = (char) (0x50a1 ^ 0x50f3);
		label_start[5] = (char) (label_start[9] ^ 0x31);
		label_start[25] = (char) (label_start[9] ^ 0x6f);
		label_start[0] = (char) (label_start[5] ^ 0x20);
		label_start[20] = (char) (label_start[25] ^ 0x50);
		label_start[14] = (char) (label_start[5] ^ 0xd);
		label_start[23] = (char) (label_start[25] ^ 0x53);
		label_start[8] = (char) (label_start[23] ^ 0x1c);
		label_start[4] = (char) (label_start[25] ^ 0x58);
		label_start[26] = (char) (label_start[20] ^ 0x4a);
		label_start[7] = (char) (label_start[8] ^ 0x1d);
		label_start[22] = (char) (label_start[8] ^ 0x13);
		label_start[12] = (char) (label_start[7] ^ 0x1f);
		label_start[13] = (char) (label_start[12] ^ 0x1f);
		label_start[15] = (char) (label_start[14] ^ 0x1d);
		label_start[19] = (char) (label_start[7] ^ 0);
		label_start[1] = (char) (label_start[20] ^ 2);
		label_start[24] = (char) (label_start[22] ^ 5);
		label_start[6] = (char) (label_start[23] ^ 0x1a);
		label_start[11] = (char) (label_start[19] ^ 0x1c);
		label_start[17] = (char) (label_start[23] ^ 0x15);
		label_start[18] = (char) (label_start[8] ^ 0x11);
		label_start[10] = (char) (label_start[19] ^ 0xa);
		label_start[21] = (char) (label_start[9] ^ 0x3f);
		label_start[3] = (char) (label_start[21] ^ 1);
		label_start[16] = (char) (label_start[12] ^ 0x15);
		label_start[2] = (char) (label_start[13] ^ 3);
		// The name comes right after the first label and is followed by a closing quote.
		StringBuilder builder = new StringBuilder(new String(label_start).intern()).append(this.name).append('\'');
		char[] label_second_part = new char[15];
		label_second_part[1] = (char) (0xffffd3bb ^ 0xffffd39b);
		label_second_part[9] = (char) (label_second_part[1] ^ 117);
		label_second_part[2] = (char) (label_second_part[1] ^ 67);
		label_second_part[13] = (char) (label_second_part[1] ^ 76);
		label_second_part[12] = (char) (label_second_part[2] ^ 0xA);
		label_second_part[0] = (char) (label_second_part[9] ^ 0x79);
		label_second_part[10] = (char) (label_second_part[2] ^ 0xD);
		label_second_part[5] = (char) (label_second_part[13] ^ 1);
		label_second_part[7] = (char) (label_second_part[10] ^ 0);
		label_second_part[8] = (char) (label_second_part[9] ^ 0x31);
		label_second_part[4] = (char) (label_second_part[2] ^ 14);
		label_second_part[14] = (char) (label_second_part[12] ^ 0x54);
		label_second_part[11] = (char) (label_second_part[9] ^ 0x21);
		label_second_part[3] = (char) (label_second_part[2] ^ 12);
		label_second_part[6] = (char) (label_second_part[7] ^ 0xF);
		// The timestamp is appended with no quote after it.
		builder.append(new String(label_second_part).intern()).append(this.timestamp);
		char[] label_third_part = new char[20];
		label_third_part[16] = (char) (0x5d51 ^ 0x5d34);
		label_third_part[19] = (char) (label_third_part[16] ^ 66);
		label_third_part[17] = (char) (label_third_part[16] ^ 11);
		label_third_part[10] = (char) (label_third_part[16] ^ 0);
		label_third_part[1] = (char) (label_third_part[10] ^ 69);
		label_third_part[6] = (char) (label_third_part[19] ^ 75);
		label_third_part[11] = (char) (label_third_part[19] ^ 73);
		label_third_part[3] = (char) (label_third_part[11] ^ 1);
		label_third_part[8] = (char) (label_third_part[16] ^ 36);
		label_third_part[13] = (char) (label_third_part[3] ^ 59);
		label_third_part[14] = (char) (label_third_part[17] ^ 1);
		label_third_part[7] = (char) (label_third_part[14] ^ 10);
		label_third_part[9] = (char) (label_third_part[7] ^ 2);
		label_third_part[4] = (char) (label_third_part[10] ^ 7);
		label_third_part[15] = (char) (label_third_part[11] ^ 5);
		label_third_part[12] = (char) (label_third_part[3] ^ 27);
		label_third_part[0] = (char) (label_third_part[6] ^ 64);
		label_third_part[5] = (char) (label_third_part[1] ^ 73);
		label_third_part[18] = (char) (label_third_part[5] ^ 84);
		label_third_part[2] = (char) (label_third_part[12] ^ 25);
		// The detail is closed by a quote, the same way as the name.
		builder.append(new String(label_third_part).intern()).append(this.detail).append('\'');
		char[] label_last_part = new char[14];
		label_last_part[0] = (char) (23240 ^ 23268);
		label_last_part[5] = (char) (label_last_part[0] ^ 66);
		label_last_part[10] = (char) (label_last_part[5] ^ 8);
		label_last_part[6] = (char) (label_last_part[0] ^ 88);
		label_last_part[8] = (char) (label_last_part[6] ^ 27);
		label_last_part[13] = (char) (label_last_part[6] ^ 73);
		label_last_part[4] = (char) (label_last_part[8] ^ 10);
		label_last_part[9] = (char) (label_last_part[8] ^ 1);
		label_last_part[3] = (char) (label_last_part[9] ^ 9);
		label_last_part[11] = (char) (label_last_part[3] ^ 14);
		label_last_part[7] = (char) (label_last_part[0] ^ 111);
		label_last_part[12] = (char) (label_last_part[6] ^ 19);
		label_last_part[1] = (char) (label_last_part[8] ^ 79);
		label_last_part[2] = (char) (label_last_part[1] ^ 65);
		// The source is appended through its own toString, followed by a quote and the closing
		// brace.
		builder.append(new String(label_last_part).intern()).append(this.source).append('\'').append('}');
		return builder.toString();
	}
}
