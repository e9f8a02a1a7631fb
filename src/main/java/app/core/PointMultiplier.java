/*
 * Single operation that takes an ECPoint and a BigInteger and returns an ECPoint.
 */
package app.core;

import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

public interface PointMultiplier
{
    ECPoint multiply(ECPoint point, BigInteger bigInteger);
}
