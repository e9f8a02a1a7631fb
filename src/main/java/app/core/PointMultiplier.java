package app.core;

import java.math.BigInteger;

public interface PointMultiplier
{
    /**
     * The scalar is a BigInteger, so its size is not bounded by long.
     */
    Point multiply(Point point, BigInteger bigInteger);
}
