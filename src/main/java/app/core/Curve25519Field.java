/*
 * Does arithmetic modulo p = 2^255 − 19 on 256-bit values stored as eight little-endian 32-bit
 * limbs, using Bouncy Castle's Nat and Nat256 helpers. Several 8-limb operations end with one
 * conditional subtraction of p. square(int[], int[]) folds 16-limb products down using 2^255 ≡ 19.
 * Other helpers keep 16-limb sums and differences below p squared. Results go into arrays the
 * caller supplies, and no state is kept between calls.
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public class Curve25519Field
{
    private static final int beafs = 0;
    private static final int  slwbk = 0;
    private static final long   zaobx = 0L;

    static
    {
        StringTable.initialize(Curve25519Field.class, 265);
    }

    // 2^255 - 19 as eight little-endian 32-bit limbs
    static final int[]  modulusLimbs = new int[] { -19,  -1, -1, -1, -1, -1, -1, 2147483647};

    // Square of the modulus as sixteen little-endian 32-bit limbs
    private static final int[]        doubleModulusLimbs = new int[] { 361, 0, 0, 0, 0, 0, 0, 0, -19, -1, -1, -1, -1, -1, -1, 1073741823 };

    /**
     * Writes x − y into z. After a borrow, z holds x − y + 2^256, and reduceSubNineteen adds p;
     * the carry out of 256 bits cancels the wrap.
     */
    public static void add(int[] x, int[] y, int[] z)
    {
        if (Nat256.sub(x, y, z) != 0) {
            reduceSubNineteen(z);
        }
    }

    /**
     * Subtracts p squared from a 16-limb value: it takes 361 from limb 0, adds 19 at limb 8 and
     * takes 2^30 from limb 15, rippling borrows and carries between them. It returns the final
     * borrow.
     */
    private static int subtractModulus(int[] z)
    {
        long l1 = (z[0] & 0xFFFFFFFFL) - (doubleModulusLimbs[0] & 0xFFFFFFFFL);
        z[0] = (int)l1;
        long l2 = l1 >> 32;
        if (l2 != 0L) {
            l2 = Nat.decAt(8, z, 1);
        }
        l1 = (l2 + (z[8] & 0xFFFFFFFFL)) + 19L;
        z[8] = (int)l1;
        l2 = l1 >> 32;
        if (l2 != 0L) {
            l2 = Nat.incAt(15, z, 9);
        }
        l1 = (l2 + (z[15] & 0xFFFFFFFFL)) - (doubleModulusLimbs[15] + 1 & 0xFFFFFFFFL);
        z[15] = (int)l1;
        l2 = l1 >> 32;
        return (int)l2;
    }

    /**
     * Adds x and y, then subtracts p once if the sum reaches p.
     */
    public static void subtract(int[] x, int[] y, int[] z)
    {
        Nat256.add(x, y, z);
        if (Nat256.gte(z, modulusLimbs)) {
            reduceAddNineteen(z);
        }
    }

    public static void subtractReduced(int[] x, int[] y, int[] zz)
    {
        Nat256.mulAddTo(x, y, zz);
        if (Nat.gte(16, zz, doubleModulusLimbs)) {
            subtractModulus(zz);
        }
    }

    public static void addAndReduce(int[] xx, int[] yy, int[] zz)
    {
        if (Nat.sub(16, xx, yy, zz) != 0) {
            addModulus(zz);
        }
    }

    /**
     * Reduces x·2^256 + z. Bit 255 of z, together with x shifted up one bit, counts multiples of
     * 2^255, and each is worth 19 mod p. That count times 19 is added to the low limbs and bit 255
     * is cleared. For example, with x = 0 and bit 255 set, it adds 19 and removes 2^255, which
     * subtracts p.
     */
    public static void multiplySmall(int x, int[] z)
    {
        int i = z[7];
        z[7] = (i & 0x7FFFFFFF) + Nat.addWordTo(7, (x << 1 | i >>> 31) * 19, z);

        if (Nat256.gte(z, modulusLimbs)) {
            reduceAddNineteen(z);
        }
    }

    /**
     * Subtracts p by adding 19 to limb 0 and taking 2^31 from limb 7. It returns the borrow.
     */
    private static int reduceAddNineteen(int[] z)
    {
        long l1 = (z[0] & 0xFFFFFFFFL) + 19L;
        z[0] = (int)l1;
        long l2 = l1 >> 32;
        if (l2 != 0L) {
            l2 = Nat.incAt(7, z, 1);
        }
        l1 = (l2 + (z[7] & 0xFFFFFFFFL)) - 2147483648L;
        z[7] = (int)l1;
        l2 = l1 >> 32;
        return (int)l2;
    }

    /**
     * Reduces a 16-limb value modulo p. The bits from 255 upward are shifted into z, multiplied by
     * 19 and added to the low 256 bits, and then the new bit 255 and the carry are folded the same
     * way. For xx = 2^256, the shift gives 2 and 19 × 2 = 38, which is 2^256 mod p.
     */
    public static void square(int[] xx, int[] z)
    {
        int i = xx[7];
        Nat.shiftUpBit(8, xx, 8, i, z, 0);
        int c = Nat256.mulByWordAddTo(19, xx, z) << 1;
        int top = z[7];
        z[7] = (top & 0x7FFFFFFF) + Nat.addWordTo(7, (c + ((top >>> 31) - (i >>> 31))) * 19, z);
        if (Nat256.gte(z, modulusLimbs)) {
            reduceAddNineteen(z);
        }
    }

    public static void squareAlt(int[] x, int[] z)
    {
        Nat.inc(8, x, z);
        if (Nat256.gte(z, modulusLimbs)) {
            reduceAddNineteen(z);
        }
    }

    public static void multiplyThenSquare(int[] x, int[] y, int[] z)
    {
        int[] wide = Nat256.createExt();
        Nat256.mul(x, y, wide);
        square(wide, z);
    }

    /**
     * Any 256-bit value is below 3p, so this loop subtracts p at most twice.
     */
    public static int[] fromBigInteger(BigInteger value)
    {
        int[] z = Nat256.fromBigInteger(value);
        while (Nat256.gte(z, modulusLimbs)) {
            Nat256.subFrom(modulusLimbs, z);
        }
        return z;
    }

    public static void normalize(int[] x, int[] z)
    {
        Nat.shiftUpBit(8, x, 0, z);
        if (Nat256.gte(z, modulusLimbs)) {
            reduceAddNineteen(z);
        }
    }

    public static void squareAndCopy(int[] x, int[] z)
    {
        int[] wide = Nat256.createExt();
        Nat256.square(x, wide);
        square(wide, z);
    }

    /**
     * Zero maps to zero rather than p. Any other x below p gives p − x.
     */
    public static void negate(int[] x, int[] z)
    {
        if (Nat256.isZero(x))
        {
            Nat256.zero(z);
        }
        else
        {
            Nat256.sub(modulusLimbs, x, z);
        }
    }

    /**
     * Adds p squared to a 16-limb value, the reverse of subtractModulus, and returns the final
     * carry.
     */
    private static int addModulus(int[] z)
    {
        long l1 = (z[0] & 0xFFFFFFFFL) + (doubleModulusLimbs[0] & 0xFFFFFFFFL);
        z[0] = (int)l1;
        long l2 = l1 >> 32;
        if (l2 != 0L) {
            l2 = Nat.incAt(8, z, 1);
        }
        l1 = (l2 + (z[8] & 0xFFFFFFFFL)) - 19L;
        z[8] = (int)l1;
        l2 = l1 >> 32;
        if (l2 != 0L) {
            l2 = Nat.decAt(15, z, 9);
        }
        l1 = (l2 + (z[15] & 0xFFFFFFFFL)) + (doubleModulusLimbs[15] + 1 & 0xFFFFFFFFL);
        z[15] = (int)l1;
        l2 = l1 >> 32;
        return (int)l2;
    }

    /**
     * The loop tests only after reducing, so a count of zero or less still squares once.
     */
    public static void squareRepeated(int[] x, int count, int[] z)
    {
        int[] wide = Nat256.createExt();
        Nat256.square(x, wide);
        do
        {
            square(wide, z);
            if (--count <= 0) {
                break;
            }
            Nat256.square(z, wide);
        } while (true);
    }

    public static void multiplyReduced(int[] xx, int[] yy, int[] zz)
    {
        Nat.add(16, xx, yy, zz);
        if (Nat.gte(16, zz, doubleModulusLimbs)) {
            subtractModulus(zz);
        }
    }

    /**
     * An even x is shifted right. An odd x first gets p added to make it even. For x = 1 this
     * gives (p + 1)/2 = 2^254 − 9.
     */
    public static void half(int[] x, int[] z)
    {
        if ((x[0] & 0x1) == 0)
        {
            Nat.shiftDownBit(8, x, 0, z);
        }
        else
        {
            Nat256.add(x, modulusLimbs, z);
            Nat.shiftDownBit(8, z, 0);
        }
    }

    /**
     * Adds p by taking 19 from limb 0 and adding 2^31 to limb 7.
     */
    private static int reduceSubNineteen(int[] z)
    {
        long l1 = (z[0] & 0xFFFFFFFFL) - 19L;
        z[0] = (int)l1;
        long l2 = l1 >> 32;
        if (l2 != 0L) {
            l2 = Nat.decAt(7, z, 1);
        }
        l1 = (l2 + (z[7] & 0xFFFFFFFFL)) + 2147483648L;
        z[7] = (int)l1;
        l2 = l1 >> 32;
        return (int)l2;
    }
}
