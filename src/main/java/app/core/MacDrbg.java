/*
 * Implements the HMAC_DRBG generator of NIST SP 800-90A over a given Mac. The constructor seeds
 * key K and value V from entropy, nonce and personalization string; update mixes input into K and
 * V in one or two rounds; generate chains V through the MAC to fill the output; and reseed mixes
 * in fresh entropy. K, V and the reseed counter are state that every public call changes, and
 * nothing here synchronizes access to them.
 */
package app.core;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

import org.bouncycastle.util.Arrays;

public class MacDrbg
    implements SP80090DRBG
{
    private static final long SERIAL_VERSION = 0L;
    static { StringPool.init(MacDrbg.class, 1172); }

    private static final int DEFAULT_STRENGTH = 0;
    
    private int securityStrength;
    private long reseedCounter;
    private byte[] valueBytes;
    private byte[] keyBytes;

    private EntropySource entropySource;
    private Mac mac;

    public MacDrbg(Mac macEngine, int securityStrength, EntropySource entropySource, byte[] personalizationString, byte[] nonce)
    {
        // Strength is in bits; it may not exceed what the MAC supports, and the entropy source
        // must deliver at least that many bits.
        if (securityStrength > StrengthUtil.maxSecurityStrength(macEngine))
        {
            throw new IllegalArgumentException(StringPool.get(7330));
        }

        if (entropySource.entropySize() < securityStrength)
        {
            throw new IllegalArgumentException(StringPool.get(7329));
        }

        this.securityStrength = securityStrength;
        this.entropySource = entropySource;
        this.mac = macEngine;

        byte[] s_seedMaterial = Arrays.concatenate(this.getEntropy(), nonce, personalizationString);

        // Instantiation: K is all zero bytes, V is all 0x01 bytes.
        this.keyBytes = new byte[mac.getMacSize()];
        this.valueBytes = new byte[this.keyBytes.length];
        Arrays.fill(valueBytes, (byte)1);

        this.update(s_seedMaterial);

        reseedCounter = 1L;
    }

    /**
     * With null seed material only round 0 runs; otherwise round 1 runs on the K and V that round
     * 0 produced.
     */
    private void update(byte[] seedMaterial)
    {
        this.updateRound(seedMaterial, (byte)0);
        if (seedMaterial != null)
        {
            this.updateRound(seedMaterial, (byte)1);
        }
    }

    private void updateRound(byte[] seedMaterial, byte roundType)
    {
        // key.K = MAC(key.K, key.V || roundType || seedMaterial);
        this.mac.init(new KeyParameter(this.keyBytes));

        // mac.update(value.V)
        mac.update(this.valueBytes, 0, this.valueBytes.length);

        // mac.update(roundType)
        mac.update(roundType);

        // mac.update(seedMaterial)
        if (seedMaterial != null)
        {
            mac.update(seedMaterial, 0, seedMaterial.length);
        }

        // doFinal writes the new K over keyBytes, and the init that follows keys the MAC with it,
        // so V is derived from the new K and not the old one.
        mac.doFinal(this.keyBytes, 0);

        // value.V = MAC(key.K, value.V);
        this.mac.init(new KeyParameter(this.keyBytes));
        
        mac.update(this.valueBytes, 0, this.valueBytes.length);

        mac.doFinal(this.valueBytes, 0);
    }

    private byte[] getEntropy()
    {
        byte[] entropy = this.entropySource.getEntropy();

        // Needs at least strength/8 bytes, rounded up: strength 256 needs (256+7)/8 = 32 bytes,
        // and strength 112 needs 119/8 = 14.
        if (entropy.length < (this.securityStrength + 7) / 8)
        {
            throw new IllegalStateException(StringPool.get(7331));
        }

        return entropy;
    }

    @Override
    public void reseed(byte[] additionalInput)
    {
        // s_seedMaterial = entropy || additionalInput
        byte[] s_seedMaterial = Arrays.concatenate(this.getEntropy(), additionalInput);

        // Fresh entropy restarts the count that generate checks.
        this.update(s_seedMaterial);

        reseedCounter = 1L;
    }

    @Override
    public int getBlockSize()
    {
        // The block size in bits equals the MAC output length, so a 32-byte V gives 256.
        return valueBytes.length * 8;
    }

    @Override
    public int generate(byte[] output, byte[] additionalInput, boolean predictionResistant)
    {
        int outLength = (output.length * 8);
        
        // The request limit is 262144 bits, or 32768 bytes; a 32769-byte output gives 262152 bits
        // and throws.
        if (outLength > 262144)
        {
            throw new IllegalArgumentException(StringPool.get(7332));
        }

        // Once the counter passes 140737488355328 (2^47), the method returns -1 and writes no
        // output, so a reseed is needed before it produces more.
        if (reseedCounter > 140737488355328L)
        {
            return -1;
        }

        if (predictionResistant)
        {
            this.reseed(additionalInput);
            // Cleared so the same input is not mixed in again by the update below or by the one
            // after the output is produced.
            additionalInput = null;
        }

        if (additionalInput != null)
        {
            this.update(additionalInput);
        }

        byte[] rv = new byte[output.length];

        // With a 32-byte V and a 70-byte output, m = 2 full blocks fill bytes 0 to 63, and the
        // branch below takes 6 bytes from a third V.
        int m = output.length / this.valueBytes.length;

        // K does not change while output is produced, so the MAC is keyed once for all blocks.
        this.mac.init(new KeyParameter(this.keyBytes));

        for (int i = 0; i < m; i++)
        {
            // value.V = MAC(key.K, value.V)
            mac.update(this.valueBytes, 0, this.valueBytes.length);

            mac.doFinal(this.valueBytes, 0);

            // returnedBits = returnedBits || value.V
            System.arraycopy(valueBytes, 0, rv, this.valueBytes.length * i, this.valueBytes.length);
        }

        if (this.valueBytes.length * m < rv.length)
        {
            // value.V = MAC(key.K, value.V)
            mac.update(this.valueBytes, 0, this.valueBytes.length);

            mac.doFinal(this.valueBytes, 0);

            // returnedBits = returnedBits || value.V
            System.arraycopy(valueBytes, 0, rv, this.valueBytes.length * m, rv.length - (m * valueBytes.length));
        }

        // s_seedMaterial = additionalInput
        this.update(additionalInput);

        // The update just above runs one round even when additionalInput is null, so K and V
        // change after every request; the counter then counts this request.
        reseedCounter++;

        System.arraycopy(rv, 0, output, 0 ,output.length);
        
        // Returns the number of bits produced, which is 560 for a 70-byte output.
        return outLength;
    }
}
