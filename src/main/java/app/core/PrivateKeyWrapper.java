/*
 * Presents a KeyParams object as a java.security.PrivateKey; each getter reads from the wrapped
 * params. getEncoded builds a KeyInfo from seven of those values and encodes it together with an
 * AlgorithmIdentifierHolder for PkcsAlgorithm.keyAlgorithm. Equality and hashing use the same
 * seven values: oid, height, address, bitmask, root, leaf and public seed.
 */
package app.core;

import java.io.IOException;
import java.security.PrivateKey;

public class PrivateKeyWrapper
    implements CipherInitParams, PrivateKey
{

    private KeyParams params;

    public PrivateKeyWrapper(KeyParams params)
    {
        this.params = params;
    }

    public int getOid()
    {
        return params.getOid();
    }

    public int getHeight()
    {
        return params.getHeight();
    }

    public Generator getAddress()
    {
        return params.getAddress();
    }

    public Coefficient getBitmask()
    {
        return params.getBitmask();
    }

    public HashValue getRoot()
    {
        return params.getRoot();
    }

    public HashValue getLeaf()
    {
        return params.getLeaf();
    }

    public Coefficient[] getCoefficients()
    {
        return params.getCoefficients();
    }

    public Inverter getPublicSeed()
    {
        return params.getPublicSeed();
    }

    public Inverter getSecretSeed()
    {
        return params.getSecretSeed();
    }

    BaseConfig getKeyParams()
    {
        return this.params;
    }

    @Override
    public String getAlgorithm()
    {
        return StringTable.lookup(10906);
    }

    @Override
    public String getFormat()
    {
        return StringTable.lookup(10907);
    }

    @Override
    public byte[] getEncoded()
    {
        KeyInfo privKeyStruct = new KeyInfo(params.getOid(),
            params.getHeight(),
            params.getAddress(),
            params.getBitmask(),
            params.getRoot(),
            params.getLeaf(),
            params.getPublicSeed());

        byte[] result = null;

        try
        {
            AlgorithmIdentifierHolder algorithmIdentifier = new AlgorithmIdentifierHolder(PkcsAlgorithm.keyAlgorithm);
            KeyInfoEncoder privateKeyInfo = new KeyInfoEncoder(algorithmIdentifier, privKeyStruct);
            result = privateKeyInfo.encode();
        }
        catch (IOException e)
        {

        }
        // An IOException from encode leaves result null, so the method returns null instead of
        // bytes.
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        // Any object that is not a PrivateKeyWrapper, null included, is unequal.
        if (!(o instanceof PrivateKeyWrapper))
        {
            return false;
        }

        PrivateKeyWrapper otherKey = (PrivateKeyWrapper)o;

        return this.getOid() == otherKey.getOid()
            && this.getHeight() == otherKey.getHeight()
            && this.getAddress().equals(otherKey.getAddress())
            && this.getBitmask().equals(otherKey.getBitmask())
            && this.getPublicSeed().equals(otherKey.getPublicSeed())
            && this.getRoot().equals(otherKey.getRoot())
            && this.getLeaf().equals(otherKey.getLeaf());
    }

    @Override
    public int hashCode()
    {
        // Starts from the height and folds in each value as hash * 37 + next. With height 10 and
        // oid 3, the first step gives 10 * 37 + 3 = 373. Each object hash is then added the same
        // way, with int overflow wrapping.
        int hash = this.params.getHeight();

        hash = hash * 37 + this.params.getOid();
        hash = hash * 37 + this.params.getAddress().hashCode();
        hash = hash * 37 + this.params.getBitmask().hashCode();
        hash = hash * 37 + this.params.getRoot().hashCode();
        hash = hash * 37 + this.params.getLeaf().hashCode();
        hash = hash * 37 + this.params.getPublicSeed().hashCode();

        return hash;
    }

    private static final long SERIAL_VERSION = 0L;

    static
    {
        StringTable.register(PrivateKeyWrapper.class, 1192);
    }
}
