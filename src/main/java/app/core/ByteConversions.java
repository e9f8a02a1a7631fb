/*
 * Converts between primitive values and byte arrays in big-endian (BE) and little-endian (LE) byte
 * order, either into a caller-supplied buffer at an offset or into a new array. Array and range
 * methods loop over elements and delegate to the single-value methods, moving the offset by 4
 * bytes per int or 8 per long. Long methods are built from two int operations, and the order in
 * which the two halves are written or read sets the byte order. Nothing checks bounds up front, so
 * a buffer shorter than the bytes touched throws ArrayIndexOutOfBoundsException, possibly after
 * some elements have been written.
 */
package app.core;

public abstract class ByteConversions {
    /**
     * Reads exactly dst.length ints, so b needs at least off + 4 * dst.length bytes; an empty dst
     * reads nothing.
     */
    public static void fillIntArrayBE(byte[] b, int off, int[] dst) {
        for (int i = 0; i < dst.length; i++) {
            dst[i] = readIntBE(b, off);
            off += 4;
        }
    }

    public static void writeLongArrayLE(long[] src, byte[] dst, int off) {
        for (int i = 0; i < src.length; i++) {
            writeLongLE(src[i], dst, off);
            off += 8;
        }
    }

    public static void writeLongLE(long n, byte[] bs, int off) {
        // Little-endian puts the low 32 bits first at off and the high 32 bits at off + 4; the
        // 0xffffffffL mask and the unsigned shift keep only the intended half before the int cast.
        writeIntLE((int) (n & 0xffffffffL), bs, off);
        writeIntLE((int) (n >>> 32), bs, off + 4);
    }

    public static void fillIntArrayLE(byte[] b, int off, int[] dst) {
        for (int i = 0; i < dst.length; i++) {
            dst[i] = readIntLE(b, off);
            off += 4;
        }
    }

    public static byte[] shortToBytesLE(short value) {
        byte[] buf = new byte[2];
        writeShortLE(value, buf, 0);
        return buf;
    }

    public static void writeShortLE(short s, byte[] bs, int off) {
        // The casts keep only the low 8 bits, so sign extension from shifting a negative short
        // does not matter; for example, (short) 0x8001 is written as 01 then 80.
        bs[off] = (byte) (s);
        bs[off + 1] = (byte) (s >>> 8);
    }

    public static void writeLongBE(long n, byte[] bs, int off) {
        // Big-endian writes the high half first, so 0x0102030405060708L becomes bytes 01 02 03 04
        // 05 06 07 08 starting at off.
        writeIntBE((int) (n >>> 32), bs, off);
        writeIntBE((int) (n & 0xffffffffL), bs, off + 4);
    }

