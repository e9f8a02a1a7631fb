package app.core;

import java.math.BigInteger;

final public class CurveHolder extends ParamsFactory {

	@Override
	public CipherParams createParameters() {

		BigInteger bigInteger =  new BigInteger(StringTable.getString(2841), 16);
		
		
		BigInteger q = BigInteger.valueOf(65286L);
		
		
		// n is the same object as bigInteger, so the curve and the returned CipherParams both
		// receive that one value.
		BigInteger n = bigInteger;

		BigInteger gmXtVal = new BigInteger(
				StringTable.getString(2842), 16);
		
		BigInteger gmYtVal = new BigInteger(
				StringTable.getString(2843), 16);
		
		
		CurveParams curve = new CurveParams(272, 1, 3, 56, gmXtVal, gmYtVal, n, q);
		CipherMode generator = new CipherMode(curve
				,ByteCodec.decode(StringTable.getString(2844)));

		return new CipherParams(curve, generator, bigInteger, q, null);
	}

}
