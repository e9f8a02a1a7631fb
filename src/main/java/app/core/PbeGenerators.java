/*
 * Static helpers that derive cipher key parameters, with an optional IV, from a password, raw
 * bytes, a secret key or PbeParams, plus a salt and an iteration count. Each public method uses
 * createGenerator to pick a derivation generator from a type code and a digest code. It then
 * initialises that generator with the secret material, salt and iteration count and asks it for
 * key-only, key, or key-plus-IV output. The two PBEKeySpec paths convert the password chars
 * according to the type and zero the converted bytes afterwards. The spec-based paths can run
 * KeyChecker on the result when the algorithm name has a given prefix.
 */
package app.core;

import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeGenerators
{
    /**
     * Derives parameters from the type, digest, encoded key, key size and IV size held in params,
     * using the salt and iteration count of paramSpec. A null spec, or one that is not a
     * PBEParameterSpec, throws IllegalArgumentException before any generator is built.
     */
    public static CipherInitParams generateFromParams(PbeParams params, AlgorithmParameterSpec paramSpec, String name)
    {
        if (paramSpec == null || !(paramSpec instanceof PBEParameterSpec))
        {
            throw new IllegalArgumentException(StringTable.get(11133));
        }

        PBEParameterSpec pbeParamSpec = (PBEParameterSpec)paramSpec;

        DerivationGenerator generator = createGenerator(params.getType(), params.getDigest());
        byte[] key = params.getEncoded();
        // In zero-key mode a new two-byte array is passed in place of the encoded key; otherwise
        // the encoded key goes to the generator unchanged.
        generator.init((params.isZeroKeyMode()) ? new byte[2] : key, pbeParamSpec.getSalt(), pbeParamSpec.getIterationCount());
        // A nonzero IV size selects generateKeyWithIv, so the result carries both a key and an IV;
        // an ivSize of 0 calls generateKey(keySize) alone.
        CipherInitParams initParams = (params.getIvSize() != 0) ? generator.generateKeyWithIv(params.getKeySize(), params.getIvSize()) : generator.generateKey(params.getKeySize());

        // Only names with the table prefix get KeyChecker.check on the derived key bytes, and a
        // KeyDerivationParams result is first unwrapped to its inner parameters. Both branches
        // cast to DerivedKeyBytes, so the result must have that shape whenever this check runs.
        if (name.startsWith(StringTable.get(11132)))
        {
            if (initParams instanceof KeyDerivationParams)
            {
                KeyChecker.check(((DerivedKeyBytes)((KeyDerivationParams)initParams).getParameters()).getBytes());
            }
            else
            {
                KeyChecker.check(((DerivedKeyBytes)initParams).getBytes());
            }
        }

        return initParams;
    }

    /**
     * Converts the PBEKeySpec password to bytes as the type dictates, then derives a key or key
     * plus IV as generateFromParams does, but with no name check.
     */
    public static CipherInitParams generateFromPassword(PBEKeySpec keySpec, int type, int digest, int keySize, int ivSize)
    {
        DerivationGenerator generator = createGenerator(type, digest);
        byte[] password = passwordBytes(type, keySpec);
        generator.init(password, keySpec.getSalt(), keySpec.getIterationCount());
        CipherInitParams initParams = (ivSize != 0) ? generator.generateKeyWithIv(keySize, ivSize) : generator.generateKey(keySize);

        // Only the converted password bytes are overwritten with zeros, and only after derivation
        // has finished.
        for (int i = 0; i != password.length; i++)
        {
            password[i] = 0;
        }

        return initParams;
    }

    /**
     * Derives key material only, with no IV and no name check, from the secret key's encoded form
     * and the spec's salt and iteration count.
     */
    public static CipherInitParams generateFromSecretKey(SecretKey secretKey, int type, int digest, int keySize, PBEParameterSpec pbeParamSpec)
    {
        DerivationGenerator generator = createGenerator(type, digest);

        byte[] key = secretKey.getEncoded();
        generator.init(secretKey.getEncoded(), pbeParamSpec.getSalt(), pbeParamSpec.getIterationCount());
        CipherInitParams initParams = generator.generateKeyOnly(keySize);

        for (int i = 0; i != key.length; i++)
        {
            key[i] = 0;
        }

        return initParams;
    }

    /**
     * Maps type and digest codes to a generator. Types 0 and 4 give PkcsGenerator and accept
     * digests 0, 1 and 5. Types 1 and 5 give PbeGeneratorAdapter for digests 0 to 13, and type 2
     * gives PbeGeneratorAdapter2 for digests 0 to 9. An unlisted digest throws
     * IllegalStateException. For example, type 5 with digest 3 builds PbeGeneratorAdapter over
     * SecondaryDigest, while type 2 with digest 12 throws.
     */
    private static DerivationGenerator createGenerator(int type, int digest)
    {
        DerivationGenerator generator;

        if (type == 0 || type == 4)
        {
             switch (digest)
             {
                 case 0:
                     generator = new PkcsGenerator(Defaults.getDigest0());
                     break;
                 case 1:
                     generator = new PkcsGenerator(Defaults.getDigest1());
                     break;
                 case 5:
                     generator = new PkcsGenerator(new TertiaryDigest());
                     break;
                 default:
                     throw new IllegalStateException(StringTable.get(11130));
             }
        }
        else if (type == 1 || type == 5)
        {
            switch (digest)
            {
                case 0:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest0());
                    break;
                case 1:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest1());
                    break;
                case 2:
                    generator = new PbeGeneratorAdapter(new DigestEngine());
                    break;
                case 3:
                    generator = new PbeGeneratorAdapter(new SecondaryDigest());
                    break;
                case 4:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest4());
                    break;
                case 5:
                    generator = new PbeGeneratorAdapter(new TertiaryDigest());
                    break;
                case 6:
                    generator = new PbeGeneratorAdapter(new DataBuffer());
                    break;
                case 7:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest7());
                    break;
                case 8:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest8());
                    break;
                case 9:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest9());
                    break;
                case 10:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest10());
                    break;
                case 11:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest11());
                    break;
                case 12:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest12());
                    break;
                case 13:
                    generator = new PbeGeneratorAdapter(Defaults.getDigest13());
                    break;
                default:
                    throw new IllegalStateException(StringTable.get(11129));
            }
        }
        else if (type == 2)
        {
            switch (digest)
            {
                case 0:
                    generator = new PbeGeneratorAdapter2(Defaults.getDigest0());
                    break;
                case 1:
                    generator = new PbeGeneratorAdapter2(Defaults.getDigest1());
                    break;
                case 2:
                    generator = new PbeGeneratorAdapter2(new DigestEngine());
                    break;
                case 3:
                    generator = new PbeGeneratorAdapter2(new SecondaryDigest());
                    break;
                case 4:
                    generator = new PbeGeneratorAdapter2(Defaults.getDigest4());
                    break;
                case 5:
                    generator = new PbeGeneratorAdapter2(new TertiaryDigest());
                    break;
                case 6:
                    generator = new PbeGeneratorAdapter2(new DataBuffer());
                    break;
                case 7:
                    generator = new PbeGeneratorAdapter2(Defaults.getDigest7());
                    break;
                case 8:
                    generator = new PbeGeneratorAdapter2(Defaults.getDigest8());
                    break;
                case 9:
                    generator = new PbeGeneratorAdapter2(Defaults.getDigest9());
                    break;
                default:
                    throw new IllegalStateException(StringTable.get(11128));
            }
        }
        else
        {
            // Type 3 and any code outside 0 to 5 land here, so the digest code is never checked
            // for them.
            generator = new NullGenerator();
        }
        return generator;
    }

    /**
     * Follows the same flow as generateFromParams for a raw password byte array, but a missing or
     * non-PBE spec throws the checked InvalidAlgorithmParameterException. The caller's password
     * array is used as given and is not cleared here.
     */
    public static CipherInitParams generateFromBytes(byte[] password, int type, int digest, int keySize, int ivSize, AlgorithmParameterSpec pbeParamSpec, String name)
        throws InvalidAlgorithmParameterException
    {
        if (pbeParamSpec == null || !(pbeParamSpec instanceof PBEParameterSpec))
        {
            throw new InvalidAlgorithmParameterException(StringTable.get(11135));
        }

        PBEParameterSpec pbeSpec = (PBEParameterSpec)pbeParamSpec;

        DerivationGenerator generator = createGenerator(type, digest);
        generator.init(password, pbeSpec.getSalt(), pbeSpec.getIterationCount());
        CipherInitParams initParams = (ivSize != 0) ? generator.generateKeyWithIv(keySize, ivSize) : generator.generateKey(keySize);

        if (name.startsWith(StringTable.get(11134)))
        {
            if (initParams instanceof KeyDerivationParams)
            {
                KeyChecker.check(((DerivedKeyBytes)((KeyDerivationParams)initParams).getParameters()).getBytes());
            }
            else
            {
                KeyChecker.check(((DerivedKeyBytes)initParams).getBytes());
            }
        }

        return initParams;
    }

    /**
     * Type 2 uses pkcs12Bytes, types 4 and 5 use utf8Bytes, and every other type uses pkcs5Bytes;
     * for example, type 1 is converted with pkcs5Bytes.
     */
    private static byte[] passwordBytes(int type, PBEKeySpec pbeKeySpec)
    {
        return (type == 2) ? DerivationGenerator.pkcs12Bytes(pbeKeySpec.getPassword()) : ((type != 5 && type != 4) ? DerivationGenerator.pkcs5Bytes(pbeKeySpec.getPassword()) : DerivationGenerator.utf8Bytes(pbeKeySpec.getPassword()));
    }

    /**
     * Derives a key only, from the PbeParams encoded key and key size. The IV size, zero-key mode
     * and name check used by generateFromParams play no part here.
     */
    public static CipherInitParams generateKeyOnly(PbeParams pbeParams, AlgorithmParameterSpec pbeParamSpec)
    {
        if (pbeParamSpec == null || !(pbeParamSpec instanceof PBEParameterSpec))
        {
            throw new IllegalArgumentException(StringTable.get(11131));
        }

        PBEParameterSpec pbeSpec = (PBEParameterSpec)pbeParamSpec;

        DerivationGenerator generator = createGenerator(pbeParams.getType(), pbeParams.getDigest());
        generator.init(pbeParams.getEncoded(), pbeSpec.getSalt(), pbeSpec.getIterationCount());
        return generator.generateKeyOnly(pbeParams.getKeySize());
    }

    /**
     * Key-only counterpart of generateFromPassword: converts the password by type, derives the
     * key, then zeroes the converted bytes.
     */
    public static CipherInitParams generateFromPasswordKeyOnly(PBEKeySpec pbeKeySpec, int type, int digest, int keySize)
    {
        DerivationGenerator generator = createGenerator(type, digest);
        byte[] password = passwordBytes(type, pbeKeySpec);
        generator.init(password, pbeKeySpec.getSalt(), pbeKeySpec.getIterationCount());
        CipherInitParams initParams = generator.generateKeyOnly(keySize);

        for (int i = 0; i != password.length; i++)
        {
            password[i] = 0;
        }

        return initParams;
    }
}
