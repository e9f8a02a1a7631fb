package app.core;

import java.math.BigInteger;

public class ByteUtils {
    /**
     * Fits v's big-endian two's-complement bytes to objectLength. Example: 255 encodes as 00 FF,
     * so length 1 gives FF and length 4 gives 00 00 00 FF.
     */
    public byte[] toFixedLength(BigInteger v, int objectLength) {
        byte[] bStandardLength = v.toByteArray();

        byte[] targetArr;
        // check if a transformation of the byte encoding is necessary
        if (objectLength < bStandardLength.length) {
            targetArr = new byte[objectLength];
            // just copy the most right bytes, everything that's left is 0 anyway
            System.arraycopy(bStandardLength, bStandardLength.length - targetArr.length, targetArr, 0, targetArr.length);
            return targetArr;
        } else if (objectLength > bStandardLength.length) {
            targetArr = new byte[objectLength];
            // just copy the most right bytes (and 1 time the sign),
            // everything that's left is ignored or 0 anyway --> result will be
            // the same
            System.arraycopy(bStandardLength, 0, targetArr, objectLength - bStandardLength.length, bStandardLength.length);
            return targetArr;
        }
        // Equal lengths: the toByteArray result is returned as is.
        return bStandardLength;
    }

    /**
     * Rounds bits up to whole bytes: 255 or 256 bits give 32, 257 gives 33.
     */
    public int byteLength(FieldElement fe) {
        // get length in byte
        return (fe.getBitLength() + 7) / 8;
    }

    public int byteLength(AbstractCurve curve) {
        return (curve.getFieldSize() + 7) / 8;
    }
}
