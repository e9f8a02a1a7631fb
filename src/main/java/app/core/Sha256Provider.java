package app.core;

public class Sha256Provider extends AlgorithmBase {

    public Sha256Provider() {
        // Each instance passes its own new DigestAlgorithm to AlgorithmBase.
        super(StringTable.lookup(12407), 256, new DigestAlgorithm());
    }
}
