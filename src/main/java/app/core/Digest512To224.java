/*
 * Exposes a Skein digest with a 512-bit state and a 224-bit output as a JCA MessageDigest.
 */
package app.core;

import org.bouncycastle.crypto.digests.SkeinDigest;
import org.bouncycastle.jcajce.provider.digest.BCMessageDigest;

public class Digest512To224 extends BCMessageDigest {
    public Digest512To224() {
        super(new SkeinDigest(512, 224));
    }
}
