package app.core;

import org.bouncycastle.crypto.engines.DSTU7624WrapEngine;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseWrapCipher;

/**
 * Each adapter wraps its own new DSTU7624WrapEngine built with 512.
 */
public class BufferedBytesAdapter extends BaseWrapCipher {

    public BufferedBytesAdapter() {
        super(new DSTU7624WrapEngine(512));
    }

}
