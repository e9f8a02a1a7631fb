/*
 * JCA cipher over BouncyCastle: a buffered KCTR mode around the DSTU7624 engine with 256-bit
 * blocks, with 256 passed as the IV length.
 */
package app.core;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.DSTU7624Engine;
import org.bouncycastle.crypto.modes.KCTRBlockCipher;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseBlockCipher;

public class BoundedBuffer
        extends BaseBlockCipher {

    public BoundedBuffer() {
        super(new BufferedBlockCipher(new KCTRBlockCipher(new DSTU7624Engine(256))), 256);
    }
}
