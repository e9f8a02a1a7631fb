package app.core;

import org.bouncycastle.util.Pack;

/**
 * The parameters a {@link RequestBuilder2} builds: the base's fields, then limit, timeout and delay
 * in the bytes the base leaves zero (16, 20 and 24).
 */
final class TreeParametersImpl extends TreeParameters
{
    private final int limit;
    private final int timeout;
    private final int delay;

    TreeParametersImpl(RequestBuilder2 builder)
    {
        super(builder);
        limit = builder.limit;
        timeout = builder.timeout;
        delay = builder.delay;
    }

    @Override
    public byte[] toByteArray()
    {
        byte[] result = super.toByteArray();
        Pack.intToBigEndian(limit, result, 16);
        Pack.intToBigEndian(timeout, result, 20);
        Pack.intToBigEndian(delay, result, 24);
        return result;
    }
}
