package app.core;

public class Cipher128Parameters
    extends AlgorithmBase
{
    public Cipher128Parameters()
    {
        // Each instance gets its own new DigestAlgorithm alongside the 128.
        super(StringTable.get(10392), 128, new DigestAlgorithm());
    }
}