    public static int[] readIntArrayLE(byte[] bs, int off, int len) {
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            result[i] = readIntLE(bs, off);
            off += 4;
        }
        return result;
    }

    public static short readShortBE(byte[] bs, int off) {
        // Each byte is masked with 0xff because Java bytes are signed and would otherwise
        // sign-extend into the upper bits before the OR; the final cast back to short restores the
        // sign.
        return (short) (((bs[off] & 0xff) << 8) | (bs[off + 1] & 0xff));
    }

    public static byte[] intArrayToBytesBE(int[] src) {
        // The size is computed in int arithmetic, so arrays longer than Integer.MAX_VALUE / 4
        // elements overflow it and end in an exception instead of a correct result.
        byte[] dst = new byte[src.length * 4];
        writeIntArrayBE(src, dst, 0);
        return dst;
    }

    /**
     * Fills only dst[dstOff] through dst[dstOff + dstLen - 1] and leaves the rest of dst
     * unchanged; b needs off + 4 * dstLen readable bytes.
     */
    public static void fillIntRangeLE(byte[] b, int off, int[] dst, int dstOff, int dstLen) {
        for (int i = 0; i < dstLen; i++) {
            dst[dstOff + i] = readIntLE(b, off);
            off += 4;
        }
    }

    public static void writeLongArrayBE(long[] src, byte[] dst, int off) {
        for (int i = 0; i < src.length; i++) {
            writeLongBE(src[i], dst, off);
            off += 8;
        }
    }

    public static void writeIntLE(int n, byte[] bs, int off) {
        bs[off] = (byte) (n);
        bs[off + 1] = (byte) (n >>> 8);
        bs[off + 2] = (byte) (n >>> 16);
        bs[off + 3] = (byte) (n >>> 24);
    }

    public static byte[] longToBytesLE(long value) {
        byte[] buf = new byte[8];
        writeLongLE(value, buf, 0);
        return buf;
    }

    public static void writeIntBE(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) (n);
    }

    public static byte[] longArrayToBytesBE(long[] src) {
        byte[] dst = new byte[src.length * 8];
        writeLongArrayBE(src, dst, 0);
        return dst;
    }

    public static int readIntBE(byte[] bs, int off) {
        // The first byte is left unmasked because shifting it left by 24 pushes out every
        // sign-extended bit; for example, bytes FF 00 00 01 give 0xFF000001, which is -16777215.
        return (bs[off] << 24) | ((bs[off + 1] & 0xff) << 16) | ((bs[off + 2] & 0xff) << 8) | (bs[off + 3] & 0xff);
    }

    public static short readShortLE(byte[] bs, int off) {
        return (short) ((bs[off] & 0xff) | ((bs[off + 1] & 0xff) << 8));
    }

    public static void fillLongArrayLE(byte[] b, int off, long[] dst) {
        for (int i = 0; i < dst.length; i++) {
            dst[i] = readLongLE(b, off);
            off += 8;
        }
    }

    public static void fillLongRangeLE(byte[] b, int off, long[] dst, int dstOff, int dstLen) {
        for (int i = 0; i < dstLen; i++) {
            dst[dstOff + i] = readLongLE(b, off);
            off += 8;
        }
    }

    public static void writeIntArrayBE(int[] src, byte[] dst, int off) {
        for (int i = 0; i < src.length; i++) {
            writeIntBE(src[i], dst, off);
            off += 4;
        }
    }

    public static void writeLongRangeLE(long[] src, int srcOff, int srcLen, byte[] dst, int off) {
        for (int i = 0; i < srcLen; i++) {
            writeLongLE(src[srcOff + i], dst, off);
            off += 8;
        }
    }

    public static void writeIntArrayLE(int[] src, byte[] dst, int off) {
        for (int i = 0; i < src.length; i++) {
            writeIntLE(src[i], dst, off);
            off += 4;
        }
    }

    public static byte[] intToBytesBE(int value) {
        byte[] buf = new byte[4];
        writeIntBE(value, buf, 0);
        return buf;
    }

    public static int readIntLE(byte[] bs, int off) {
        // The last byte is left unmasked for the same reason as in readIntBE, since its sign bits
        // are shifted out by << 24.
        return (bs[off] & 0xff) | ((bs[off + 1] & 0xff) << 8) | ((bs[off + 2] & 0xff) << 16) | (bs[off + 3] << 24);
    }

    public static long readLongBE(byte[] bs, int off) {
        // Both halves are masked to 0xffffffffL before combining; without that, a negative low int
        // such as -1 would sign-extend and set all 64 bits.
        return (readIntBE(bs, off) & 0xffffffffL) << 32 | readIntBE(bs, off + 4) & 0xffffffffL;
    }

    public static byte[] intToBytesLE(int value) {
        byte[] buf = new byte[4];
        writeIntLE(value, buf, 0);
        return buf;
    }

    public static void fillLongArrayBE(byte[] b, int off, long[] dst) {
        for (int i = 0; i < dst.length; i++) {
            dst[i] = readLongBE(b, off);
            off += 8;
        }
    }

    public static byte[] longToBytesBE(long value) {
        byte[] buf = new byte[8];
        writeLongBE(value, buf, 0);
        return buf;
    }

    public static long readLongLE(byte[] bs, int off) {
        // Same masking as readLongBE, but the int read at off becomes the low half and the int at
        // off + 4 becomes the high half.
        return (readIntLE(bs, off) & 0xffffffffL) | ((readIntLE(bs, off + 4) & 0xffffffffL) << 32);
    }

    public static byte[] intArrayToBytesLE(int[] src) {
        byte[] dst = new byte[src.length * 4];
        writeIntArrayLE(src, dst, 0);
        return dst;
    }

    public static byte[] longArrayToBytesLE(long[] src) {
        byte[] dst = new byte[src.length * 8];
        writeLongArrayLE(src, dst, 0);
        return dst;
    }
}
