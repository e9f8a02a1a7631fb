/*
 * Provides a JCA MAC that runs HMAC over a Skein digest with 512-bit state and 512-bit output.
 */
package app.core;

import org.bouncycastle.crypto.digests.SkeinDigest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseMac;

public class HmacCipher extends BaseMac {

    public HmacCipher(){
        super(new HMac(new SkeinDigest(512, 512)));
    }
}
