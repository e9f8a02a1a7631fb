/*
 * Holds the salt and info byte arrays for a key derivation function. The salt can be given as
 * bytes, as a string decoded by BlockCipherEngine2, or as an ASN1Integer identifier that a static
 * table maps to such a string. The constructors copy the arrays they receive, and the getters
 * return clones.
 */
package app.core;

import org.bouncycastle.util.Arrays;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

/**
 * parameter specification for key derivation functions.
 */
public class KdfParameterSpec
    implements AlgorithmParameterSpec
{
    /**
     * Keys are identifier objects, so the lookup relies on their equals and hashCode. Each value
     * is a StringTable string that later goes through BlockCipherEngine2.decode.
     */
    private static Map NAMES = new HashMap();

    static
    {
        NAMES.put(NistObjectIds.SHA256, StringTable.get(23673));
        NAMES.put(NistObjectIds.SHA384, StringTable.get(23674));
        NAMES.put(NistObjectIds.SHA512, StringTable.get(23675));
        NAMES.put(NistObjectIds.SHA224, StringTable.get(23676));

        NAMES.put(DefaultAlgorithm.AES_CBC, StringTable.get(23677));
    }

    /**
     * info stays null after either single-argument constructor, because only the two-argument
     * constructors set it.
     */
    private byte[] info = null;
    private byte[] salt = null;

    public KdfParameterSpec(ASN1Integer keyWrapAlgorithm, byte[] info)
    {
        // The identifier is resolved to a name first, so an unknown identifier throws before info
        // is stored.
        this(getAlgorithmName(keyWrapAlgorithm));

        this.info = Arrays.clone(info);
    }

    public KdfParameterSpec(String upWrapAlgorithm)
    {
        this.salt = BlockCipherEngine2.decode(upWrapAlgorithm);
    }


    public KdfParameterSpec(String upWrapAlgorithm, byte[] info)
    {
        this(upWrapAlgorithm);

        // info.length is read directly, so a null info array throws NullPointerException here.
        this.info = new byte[info.length];
        System.arraycopy(info, 0, this.info, 0, info.length);
    }

    public KdfParameterSpec(byte[] salt)
    {
        this.salt = new byte[salt.length];
        System.arraycopy(salt, 0, this.salt, 0, salt.length);
    }

    public KdfParameterSpec(byte[] salt, byte[] info)
    {
        this(salt);

        this.info = new byte[info.length];
        System.arraycopy(info, 0, this.info, 0, info.length);
    }

    private static String getAlgorithmName(ASN1Integer keyWrapAlgorithm)
    {
        String name = (String)NAMES.get(keyWrapAlgorithm);
        if (name != null)
        {
            return name;
        }

        // Any identifier missing from NAMES is rejected, and its own text is appended to the
        // message.
        throw new IllegalArgumentException(StringTable.get(23678) + keyWrapAlgorithm);
    }

    public byte[] getSalt()
    {
        return Arrays.clone(salt);
    }

    public byte[] getInfo()
    {
        return Arrays.clone(info);
    }

    /**
     * Returns the same clone of salt that getSalt returns.
     */
    public byte[] getSaltCopy()
    {
        return Arrays.clone(salt);
    }
}
