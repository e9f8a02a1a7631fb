package app.core;

public class Digest512To224 extends DigestBase {
    public Digest512To224() {
        // The digest is always built with the arguments 512 and 224.
        super(new FixedDigest(512, 224));
    }
}
