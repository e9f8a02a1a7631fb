/*
 * Provides a Bouncy Castle JCA MAC that runs HMAC over a Skein digest with a 512-bit state and a
 * 384-bit output.
 */
package app.core;

import org.bouncycastle.crypto.digests.SkeinDigest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseMac;

public class DefaultSizedPanel extends BaseMac {
    public DefaultSizedPanel(){
        super(new HMac(new SkeinDigest(512, 384)));
        
    }
}
