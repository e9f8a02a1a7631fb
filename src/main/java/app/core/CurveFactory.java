package app.core;

import java.math.BigInteger;

public final class CurveFactory extends ParamsFactory {

    @Override
    public CipherParams createCurve() {
        // All three values are read from the string table as base-16 text. The generator bytes are
        // decoded separately and bound to the curve.
        BigInteger q = new BigInteger(StringTable.get(2733), 16);
        BigInteger a = new BigInteger(StringTable.get(2734), 16);
        BigInteger b = new BigInteger(StringTable.get(2735), 16);
        BigInteger n = q;
        BigInteger h = BigInteger.valueOf(65096);
        CurveParams curve = new CurveParams(208, 1, 2, 83, a, b, q, h);
        byte[] gBytes = ByteCodec.decode(StringTable.get(2736));
        CipherMode G = new CipherMode(curve, gBytes);
        return new CipherParams(curve, G, n, h, null);
    }
}
