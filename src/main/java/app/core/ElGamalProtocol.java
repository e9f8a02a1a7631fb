/*
 * Static modular-arithmetic helpers over a prime p, with subgroup order q and generator g. sign
 * and verifySignature share computeChallenge. computeChallenge calls flush on the ByteSink2, then
 * writes g, the commitment, y and the tag, each behind a 4-byte big-endian length. It reads back
 * buf.size() bytes as a signed BigInteger. computeKeyedHash keys an HMac over the same sink with
 * y's encoding and absorbs labels and four values. Temporary byte encodings are zero-filled after
 * use.
 */
package app.core;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.Strings;

import org.bouncycastle.util.Arrays;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoException;

/**
 * Protocol primitives: Schnorr-style zero-knowledge proofs, keyed confirmation
 * hashes and checks on group elements.
 */
public class ElGamalProtocol
{
	static final BigInteger ZERO = BigInteger.valueOf(0);
	static final BigInteger ONE = BigInteger.valueOf(1);

	public static void verifySignature(BigInteger p, BigInteger q, BigInteger g, BigInteger y, BigInteger[] signature, String tag, ByteSink2 buf) throws CryptoException
	{
		BigInteger a = signature[0];
		BigInteger b = signature[1];
		BigInteger t = computeChallenge(g, a, y, tag, buf);
		// y must lie strictly between 0 and p and satisfy y^q mod p = 1, meaning it is in the
		// order-q subgroup. Only then is g^b·y^t mod p compared with a.
		if (y.compareTo(ZERO) == 1 && y.compareTo(p) == -1 && y.modPow(q, p).compareTo(ONE) == 0)
		{
			if (g.modPow(b, p).multiply(y.modPow(t, p)).mod(p).compareTo(a) == 0)
			{
				return;
			}
		}
		throw new CryptoException(StringTable.lookup(18947));
	}

	public static BigInteger powModSecondBase(BigInteger p, BigInteger q, BigInteger g, BigInteger x)
	{
		// The result is g^x mod p. q does not enter the computation.
		return g.modPow(x, p);
	}

	public static void checkNotOneGenerator(BigInteger g) throws CryptoException
	{
		if (g.equals(ONE)) throw new CryptoException(StringTable.lookup(18938));
	}

	private static void absorbLengthPrefixedBigInteger(ByteSink2 buf, BigInteger value)
	{
		// The value is encoded as its unsigned magnitude, with no sign byte. Its length prefix
		// therefore counts magnitude bytes only.
		byte[] encoded = BigIntegers.asUnsignedByteArray(value);
		buf.writeBytes(toBigEndianBytes(encoded.length), 0, 4);
		buf.writeBytes(encoded, 0, encoded.length);
		Arrays.fill(encoded, (byte)0);
	}

	public static BigInteger multiplyMod(BigInteger p, BigInteger a, BigInteger b)
	{
		return a.multiply(b).mod(p);
	}

	private static BigInteger computeChallenge(BigInteger g, BigInteger a, BigInteger y, String tag, ByteSink2 buf)
	{
		buf.flush();
		absorbLengthPrefixedBigInteger(buf, g);
		absorbLengthPrefixedBigInteger(buf, a);
		absorbLengthPrefixedBigInteger(buf, y);
		absorbLengthPrefixedString(buf, tag);
		byte[] out = new byte[buf.size()];
		buf.transferBytes(out, 0);
		// The challenge is read as a signed value, so it may be negative. sign still gets a
		// residue in [0, q) because BigInteger.mod never returns a negative result.
		return new BigInteger(out);
	}

	public static void requireNonNull(Object value, String context)
	{
		if (value == null)
		{
			// The message is the context string followed by a looked-up suffix.
			throw new NullPointerException(context + StringTable.lookup(18941));
		}
	}

	public static BigInteger powMod(BigInteger p, BigInteger a, BigInteger b)
	{
		return a.modPow(b, p);
	}

	private static byte[] encodeBigInteger(BigInteger value, ByteSink2 buf)
	{
		buf.flush();
		// The output is y's unsigned bytes followed by the UTF-8 of a looked-up string, with no
		// length prefixes. computeKeyedHash uses it as the HMac key.
		absorbBigInteger(buf, value);
		absorbString(buf, StringTable.lookup(18936));
		byte[] out = new byte[buf.size()];
		buf.transferBytes(out, 0);
		return out;
	}

	public static BigInteger[] sign(BigInteger p, BigInteger q, BigInteger g, BigInteger y, BigInteger x, String tag, ByteSink2 buf, SecureRandom rnd)
	{
		BigInteger[] signature = new BigInteger[2];
		// r is the ephemeral exponent, uniform over [0, q-1] inclusive.
		BigInteger r = BigIntegers.createRandomInRange(ZERO, q.subtract(ONE), rnd);
		BigInteger s = g.modPow(r, p);
		BigInteger t = computeChallenge(g, s, y, tag, buf);
		signature[0] = s;
		// b = r − x·t mod q, so g^b·y^t = g^r = s when y = g^x. Example with p=23, q=11, g=4, x=3,
		// y=18, r=5, s=12 and t=7: b = −16 mod 11 = 6. Then 4^6·18^7 mod 23 = 2·6 = 12 = s.
		signature[1] = r.subtract(x.multiply(t)).mod(q);
		return signature;
	}

