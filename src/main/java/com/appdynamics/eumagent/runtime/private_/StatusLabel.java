/*
 * Returns a 21-character string from toString. The characters are built at runtime by XOR from a
 * seed in slot 12, and the result is interned, so repeated calls give the same instance.
 */
package com.appdynamics.eumagent.runtime.private_;

public class StatusLabel {

	@Override
	public String toString() {
		final char[] name = new char[21];
		// Each later slot reads one that was already assigned, so this seed must stay first.
		name[12] = (char) (0x5723 ^ 0x5750);
		name[2] = (char) (name[12] ^ 0x12);
		name[5] = (char) (name[12] ^ 0x3d);
		name[11] = (char) (name[12] ^ 0);
		name[6] = (char) (name[11] ^ 0x16);
		name[15] = (char) (name[12] ^ 0x1d);
		name[16] = (char) (name[2] ^ 0x24);
		name[14] = (char) (name[11] ^ 0x1c);
		name[18] = (char) (name[11] ^ 0x16);
		name[19] = (char) (name[11] ^ 0x1d);
		name[13] = (char) (name[14] ^ 6);
		name[8] = (char) (name[19] ^ 0x1a);
		name[4] = (char) (name[6] ^ 0x11);
		name[1] = (char) (name[18] ^ 0x11);
		name[10] = (char) (name[13] ^ 0xc);
		name[9] = (char) (name[19] ^ 0x3d);
		name[3] = (char) (name[5] ^ 0x3c);
		name[20] = (char) (name[19] ^ 0x1a);
		name[7] = (char) (name[3] ^ 0xa);
		name[17] = (char) (name[13] ^ 0x1f);
		name[0] = (char) (name[8] ^ 0x27);
		return new String(name).intern();
	}

}
