package app.core;

public class DigestSpi extends BaseDigestSpi {
    /**
     * Overrides only the name text. Hashing comes from BaseDigestSpi.
     */
    @Override
    public String engineToString() {
        return StringTable.get(12058);
    }
}
