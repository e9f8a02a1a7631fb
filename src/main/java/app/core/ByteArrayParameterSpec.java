package app.core;

import org.bouncycastle.util.Arrays;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Algorithm parameter spec that holds a byte array. Both the constructor and the getter pass the
 * array through Arrays.clone.
 */
public class ByteArrayParameterSpec
    implements AlgorithmParameterSpec
{
    private final byte[] bytes;

    public ByteArrayParameterSpec(byte[] bytes)
    {
        this.bytes = Arrays.clone(bytes);
    }

    public byte[] getBytes()
    {
        return Arrays.clone(bytes);
    }
}
