/*
 * Builds an event carrying a key, a value and a list of groups, where each group is a list of
 * samples with a time offset, a phase and x and y values. The package-private constructor passes
 * one clock snapshot to BaseEvent. writePayload writes the key, then the value, then a nested JSON
 * array. The outer array holds one inner array per group, and each inner array holds one object
 * per sample. Every field name is built at runtime from an XOR chain that starts from a single
 * seed expression, so each array is filled in dependency order.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.IOException;
import java.util.List;

public class GroupedEventBatch extends BaseEvent {
	private String key;
	private String value;
	private List<List<PointerSample>> groups;

	GroupedEventBatch(ClockSnapshot firstTimer, List<List<PointerSample>> groups, String key, String value) {
		// Only one clock snapshot is given here, unlike the two-snapshot form used by other
		// events.
		super(buildName(), firstTimer);
		this.groups = groups;
		this.key = key;
		this.value = value;
	}

	// Event type name, assembled at runtime.
	private static String buildName() {
		final char[] name0 = new char[12];
		// The seed sits in the last slot. Every other slot is derived from it, either directly or
		// through another slot.
		name0[11] = (char) (0x527f ^ 0x520c);
		name0[4] = (char) (name0[11] ^ 0x1b);
		name0[10] = (char) (name0[11] ^ 7);
		name0[7] = (char) (name0[4] ^ 7);
		name0[8] = (char) (name0[7] ^ 6);
		name0[9] = (char) (name0[8] ^ 7);
		name0[3] = (char) (name0[7] ^ 0xc);
		name0[0] = (char) (name0[11] ^ 7);
		name0[5] = (char) (name0[3] ^ 0x4e);
		name0[2] = (char) (name0[5] ^ 0x58);
		name0[1] = (char) (name0[3] ^ 0xc);
		name0[6] = (char) (name0[0] ^ 4);
		return new String(name0).intern();
	}

	@Override
	public final void writePayload(JsonWriter writer) throws IOException {
		final char[] name0 = new char[10];
		name0[4] = (char) (0x4aa1 ^ 0x4ac4);
		name0[5] = (char) (name0[4] ^ 0xb);
		name0[1] = (char) (name0[5] ^ 0xd);
		name0[6] = (char) (name0[1] ^ 0x10);
		name0[2] = (char) (name0[4] ^ 0x17);
		name0[0] = (char) (name0[4] ^ 0x16);
		name0[8] = (char) (name0[1] ^ 0xc);
		name0[7] = (char) (name0[6] ^ 0x1b);
		name0[9] = (char) (name0[4] ^ 0x11);
		name0[3] = (char) (name0[6] ^ 0x16);
		writer.name(new String(name0).intern()).value(key);

		final char[] name1 = new char[13];
		name1[10] = (char) (0xffffd1cd ^ 0xffffd19d);
		name1[2] = (char) (name1[10] ^ 0x22);
		name1[12] = (char) (name1[10] ^ 0x35);
		name1[6] = (char) (name1[12] ^ 0x16);
		name1[5] = (char) (name1[12] ^ 0xb);
		name1[0] = (char) (name1[12] ^ 0x16);
		name1[1] = (char) (name1[12] ^ 6);
		name1[9] = (char) (name1[10] ^ 0x24);
		name1[4] = (char) (name1[12] ^ 0);
		name1[11] = (char) (name1[12] ^ 0x17);
		name1[3] = (char) (name1[10] ^ 0x35);
		name1[8] = (char) (name1[1] ^ 0xc);
		name1[7] = (char) (name1[5] ^ 6);
		writer.name(new String(name1).intern()).value(value);

		final char[] name2 = new char[6];
		name2[0] = (char) (0x7dfb ^ 0x7d8f);
		name2[4] = (char) (name2[0] ^ 0x1f);
		name2[5] = (char) (name2[0] ^ 7);
		name2[2] = (char) (name2[4] ^ 0xa);
		name2[1] = (char) (name2[5] ^ 1);
		name2[3] = (char) (name2[0] ^ 0x17);
		// The name call comes before beginArray, so the whole nested structure is the value of
		// this one field.
		writer.name(new String(name2).intern()).beginArray();
		// Groups and their samples keep their list order. An empty groups list writes [], and an
		// empty group writes an empty inner array. A null groups list throws NullPointerException
		// when the loop starts.
		for (List<PointerSample> samples : groups) {
			writer.beginArray();
			for (PointerSample per : samples) {
				writer.beginObject();

				final char[] name3 = new char[2];
				// The field-name arrays are rebuilt for every sample. intern() still returns a
				// single shared instance for each name.
				name3[1] = (char) (0x2196 ^ 0x21e5);
				name3[0] = (char) (name3[1] ^ 7);
				writer.name(new String(name3).intern()).value(per.timeOffset);

				final char[] name4 = new char[5];
				name4[0] = (char) (0x74de ^ 0x74ae);
				name4[1] = (char) (name4[0] ^ 0x18);
				name4[4] = (char) (name4[0] ^ 0x15);
				name4[3] = (char) (name4[0] ^ 3);
				name4[2] = (char) (name4[0] ^ 0x11);
				writer.name(new String(name4).intern()).value(per.phase);

				final char[] name5 = new char[1];
				name5[0] = (char) (0xffffe804 ^ 0xffffe87c);
				writer.name(new String(name5).intern()).value(per.x);

				final char[] name6 = new char[1];
				name6[0] = (char) (0xffffe65c ^ 0xffffe625);
				writer.name(new String(name6).intern()).value(per.y);
				// Each endObject and endArray must match the begin call above it, or the writer's
				// nesting goes out of step.
				writer.endObject();
			}
			writer.endArray();
		}
		writer.endArray();
	}
}
