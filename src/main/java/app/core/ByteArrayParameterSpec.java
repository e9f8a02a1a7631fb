package app.core;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Algorithm parameter spec that holds a byte array. Both the constructor and the getter pass the
 * array through ByteArrays.copy.
 */
public class ByteArrayParameterSpec
    implements AlgorithmParameterSpec
{
    private final byte[] bytes;

    public ByteArrayParameterSpec(byte[] bytes)
    {
        this.bytes = ByteArrays.copy(bytes);
    }

    public byte[] getBytes()
    {
        return ByteArrays.copy(bytes);
    }
}
