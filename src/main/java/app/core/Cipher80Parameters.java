package app.core;

public class Cipher80Parameters
    extends AlgorithmBase
{
    public Cipher80Parameters()
    {
        // Each instance gets its own new DigestAlgorithm alongside the 80.
        super(StringTable.get(5723), 80, new DigestAlgorithm());
    }
}
