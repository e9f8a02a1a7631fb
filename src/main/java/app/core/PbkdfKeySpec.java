/*
 * Holds the inputs for a password-based key derivation: secret bytes, a label, an iteration count
 * and a salt. The secret is cloned on the way in and out. The salt is joined from all the given
 * arrays and cloned on read, so holders of this spec and its callers never share a byte array.
 * Both default constants are null.
 */
package app.core;

import org.bouncycastle.util.Arrays;
import java.security.spec.KeySpec;

public class PbkdfKeySpec
	implements KeySpec
{
	public static final String DEFAULT_LABEL = null;
	public static final String DEFAULT_ALGORITHM = null;
	private final byte[] secret;
	private final String label;
	private final int iterations;
	private final byte[] salt;

	public PbkdfKeySpec(byte[] secret, String label, int iterations, byte[]... salts)
	{
		this.secret = Arrays.clone(secret);
		this.label = label;
		this.iterations = iterations;
		// The salt arrays are concatenated in argument order into one new array.
		this.salt = Arrays.concatenate(salts);
	}

	public int getIterations()
	{
		return iterations;
	}

	public byte[] getSalt()
	{
		return Arrays.clone(salt);
	}

	public byte[] getSecret()
	{
		return Arrays.clone(secret);
	}

	public String getLabel()
	{
		return label;
	}

	static
	{
		// Registers this class with StringTable under 248 when the class loads.
		StringTable.register(PbkdfKeySpec.class, 248);
	}
}
