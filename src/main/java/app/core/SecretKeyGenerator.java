/*
 * Generates a secret key as 32 bytes from RandomBytes.generate for the given encoding and spec,
 * wrapped in a SecretKeyResult with 0 as its second argument. The public constructor only takes a
 * ConstructorTag and delegates to the private one, which passes null to the superclass.
 */
package app.core;

public class SecretKeyGenerator extends BaseKeyGenerator {

    private SecretKeyGenerator() {
        super(null);
    }

    public SecretKeyGenerator(ConstructorTag tag) {
        this();
    }

    @Override
    public FieldElementLike generateKey(KeyEncoding encoding, Object spec) {
        byte[] bytes = RandomBytes.generate(encoding, spec, 32);
        return new SecretKeyResult(bytes, 0);
    }
}
