package app.core;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Byte-wise stream cipher that replaces its key every 1024 bytes. Both sides must count bytes
 * identically from the same init or reset to stay in step.
 */
public class RekeyingStreamCipher
    extends ByteWiseBlockCipher
{
    private static final byte[] rekeyIv = {
        88,(byte)0x6F,    61,(byte)0x6B,    104,(byte)0x85,    85,(byte)0x2F,
        (byte)0xF7,(byte)0x3D,(byte)0xD6,(byte)0xFC,(byte)0x13,(byte)0xA3,  117,(byte)0xB1,
        116,(byte)0xD1,(byte)0xDE,(byte)0xD3,(byte)0x70,(byte)0xFA,   121,(byte)0x64,
        (byte)0x9F,(byte)0xC9,(byte)0xD6,(byte)0x9B,(byte)0x89,(byte)0x5F,(byte)0xDB, 104
    };

    private final PaddingScheme engine;
    /**
     * Counts bytes passed through returnByte since the last init or reset. The rekey test reads it
     * before it is incremented.
     */
    private long byteCount = 0;
    private boolean forEncryption;
    private DerivedKeyBytes key;

    public RekeyingStreamCipher(Worker baseCipher)
    {
        super(baseCipher);

        this.engine = new PaddingScheme(baseCipher, baseCipher.getBlockSize() * 8);
    }

    /**
     * return the cipher algorithm name.
     *
     * @return the cipher algorithm name.
     */
    @Override
    public String getAlgorithmName()
    {
        String name = engine.getAlgorithmName();

        // The engine name must contain '/'. Otherwise indexOf returns -1 and substring throws.
        return name.substring(0, name.indexOf('/')) + EncryptedStrings.get(3654) + name.substring(name.indexOf('/') + 1);
    }

    @Override
    public int getBlockSize()
    {
        return engine.getBlockSize();
    }

    /**
     * initialise the cipher.
     *
     * @param forEncryption if true the cipher is initialised for
     * encryption, if false for decryption.
     * @param params the key and other data required by the cipher.
     */
    @Override
    public void init(
        boolean          forEncryption,
        CipherInitParams   params)
        throws IllegalArgumentException
    {
        // Restarts counting so the first rekey falls after 1024 bytes under the new key.
        byteCount = 0;

        engine.init(forEncryption, params);

        this.forEncryption = forEncryption;

        // Unwraps in this fixed order down to the raw key. Anything left that is not
        // DerivedKeyBytes makes the cast throw ClassCastException.
        if (params instanceof KeyDerivationParams)
        {
            params = ((KeyDerivationParams)params).getParameters();
        }

        if (params instanceof SigningParams)
        {
            params = ((SigningParams)params).getInnerParameters();
        }

        if (params instanceof KeyWrapper)
        {
            params = ((KeyWrapper)params).getWrappedParameters();
        }

        key = (DerivedKeyBytes)params;
    }

    @Override
    public int processBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException, IllegalStateException
    {
        // Always consumes exactly one engine block from in, however long the array is.
        processBytes(in, inOff, engine.getBlockSize(), out, outOff);

        return engine.getBlockSize();
    }

    @Override
    public void reset()
    {
        byteCount = 0;
        engine.reset();
    }

    @Override
    public byte returnByte(
        byte      in)
    {
        // The rekey runs before bytes 1024, 2048 and so on, never before the first. For example,
        // byteCount 1024 triggers it and 1025 does not.
        if (byteCount > 0 && byteCount % 1024 == 0)
        {
            Worker cipher = engine.getUnderlyingCipher();
            byte[] newKey = new byte[32];

            // every 1024 bytes derive a new key from the constant and re-encrypt the current IV
            cipher.init(false, key);   // temporarily switch to decryption
            cipher.processBlock(rekeyIv, 0, newKey, 0);
            // The offsets step by 8, so they fill all 32 key bytes only when the underlying block
            // is 8 bytes.
            cipher.processBlock(rekeyIv, 8, newKey, 8);
            cipher.processBlock(rekeyIv, 16, newKey, 16);
            cipher.processBlock(rekeyIv, 24, newKey, 24);
            cipher.init(true, key = new DerivedKeyBytes(newKey));  // reset back to encryption

            byte[] iv = engine.getCurrentIv();

            // The IV is overwritten in place with its encryption under the new key.
            cipher.processBlock(iv, 0, iv, 0);

            // The engine keeps its original direction. Both sides derive the same key and IV from
            // the shared key.
            engine.init(forEncryption, new KeyDerivationParams(key, iv));  // now it's good to go for current operation
        }

        byteCount++;

        return engine.returnByte(in);
    }
}
