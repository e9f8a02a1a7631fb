package app.core;

import java.math.BigInteger;

public class ScalarMultiplier extends PointMultiplierBase {
  @Override
  public CurvePoint multiply(CurvePoint p, BigInteger k) {
     int[] wnaf = NafEncoding.encode(k);
     CurvePoint posOfP = p.getCurve().getInfinity();
     int wnafLen = wnaf.length;
     // shift is 0 for the first digit and 1 afterwards. So each later digit also doubles once for
     // its own position, on top of its zero run.
     for (int i = 0, shift = 0; i < wnafLen; ++i, shift = 1)
      {
         // high half holds the signed digit, low half the run of zeros before it
         int wi = wnaf[i];
         // The arithmetic shift keeps the digit's sign, and only that sign is used below.
         int n = wi >> 16;

         p = p.timesPowerOfTwo(shift + (wi & 0xffff));
         posOfP = posOfP.add(n < 0 ? p.negate() : p);
     }
     return posOfP;
  }
}
