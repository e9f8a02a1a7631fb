/*
 * IvAlgorithmParameters whose only change is the engineToString text, taken from StringTable.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.util.IvAlgorithmParameters;

public class DigestSpi extends IvAlgorithmParameters {
    @Override
    public String engineToString() {
        return StringTable.get(12058);
    }
}
