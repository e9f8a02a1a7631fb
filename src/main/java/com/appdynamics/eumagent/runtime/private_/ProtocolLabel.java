/*
 * Returns a 23-character string from toString. The characters are computed at runtime from an XOR
 * chain that starts at slot 8, and the result is interned so that every call returns the same
 * instance.
 */
package com.appdynamics.eumagent.runtime.private_;

public class ProtocolLabel {

	@Override
	public String toString() {
		final char[] name = new char[23];
		// Every other slot depends on this seed, either directly or through earlier slots, so
		// assignments can only move after the slot they read.
		name[8] = (char) (0xb6b ^ 0xb0e);
		name[6] = (char) (name[8] ^ 0x17);
		name[9] = (char) (name[8] ^ 0xb);
		name[5] = (char) (name[9] ^ 0xd);
		name[19] = (char) (name[9] ^ 2);
		name[21] = (char) (name[8] ^ 0x1e);
		name[22] = (char) (name[19] ^ 0x11);
		name[13] = (char) (name[5] ^ 0x17);
		name[3] = (char) (name[22] ^ 0x18);
		name[2] = (char) (name[22] ^ 0x16);
		name[12] = (char) (name[21] ^ 0x14);
		name[16] = (char) (name[13] ^ 0x1d);
		name[14] = (char) (name[9] ^ 0x2f);
		name[20] = (char) (name[3] ^ 9);
		name[4] = (char) (name[20] ^ 0x3f);
		name[1] = (char) (name[5] ^ 2);
		name[10] = (char) (name[20] ^ 0x1f);
		name[11] = (char) (name[3] ^ 0xd);
		name[18] = (char) (name[5] ^ 2);
		name[7] = (char) (name[8] ^ 0);
		name[17] = (char) (name[5] ^ 0x20);
		name[0] = (char) (name[6] ^ 0x26);
		name[15] = (char) (name[10] ^ 3);
		return new String(name).intern();
	}
}
