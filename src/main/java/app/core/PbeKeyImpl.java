/*
 * Password-based key that adds a salt and an iteration count to Bouncy Castle's PBKDF2Key so it
 * can be used wherever a javax.crypto PBEKey is expected. The salt is cloned when the key is
 * built, but getSalt returns the stored array itself.
 */
package app.core;

import org.bouncycastle.crypto.CharToByteConverter;
import org.bouncycastle.jcajce.PBKDF2Key;

import org.bouncycastle.util.Arrays;
import javax.crypto.interfaces.PBEKey;

public class PbeKeyImpl
    extends PBKDF2Key
    implements PBEKey
{
    private final int iterationCount;
    private final byte[] salt;

    public PbeKeyImpl(
        char[] password,
        CharToByteConverter params,
        byte[] salt,
        int iterationCount)
    {
        super(password, params);

        this.salt = Arrays.clone(salt);
        this.iterationCount = iterationCount;
    }

    @Override
    public int getIterationCount()
    {
        return iterationCount;
    }

    @Override
    public byte[] getSalt()
    {
        return salt;
    }

}
