package app.core;

public class Sha224Digest
    extends AlgorithmBase
{
    public Sha224Digest()
    {
        // 224 is the digest output size in bits.
        super(StringTable.get(2306), 224, new DigestAlgorithm());
    }
}
