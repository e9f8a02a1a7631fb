/*
 * Builds binary-field elliptic-curve parameters on demand. Hex strings from StringTable supply the
 * order and the curve coefficients, and the encoded generator point is decoded against the
 * resulting curve.
 */
package app.core;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

final public class CurveHolder extends X9ECParametersHolder {

	@Override
	public X9ECParameters createParameters() {

		BigInteger bigInteger =  new BigInteger(StringTable.getString(2841), 16);
		
		
		BigInteger q = BigInteger.valueOf(65286L);
		
		
		BigInteger n = bigInteger;

		BigInteger gmXtVal = new BigInteger(
				StringTable.getString(2842), 16);
		
		BigInteger gmYtVal = new BigInteger(
				StringTable.getString(2843), 16);
		
		
		// F2m takes the field degree 272, the reduction terms 1, 3 and 56, then coefficients a and
		// b, the order n and the cofactor q.
		ECCurve curve = new ECCurve.F2m(272, 1, 3, 56, gmXtVal, gmYtVal, n, q);
		X9ECPoint generator = new X9ECPoint(curve
				,Hex.decode(StringTable.getString(2844)));

		return new X9ECParameters(curve, generator, bigInteger, q, null);
	}

}
