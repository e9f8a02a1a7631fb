/*
 * Extends PBEKeySpec with a Prf. usesDefaultPrf compares it, using equals, against a fixed Prf
 * built from Images.PBKDF2_OID and PrfIdentifiers.HMAC_SHA1.
 */
package app.core;

import javax.crypto.spec.PBEKeySpec;

public class PrfPbeKeySpec
    extends PBEKeySpec
{
    private static final Prf DEFAULT_PRF = new Prf(
        Images.PBKDF2_OID, PrfIdentifiers.HMAC_SHA1);

    private Prf           prf;

    public PrfPbeKeySpec(char[] password, byte[] salt, int iterationCount, int keySize, Prf prf)
    {
        super(password, salt, iterationCount, keySize);
        
        this.prf = prf;
    }

    public Prf getPrf()
    {
        return this.prf;
    }

    public boolean usesDefaultPrf()
    {
        return DEFAULT_PRF.equals(prf);
    }
}
