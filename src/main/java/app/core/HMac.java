package app.core;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Memoable;

import java.util.Hashtable;
import org.bouncycastle.util.Integers;

/**
 * HMAC implementation.
 * <p>
 * H(K XOR opad, H(K XOR ipad, text))
 */
public class HMac
    implements Mac
{
    private final static byte IPAD = 0;
    private final static byte OPAD = 0;

    private ByteSink2                  digest;
    private int                         digestLength;
    private int                         blockLength;
    private Memoable innerDigestState;
    private Memoable outerDigestState;

    private byte[]                      inputPad;
    private byte[]                      outputBuf;

    /**
     * Keyed by digest name. The stored value becomes the HMAC block length, not the output length.
     */
    private static Hashtable    digestSizes;

    static
    {
        StringTable.load(HMac.class, 1068);

        digestSizes = new Hashtable();

        Integer size32 = Integers.valueOf(32);

        digestSizes.put(StringTable.get(1047), size32);
        digestSizes.put(StringTable.get(1048), Integers.valueOf(16));
        digestSizes.put(StringTable.get(1049), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1050), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1051), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1052), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1053), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1054), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1055), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1056), Integers.valueOf(128));
        digestSizes.put(StringTable.get(1057), Integers.valueOf(128));
        digestSizes.put(StringTable.get(1058), Integers.valueOf(64));
        digestSizes.put(StringTable.get(1059), Integers.valueOf(64));
    }

    /**
     * The block length comes from SizedDigest when the digest provides it, and otherwise from the
     * name table.
     */
    public HMac(ByteSink2 digest)
    {
        this(digest, digestSizeOf(digest));
    }

    private HMac(ByteSink2 digest, int blockLength)
    {
        this.digest = digest;

        this.digestLength = digest.size();
        this.blockLength = blockLength;

        inputPad = new byte[blockLength];
        // Holds the outer pad followed by the inner hash. For example, with a block of 64 and a
        // digest of 32, the buffer is 96 bytes.
        outputBuf = new byte[blockLength + digestLength];
    }

    private static void xorPad(byte[] pad, int len, byte n)
    {
        for (int i = 0; i < len; ++i)
        {
            pad[i] ^= n;
        }
    }

    private static int digestSizeOf(ByteSink2 digest)
    {
        if (digest instanceof ExtendedDigest)
        {
            return ((ExtendedDigest)digest).getByteLength();
        }

        Integer length = (Integer)digestSizes.get(digest.asText());
        if (length == null)
        {
            // A digest name that is not in the table, and is not a SizedDigest, is rejected here.
            throw new IllegalArgumentException(StringTable.get(1060) + digest.asText());
        }

        return length;
    }

    /**
     * Return the algorithm name.
     *
     * @return the algorithm name for this algorithm.
     */
    @Override
    public String getAlgorithmName()
    {
        return digest.asText() + StringTable.get(1061);
    }

    /**
     * Return the MAC size in bytes.
     *
     * @return number of bytes returned by doFinal.
     */
    @Override
    public int getMacSize()
    {
        return digestLength;
    }


    @Override
    public void init(CipherParameters params)
    {
        digest.flush();

        byte[] key = ((KeyParameter)params).getKey();
        int keyLength = key.length;

        // A key longer than one block is hashed first. For example, with a 100-byte key and a
        // 64-byte block, the 32-byte hash is zero-padded to 64.
        if (keyLength > blockLength)
        {
            digest.writeBytes(key, 0, keyLength);
            digest.transferBytes(inputPad, 0);

            keyLength = digestLength;
        }
        else
        {
            System.arraycopy(key, 0, inputPad, 0, keyLength);
        }

        while (keyLength < inputPad.length)
        {
            inputPad[keyLength] = 0;
            keyLength++;
        }

        System.arraycopy(inputPad, 0, outputBuf, 0, blockLength);

        // 0x36 and 0x5C are the inner and outer pad bytes
        xorPad(inputPad, blockLength, (byte)54);
        xorPad(outputBuf, blockLength, (byte)92);

        // The digest state after the outer pad is saved, so that doFinal only needs to hash the
        // inner result.
        if (digest instanceof Memoable)
        {
            outerDigestState = ((Memoable)digest).copy();
            ((ByteSink2)outerDigestState).writeBytes(outputBuf, 0, blockLength);
        }

        digest.writeBytes(inputPad, 0, inputPad.length);

        // The state after the inner pad is saved, so that each doFinal can restore it instead of
        // rehashing the pad.
        if (digest instanceof Memoable)
        {
            innerDigestState = ((Memoable)digest).copy();
        }
    }

    /**
     * Reset the mac generator.
     */
    @Override
    public void reset()
    {
        /*
         * reset the underlying digest.
         */
        digest.flush();

        /*
         * reinitialize the digest.
         */
        digest.writeBytes(inputPad, 0, inputPad.length);
    }

    /**
     * update the internal digest with the byte b
     */
    @Override
    public void update(byte in)
    {
        digest.writeByte(in);
    }

    /**
     * update the internal digest with the byte array in
     */
    @Override
    public void update(byte[] in, int inOff, int len)
    {
        digest.writeBytes(in, inOff, len);
    }

    /**
     * Close the digest, producing the final digest value. The doFinal
     * call leaves the digest reset.
     *
     * @param out the array the HMAC is to be stored in.
     * @param outOff the offset into the out array the HMAC is to start at.
     */
    @Override
    public int doFinal(byte[] out, int outOff)
    {
        // Finishes the inner hash and stores it right after the outer pad.
        digest.transferBytes(outputBuf, blockLength);

        if (outerDigestState != null)
        {
            ((Memoable)digest).reset(outerDigestState);
            // The saved state already covers the outer pad, so only the inner hash is added.
            digest.writeBytes(outputBuf, blockLength, digest.size());
        }
        else
        {
            // Without a saved state, the outer pad and the inner hash are hashed together.
            digest.writeBytes(outputBuf, 0, outputBuf.length);
        }

        /*
         * output the result of the digest.
         */
        int len = digest.transferBytes(out, outOff);

        // Clears the inner hash so it does not stay in the buffer between messages.
        for (int i = blockLength; i < outputBuf.length; i++)
        {
            outputBuf[i] = 0;
        }

        // Readies the digest with the inner pad so the next message can start without calling init
        // again.
        if (innerDigestState != null)
        {
            ((Memoable)digest).reset(innerDigestState);
        }
        else
        {
            digest.writeBytes(inputPad, 0, inputPad.length);
        }

        /*
         * Finish up and return.
         */
        return len;
    }

    public ByteSink2 getUnderlyingDigest()
    {
        return digest;
    }
}
