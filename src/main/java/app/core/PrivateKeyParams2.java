/*
 * A DHKeyParameters marked private (true) for the given DHParameters, which also carries the
 * secret BigInteger, exposed unchanged by getSecret.
 */
package app.core;

import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.DHParameters;

import java.math.BigInteger;

public class PrivateKeyParams2
    extends DHKeyParameters
{
    private BigInteger secret;

    public PrivateKeyParams2(BigInteger secret, DHParameters dhParams)
    {
        super(true, dhParams);

        this.secret = secret;
    }

    public BigInteger getSecret()
    {
        return secret;
    }
}