	public static void checkEquals(String expected, String actual) throws CryptoException
	{
		if (!expected.equals(actual))
		{
			throw new CryptoException(StringTable.lookup(18944) + actual + StringTable.lookup(18945) + expected + StringTable.lookup(18946));
		}
	}

	public static void checkNotEquals(String expected, String actual) throws CryptoException
	{
		if (expected.equals(actual))
		{
			throw new CryptoException(StringTable.lookup(18942) + expected + StringTable.lookup(18943));
		}
	}

	public static BigInteger combinedPow(BigInteger p, BigInteger q, BigInteger g1, BigInteger g2, BigInteger a1, BigInteger b1)
	{
		// This computes (g1^(−g2·a1 mod q) · b1)^g2 mod p. The exponent is reduced mod q before
		// the first modPow.
		return g1.modPow(g2.multiply(a1).negate().mod(q), p).multiply(b1).modPow(g2, p);
	}

	private static void absorbString(ByteSink2 buf, String s)
	{
		byte[] encoded = Strings.toUTF8ByteArray(s);
		buf.writeBytes(encoded, 0, encoded.length);
		Arrays.fill(encoded, (byte)0);
	}

	public static BigInteger multiplyThreeMod(BigInteger p, BigInteger a, BigInteger b, BigInteger c)
	{
		return a.multiply(b).multiply(c).mod(p);
	}

	public static void checkNotOneElement(BigInteger element) throws CryptoException
	{
		// Throws when the element equals one.
		if (element.equals(ONE)) throw new CryptoException(StringTable.lookup(18939));
	}

	public static BigInteger computeKeyedHash(String tag, String purpose, BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger y, ByteSink2 buf)
	{
		// pubKeyBytes is both derived through buf and zero-filled after the MAC finishes. The MAC
		// is built on the same sink after that derivation.
		byte[] pubKeyBytes = encodeBigInteger(y, buf);
		HMac mac = new HMac(buf);
		byte[] out = new byte[mac.getMacSize()];
		mac.init(new KeyParameter(pubKeyBytes));
		// The absorbed fields are concatenated in this order without length prefixes: a looked-up
		// label, tag, purpose, then a, b, c and d as unsigned bytes.
		absorbStringTo(mac, StringTable.lookup(18937));
		absorbStringTo(mac, tag);
		absorbStringTo(mac, purpose);
		absorbBigIntegerTo(mac, a);
		absorbBigIntegerTo(mac, b);
		absorbBigIntegerTo(mac, c);
		absorbBigIntegerTo(mac, d);
		mac.doFinal(out, 0);
		Arrays.fill(pubKeyBytes, (byte)0);
		return new BigInteger(out);
	}

	public static BigInteger decodeFromChars(char[] chars)
	{
		// The UTF-8 bytes are read as a signed big-endian number, so "A" (byte 0x41) gives 65.
		return new BigInteger(Strings.toUTF8ByteArray(chars));
	}

	public static void verifyKeyedHash(String tag, String purpose, BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger y, ByteSink2 buf, BigInteger expected) throws CryptoException
	{
		// Swap tag with purpose and c,d with a,b
		if (!computeKeyedHash(purpose, tag, c, d, a, b, y, buf).equals(expected))
		{
			throw new CryptoException(StringTable.lookup(18940));
		}
	}

	private static void absorbBigInteger(ByteSink2 buf, BigInteger value)
	{
		byte[] encoded = BigIntegers.asUnsignedByteArray(value);
		buf.writeBytes(encoded, 0, encoded.length);
		Arrays.fill(encoded, (byte)0);
	}

	private static void absorbStringTo(Mac target, String s)
	{
		byte[] encoded = Strings.toUTF8ByteArray(s);
		target.update(encoded, 0, encoded.length);
		Arrays.fill(encoded, (byte)0);
	}

	public static BigInteger randomFromZero(BigInteger q, SecureRandom rnd)
	{
		// Choose integer between 0 and q - 1
		return BigIntegers.createRandomInRange(ZERO, q.subtract(ONE), rnd);
	}

	public static BigInteger randomFromOne(BigInteger q, SecureRandom rnd)
	{
		// Choose integer between 1 and q - 1
		return BigIntegers.createRandomInRange(ONE, q.subtract(ONE), rnd);
	}

	private static void absorbBigIntegerTo(Mac target, BigInteger value)
	{
		byte[] encoded = BigIntegers.asUnsignedByteArray(value);
		target.update(encoded, 0, encoded.length);
		Arrays.fill(encoded, (byte)0);
	}

	private static byte[] toBigEndianBytes(int value)
	{
		// Example: 300 becomes bytes 00 00 01 2C.
		return new byte[] { (byte)(value >>> 24), (byte)(value >>> 16), (byte)(value >>> 8), (byte)value };
	}

	private static void absorbLengthPrefixedString(ByteSink2 buf, String s)
	{
		byte[] encoded = Strings.toUTF8ByteArray(s);
		buf.writeBytes(toBigEndianBytes(encoded.length), 0, 4);
		buf.writeBytes(encoded, 0, encoded.length);
		Arrays.fill(encoded, (byte)0);
	}
}
