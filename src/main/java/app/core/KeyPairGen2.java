/*
 * Generates key pairs through a PairGenerator and wraps the public and private halves for the JCA
 * KeyPairGenerator API. The generator is set up either by initialize with a CurveSpec, or lazily
 * on the first generateKeyPair with a default CurveSpec and the current random source.
 */
package app.core;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class KeyPairGen2
    extends KeyPairGenerator
{
    KeyGenParameters params;
    PairGenerator generator = new PairGenerator();
    int strength = 1024;
    SecureRandom random = RandomSources.defaultRandom();
    boolean initialised = false;

    public KeyPairGen2()
    {
        super(StringTable.get(9237));
    }

    @Override
    public KeyPair generateKeyPair()
    {
        // Lazy default: when no spec was given, a fresh CurveSpec and whatever random is set at
        // this point are used once.
        if (!initialised)
        {
            CurveSpec spec = new CurveSpec();

            params = new KeyGenParameters(random, new DomainHolder(spec.getDomain()));

            generator.init(params);
            initialised = true;
        }

        KeyPairResult pair = generator.generate();
        PublicKeyData pub = (PublicKeyData)pair.getFirst();
        KeyDataSource priv = (KeyDataSource)pair.getSecond();

        return new KeyPair(new PublicKeyWrapper(pub), new PrivateKeyWrapper(priv));
    }

    @Override
    public void initialize(int strength, SecureRandom random)
    {
        // Only records the values without touching the generator. The random matters only if the
        // generator is still uninitialised when generateKeyPair first runs.
        this.strength = strength;
        this.random = random;
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException
    {
        // Any other spec type, null included, is rejected before the generator is touched.
        if (!(params instanceof CurveSpec))
        {
            throw new InvalidAlgorithmParameterException(StringTable.get(9238));
        }

        CurveSpec ecParams = (CurveSpec)params;

        this.params = new KeyGenParameters(random, new DomainHolder(ecParams.getDomain()));

        generator.init(this.params);
        this.initialised = true;
    }
}
