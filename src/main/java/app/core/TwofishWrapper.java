package app.core;

import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.macs.GMac;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseMac;

public class TwofishWrapper
    extends BaseMac
{
    public TwofishWrapper()
    {
        // Nests the engines with TwofishEngine innermost, then GCMBlockCipher, then GMac.
        super(new GMac(new GCMBlockCipher(new TwofishEngine())));
    }
}
