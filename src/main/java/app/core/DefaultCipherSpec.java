package app.core;

public class DefaultCipherSpec
    extends BaseAesCipher
{
    public DefaultCipherSpec()
    {
        // Every instance is built with the same fixed arguments.
        super(StringTable.lookup(15689), 256, new DigestAlgorithm());
    }
}
