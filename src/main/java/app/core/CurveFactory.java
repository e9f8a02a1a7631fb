/*
 * Builds X9 parameters for a curve over GF(2^208) with reduction polynomial x^208 + x^83 + x^2 + x
 * + 1. The values a, b and q are parsed from StringTable hex strings, and q is also passed as the
 * order n. The generator is decoded from a hex point, and the cofactor is 65096 with no seed.
 */
package app.core;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

public final class CurveFactory extends X9ECParametersHolder {

    @Override
    public X9ECParameters createParameters() {
        BigInteger q = new BigInteger(StringTable.get(2733), 16);
        BigInteger a = new BigInteger(StringTable.get(2734), 16);
        BigInteger b = new BigInteger(StringTable.get(2735), 16);
        BigInteger n = q;
        BigInteger h = BigInteger.valueOf(65096);
        ECCurve curve = new ECCurve.F2m(208, 1, 2, 83, a, b, q, h);
        byte[] gBytes = Hex.decode(StringTable.get(2736));
        X9ECPoint G = new X9ECPoint(curve, gBytes);
        return new X9ECParameters(curve, G, n, h, null);
    }
}
