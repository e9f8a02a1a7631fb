package app.core;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseMac;

/**
 * A JCE MAC service over a MAC engine: the served {@link BaseMac}.
 */
public class CipherBase extends BaseMac {
    public CipherBase(Mac mac) {
        super(mac);
    }
}
