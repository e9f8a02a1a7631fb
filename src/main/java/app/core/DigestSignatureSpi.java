/*
 * Adapts a MessageSigner to the JCA SignatureSpi interface. Update calls feed bytes into a
 * ByteSink2. Sign and verify copy everything the sink holds into an array and pass it to the
 * signer. Keys are converted with RainbowKeysToParams before the signer is initialised, true for
 * signing and false for verifying. The digest is flushed at each init. Getting or setting
 * parameters throws UnsupportedOperationException.
 */
package app.core;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.pqc.crypto.MessageSigner;
import org.bouncycastle.pqc.jcajce.provider.rainbow.RainbowKeysToParams;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

public class DigestSignatureSpi
    extends SignatureSpi
{
    private ByteSink2             digest;
    private MessageSigner             signer;
    /**
     * Set only by the two-argument engineInitSign. It stays set, so later one-argument sign inits
     * still wrap the key with it.
     */
    private SecureRandom       random;

    protected DigestSignatureSpi(
        ByteSink2  digest,
        MessageSigner   signature)
    {
        this.digest = digest;
        this.signer = signature;
    }

    @Override
    protected void engineInitVerify(
        PublicKey publicKey)
        throws InvalidKeyException
    {
        AsymmetricKeyParameter    param = RainbowKeysToParams.generatePublicKeyParameter(publicKey);

        digest.flush();
        signer.init(false, param);
    }

    @Override
    protected void engineInitSign(
        PrivateKey privateKey)
        throws InvalidKeyException
    {
        CipherParameters    param = RainbowKeysToParams.generatePrivateKeyParameter(privateKey);

        // Without a stored random, the bare key parameters go to the signer.
        if (random != null)
        {
            param = new ParametersWithRandom(param, random);
        }

        digest.flush();
        signer.init(true, param);
    }

    @Override
    protected void engineInitSign(
        PrivateKey privateKey,
        SecureRandom random)
        throws InvalidKeyException
    {
        // Stored before delegating, so the one-argument init can wrap the key in
        // ParametersWithRandom.
        this.random = random;
        engineInitSign(privateKey);
    }

    @Override
    protected void engineUpdate(
        byte    b)
        throws SignatureException
    {
        digest.writeByte(b);
    }

    @Override
    protected void engineUpdate(
        byte[]  b,
        int     off,
        int     len)
        throws SignatureException
    {
        digest.writeBytes(b, off, len);
    }

    @Override
    protected byte[] engineSign()
        throws SignatureException
    {
        // The array is sized from digest.size() and filled by transferBytes from offset 0, so the
        // signer gets exactly the bytes the sink reports.
        byte[]  hash = new byte[digest.size()];

        digest.transferBytes(hash, 0);

        try
        {
            return signer.generateSignature(hash);
        }
        catch (Exception e)
        {
            // Any failure from the signer is rethrown as a SignatureException carrying only the
            // cause's toString text.
            throw new SignatureException(e.toString());
        }
    }

    @Override
    protected boolean engineVerify(
        byte[]  sigBytes)
        throws SignatureException
    {
        byte[]  hash = new byte[digest.size()];

        digest.transferBytes(hash, 0);

        // Unlike engineSign, this does not wrap exceptions thrown by verifySignature.
        return signer.verifySignature(hash, sigBytes);
    }

    @Override
    protected void engineSetParameter(
        String param,
        Object value)
    {
        throw new UnsupportedOperationException(StringTable.lookup(5084));
    }

    @Override
    protected void engineSetParameter(
        AlgorithmParameterSpec params)
    {
        throw new UnsupportedOperationException(StringTable.lookup(5085));
    }

    @Override
    protected Object engineGetParameter(
        String param)
    {
        throw new UnsupportedOperationException(StringTable.lookup(5083));
    }
}
