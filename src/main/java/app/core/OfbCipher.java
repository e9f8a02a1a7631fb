/*
 * Encrypts or decrypts whole blocks through the worker's block transform, masking each block with
 * a running multi-word mask value. init encrypts the IV once to form the starting mask. Each
 * processBlock multiplies the mask by x with reduction, then computes out = transform(in ^ mask) ^
 * mask. The mask lives in a long array shared by init, reset and processBlock, so init must run
 * before any block is processed.
 */
package app.core;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;

public class OfbCipher extends ModeOfOperation {

    private static final long RESERVED_WORD_LOW = 0L;
    private static final long RESERVED_WORD_MID = 0L;
    private static final long RESERVED_WORD_HIGH = 0L;

    private final int blockSize;
    private final long reductionPolynomial;

    private final long[] initialState;
    /**
     * Current mask as little-endian 64-bit words, where word 0 is least significant. A 16-byte
     * block gives 2 words.
     */
    private final long[] state;
    private int blockIndex;

    static {
        StringTable.registerClass(OfbCipher.class, 438);
    }

    public OfbCipher(Worker context) {
        this.worker = context;

        blockSize = worker.getBlockSize();
        reductionPolynomial = reductionPolynomial(blockSize);

        initialState = new long[blockSize >>> 3];
        state = new long[blockSize >>> 3];

        // -1 marks the cipher as not yet initialized, so processBlock throws until init or reset
        // sets the index to 0.
        blockIndex = -1;
    }

    /**
     * Returns the constant XORed into word 0 when multiplyByX shifts a set bit out of the top
     * word. Only block sizes of 16, 32 and 64 bytes are accepted, and any other size throws.
     */
    protected static long reductionPolynomial(int blockSize) {
        switch (blockSize) {
            case 16:
                return 0x87;
            case 32:
                return 0x425;
            case 64:
                return 0x125;
            default:
                throw new IllegalArgumentException(StringTable.getString(860));
        }
    }

    private void processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (blockIndex == -1)
            throw new IllegalStateException(StringTable.getString(861));

        blockIndex++;
        // The mask is advanced before use, so the first block after init uses the encrypted IV
        // already multiplied once.
        multiplyByX(reductionPolynomial, state);

        var keystream = new byte[blockSize];
        // Little-endian serialization mirrors fillLongArrayLE in init, keeping byte order
        // consistent between the two.
        LongArrayCodec.writeLongArrayLE(state, keystream, 0);

        var block = new byte[blockSize];
        System.arraycopy(keystream, 0, block, 0, blockSize);

        for (int i = 0; i < block.length; i++)
            block[i] ^= in[inOff + i];
        worker.encryptBlock(block, 0, block, 0);

        for (int i = 0; i < keystream.length; i++)
            out[outOff + i] = (byte) (block[i] ^ keystream[i]);
    }

    /**
     * Shifts the whole multi-word value left one bit, carrying each word's top bit into the next
     * word. -carry is all ones only when the final word overflowed, so f is XORed in just then.
     * Example: x = {0, 0x8000000000000000L} with f = 0x87 becomes {0x87, 0}.
     */
    private static void multiplyByX(long f, long[] x) {
        long carry = 0L;

        for (int i = 0; i < x.length; i++) {
            var currentWord = x[i];
            x[i] = (currentWord << 1) ^ carry;
            carry = (currentWord >>> 63);
        }
        x[0] = (f & -carry) ^ x[0];
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // Only whole blocks are ever processed, so nothing is buffered and no bytes are emitted;
        // the call only restores the starting mask.
        reset();
        return 0;
    }

    @Override
    public int processByte(byte in, byte[] out, int outOff) {
        // Byte-at-a-time processing is not supported and always throws.
        throw new IllegalStateException(StringTable.getString(864));
    }

    @Override
    public void reset() {
        worker.reset();
        System.arraycopy(initialState, 0, state, 0, initialState.length);
        blockIndex = 0;
    }

    @Override
    public int processBlocks(byte[] in, int inOff, int len, byte[] out, int outOff) {
        // Length checks run before any block is written, so a bad call leaves out untouched. For
        // example, len 48 with a 16-byte block gives 3 blocks, while len 40 throws.
        if (in.length - inOff < len)
            throw new DataLengthException(StringTable.getString(867));
        if (out.length - outOff < len)
            throw new OutputLengthException(StringTable.getString(866));
        if (len % blockSize != 0)
            throw new IllegalArgumentException(StringTable.getString(865));
        for (int i = 0; i < len; i += blockSize)
            processBlock(in, inOff + i, out, outOff + i);
        return len;
    }

    @Override
    public int getUpdateOutputSize(int len) {
        // Output equals input length because there is no padding or buffering.
        return len;
    }

    @Override
    public int getOutputSize(int len) {
        return len;
    }

    @Override
    public void init(boolean forEncryption, CipherInitParams params) {
        if (!(params instanceof KeyDerivationParams))
            throw new IllegalArgumentException(StringTable.getString(863));
        var keyParams = (KeyDerivationParams) params;
        var parameters = keyParams.getParameters();
        var IV = keyParams.getIV();
        // The IV must be exactly one block long.
        if (IV.length != blockSize)
            throw new IllegalArgumentException(StringTable.getString(862));

        var initialVector = new byte[blockSize];
        System.arraycopy(IV, 0, initialVector, 0, blockSize);
        // The worker is first put in encryption mode to turn the IV into the starting mask,
        // whatever direction was requested. It is then reinitialized with the caller's direction
        // for the data blocks, and this order must stay.
        worker.init(true, parameters);
        worker.encryptBlock(initialVector, 0, initialVector, 0);

        worker.init(forEncryption, parameters);
        LongArrayCodec.fillLongArrayLE(initialVector, 0, initialState);
        System.arraycopy(initialState, 0, state, 0, initialState.length);
        blockIndex = 0;
    }
}
