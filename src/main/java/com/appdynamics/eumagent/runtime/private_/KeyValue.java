/*
 * Holds a key and its value only when both are non-null and the key exactly matches one of three
 * names assembled at runtime. In every other case both fields are left null, so a null key tells
 * the caller the pair was rejected.
 */
package com.appdynamics.eumagent.runtime.private_;

public final class KeyValue {
	public String key;
	public String value;

	// only one of three accepted keys is kept; anything else leaves both fields null
	public KeyValue(String key, String value) {
		// A null in either argument rejects the pair before any name is built.
		if(key == null || value == null) {
			this.key = null;
			this.value = null;
			return;
		}

		char[] label_first = new char[12];
		label_first[7] = (char) (0x2f6a ^ 0x2f0b);
		label_first[4] = (char) (label_first[7] ^ 21);
		label_first[1] = (char) (label_first[4] ^ 17);
		label_first[10] = (char) (label_first[1] ^ 19);
		label_first[0] = (char) (label_first[10] ^ 36);
		label_first[5] = (char) (label_first[0] ^ 114);
		label_first[8] = (char) (label_first[7] ^ 21);
		label_first[2] = (char) (label_first[8] ^ 21);
		label_first[6] = (char) (label_first[4] ^ 58);
		label_first[3] = (char) (label_first[8] ^ 23);
		label_first[11] = (char) (label_first[5] ^ 69);
		label_first[9] = (char) (label_first[5] ^ 73);
		// Uses equals, so the match is exact and case-sensitive; the three accepted keys are all
		// handled the same way.
		if(key.equals(new String(label_first).intern())) {
			this.key = key;
			this.value = value;
			return;
		}
		char[] label_second = new char[7];
		label_second[5] = (char) (0x32b ^ 0x35d);
		label_second[0] = (char) (label_second[5] ^ 53);
		label_second[6] = (char) (label_second[0] ^ 34);
		label_second[1] = (char) (label_second[0] ^ 44);
		label_second[2] = (char) (label_second[6] ^ 19);
		label_second[3] = (char) (label_second[6] ^ 5);
		label_second[4] = (char) (label_second[5] ^ 25);
		if(key.equals(new String(label_second).intern())) {
			this.key = key;
			this.value = value;
			return;
		}
		char[] label_third = new char[7];
		label_third[2] = (char) (0x1f19 ^ 0x1f74);
		label_third[3] = (char) (label_third[2] ^ 12);
		label_third[0] = (char) (label_third[3] ^ 57);
		label_third[6] = (char) (label_third[0] ^ 54);
		label_third[1] = (char) (label_third[3] ^ 0);
		label_third[5] = (char) (label_third[6] ^ 7);
		label_third[4] = (char) (label_third[6] ^ 28);
		if(key.equals(new String(label_third).intern())) {
			this.key = key;
			this.value = value;
			return;
		}

		// Reached only when none of the three names matched.
		this.key = null;
		this.value = null;
		return;
	}
}
