/*
 * Builds GF2Element values from integers above 1 and a GF2Field from an increasing exponent list,
 * reusing shared instances for 2 and 3.
 */
package app.core;

import java.math.BigInteger;

public abstract class BinaryPolyFactory {

    static final GF2Element ELEMENT_TWO = new GF2BigElement(BigInteger.valueOf(2));
    static final GF2Element ELEMENT_THREE = new GF2BigElement(BigInteger.valueOf(3));

    public static GF2Element fromBigInteger(BigInteger integer) {
        int bitLen = integer.bitLength();
        // Rejects zero, negatives and 1; for example, 1 has bit length 1.
        if (integer.signum() <= 0 || bitLen < 2) {
            throw new IllegalArgumentException(StringTable.getString(0x4a3c));
        }
        // Only 2 and 3 have bit length 2, so intValue is exact here.
        if (bitLen < 3) {
            int intVal = integer.intValue();
            if (intVal == 2) {
                return ELEMENT_TWO;
            }
            if (intVal == 3) {
                return ELEMENT_THREE;
            }
        }
        return new GF2BigElement(integer);
    }

    public static GF2Field fromExponents(int[] exponents) {
        // An empty array fails here with ArrayIndexOutOfBoundsException.
        if (exponents[0] != 0) {
            throw new IllegalArgumentException(StringTable.getString(0x4a3b));
        }
        // Exponents must be strictly increasing.
        for (int i = 1; i < exponents.length; ++i) {
            // Equal neighbours fail too, for example {0, 3, 3}.
            if (exponents[i] > exponents[i - 1]) {
                continue;
            }
            throw new IllegalArgumentException(StringTable.getString(0x4a3a));
        }
        return new SparseGF2Field(ELEMENT_TWO, new ExponentList(exponents));
    }

}
