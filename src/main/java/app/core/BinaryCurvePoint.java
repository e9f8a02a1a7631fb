/*
 * Arithmetic on points of a curve over a binary field, stored projectively with one Z in zs[0] and
 * with the y field holding lambda rather than y, as getAffineYCoord shows. add, twice, twicePlus
 * and negate compute new raw coordinates and build points that carry this point's strictMode.
 * getAffineYCoord turns lambda back into y. Points whose X is zero get their own branch in every
 * method, because recovering y from lambda multiplies by X. Such points keep their raw y as is.
 */
package app.core;

public class BinaryCurvePoint
	extends CurvePointBase
{
	public BinaryCurvePoint(AbstractCurve crv, FieldElement x, FieldElement y)
	{
		this(crv, x, y, false);
	}

	public BinaryCurvePoint(AbstractCurve crv, FieldElement x, FieldElement y, boolean zNormalized)
	{
		super(crv, x, y);
		// Exactly one null coordinate is rejected. Both null, or both set, passes.
		if ((x == null) != (y == null))
		{
			throw new IllegalArgumentException(StringTable.lookup(19261));
		}

		// add, twice, twicePlus and negate pass this flag unchanged to every point they create.
		this.strictMode = zNormalized;
	}

	/**
	 * Package-private constructor used by the arithmetic to pass a ready Z array without the null
	 * check.
	 */
	BinaryCurvePoint(AbstractCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean strict)
	{
		super(curve, x, y, zs);
		this.strictMode = strict;
	}

	@Override
	public CurvePoint add(CurvePoint p)
	{
		if (this.isInfinity())
		{
			return p;
		}
		if (p.isInfinity())
		{
			return this;
		}

		AbstractCurve curve = this.getCurve();

		FieldElement X1 = this.xCoord, X2 = p.getRawXCoord();
		// If both X are zero the result is infinity. If only this X is zero, the operands are
		// swapped, so the X2-zero branch below handles the special point.
		if (X1.isZero())
		{
			return X2.isZero()
				?  curve.getInfinity()
				: p.add(this);
		}

		FieldElement Y1 = this.yCoord, Z1 = this.zs[0];
		FieldElement Y2 = p.getRawYCoord(), Z2 = p.getZCoord(0);

		boolean Z1IsOne = Z1.isOne();
		FieldElement U2 = X2, S2 = Y2;
		// Cross-multiplying by the other point's Z puts both points on a common Z before
		// comparing. The multiply is skipped when Z is already one.
		if (!Z1IsOne)
		{
			U2 = U2.multiply(Z1);
			S2 = S2.multiply(Z1);
		}

		boolean Z2IsOne = Z2.isOne();
		FieldElement U1 = X1, S1 = Y1;
		if (!Z2IsOne)
		{
			U1 = U1.multiply(Z2);
			S1 = S1.multiply(Z2);
		}

		FieldElement A = S1.add(S2);
		FieldElement B = U1.add(U2);

		// B zero means equal X. Equal lambda as well (A zero) is the same point and is doubled.
		// Otherwise the two points are negations of each other, and the sum is infinity.
		if (B.isZero())
		{
			return A.isZero()
				?  this.twice()
				:  curve.getInfinity();
		}

		FieldElement X3, L3, Z3;
		// When p has X zero, the sum is computed in affine form from this normalized point, so Z3
		// is one.
		if (X2.isZero())
		{
			CurvePoint p2 = this.normalize();
			FieldElement x = p2.getAffineXCoord();
			FieldElement y = p2.getAffineYCoord();

			FieldElement lambda = y.add(Y2).divide(x);
			X3 = lambda.square().add(lambda).add(x).add(curve.getA());

			// A result with X zero is returned in affine form, with the curve's b as its raw y, in
			// the same way as the other X3-zero exits.
			if (X3.isZero())
			{
				return new BinaryCurvePoint(curve, X3, curve.getB(), this.strictMode);
			}

			Z3 = curve.fromBigInteger(CoordinateConstants.ONE);

			L3 = lambda.multiply(x.add(X3)).add(X3).add(y).divide(X3).add(X3);
		}
		else
		{
			// B is squared only after the zero test, because the test needs the unsquared sum of
			// the X values.
			B = B.square();

			FieldElement AU1 = A.multiply(U1);
			FieldElement AU2 = A.multiply(U2);

			X3 = AU1.multiply(AU2);

			if (X3.isZero())
			{
				return new BinaryCurvePoint(curve, X3, curve.getB(), this.strictMode);
			}

			FieldElement ABZ2 = A.multiply(B);
			if (!Z2IsOne)
			{
				ABZ2 = ABZ2.multiply(Z2);
			}

			// The new lambda combines (AU2 + B), the product ABZ2 and Y1 + Z1 in one field call.
			// Z3 below reuses ABZ2, scaled by Z1 when Z1 is not one.
			L3 = AU2.add(B).squarePlusProduct(ABZ2, Y1.add(Z1));

			Z3 = ABZ2;
			if (!Z1IsOne)
			{
				Z3 = Z3.multiply(Z1);
			}
		}

		return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 }, this.strictMode);
	}

	@Override
	public FieldElement getAffineYCoord()
	{
		FieldElement X = this.xCoord;
		FieldElement L = this.yCoord;

		// At infinity or X zero there is no lambda to convert, so the raw y is the answer.
		if (this.isInfinity() || X.isZero())
		{
			return L;
		}

		// L is actually "lambda" here
		FieldElement Y = L.add(X).multiply(X);
		// Affine y is (L + X)·X divided by Z. With Z equal to one, the division is skipped.
		FieldElement Z1 = this.zs[0];

		if (!Z1.isOne())
		{
			Y = Y.divide(Z1);
		}

		return Y;
	}

	@Override
	public CurvePoint twice()
	{
		if (this.isInfinity())
		{
			return this;
		}

		AbstractCurve curve = this.getCurve();

		FieldElement X1 = this.xCoord;
		if (X1.isZero())
		{
			return curve.getInfinity();
		}

		FieldElement L1 = this.yCoord, Z1 = this.zs[0];
		boolean Z1IsOne = Z1.isOne();

		// These shortcuts avoid field multiplications when the point is already affine.
		FieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
		FieldElement Z1Sqr = Z1IsOne ? Z1 : Z1.square();

		FieldElement L1Sqr = L1.square();
		// T2 = L1² + L1·Z1 + Z1². A zero T2 gives a doubled point with X zero, returned below in
		// affine form.
		FieldElement T2 = L1Sqr.add(L1Z1).add(Z1Sqr);

		if (T2.isZero())
		{
			return new BinaryCurvePoint(curve, T2, curve.getB(), this.strictMode);
		}

		FieldElement X3 = T2.square();
		FieldElement Z3 = Z1IsOne ? T2 : T2.multiply(Z1Sqr);
		FieldElement b = L1.add(X1).square();
		FieldElement L3 = b.add(T2).add(Z1Sqr).multiply(b).add(X3);

		return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 }, this.strictMode);
	}

	@Override
	protected CurvePoint createDetachedCopy()
	{
		// The copy has no curve and goes through the three-argument constructor, so its strictMode
		// is false.
		return new BinaryCurvePoint(null, this.getXCoord(), this.getYCoord());
	}

	@Override
	public CurvePoint twicePlus(CurvePoint b)
	{
		if (this.isInfinity())
		{
			return b;
		}
		if (b.isInfinity())
		{
			return this.twice();
		}

		AbstractCurve curve = this.getCurve();

		FieldElement X1 = this.xCoord;
		if (X1.isZero())
		{
			return b;
		}

		FieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
		// The combined formula only applies when b is affine and its X is not zero. Otherwise the
		// call falls back to a separate twice and add.
		if (X2.isZero() || !Z2.isOne())
		{
			return this.twice().add(b);
		}

		FieldElement L1 = this.yCoord, Z1 = this.zs[0];
		FieldElement L2 = b.getRawYCoord();

		FieldElement X1Sqr = X1.square();
		FieldElement L1Sqr = L1.square();
		FieldElement Z1Sqr = Z1.square();
		FieldElement L1Z1 = L1.multiply(Z1);

		FieldElement T = Z1Sqr.add(L1Sqr).add(L1Z1);
		FieldElement L2plus1 = L2.multiply(Z1Sqr).add(L1Sqr).addProducts(T, X1Sqr, Z1Sqr);
		FieldElement X2Z1Sqr = X2.multiply(Z1Sqr);
		FieldElement A = X2Z1Sqr.add(T).square();

		// A zero means 2·this and b share an X. A zero L2plus1 as well means they are equal, so b
		// is doubled. Otherwise the sum is infinity.
		if (A.isZero())
		{
			return L2plus1.isZero() ? b.twice() : curve.getInfinity();
		}

		if (L2plus1.isZero())
		{
			return new BinaryCurvePoint(curve, L2plus1, curve.getB(), this.strictMode);
		}

		FieldElement X3 = L2plus1.square().multiply(X2Z1Sqr);
		FieldElement Z3 = L2plus1.multiply(A).multiply(Z1Sqr);
		FieldElement L3 = L2plus1.add(A).square().addProducts(T, L2.add(curve.fromBigInteger(CoordinateConstants.ONE)), Z3);

		return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 }, this.strictMode);
	}

	@Override
	public boolean isYTilde()
	{
		FieldElement x = this.getRawXCoord();
		if (x.isZero())
		{
			return false;
		}

		FieldElement y = this.getRawYCoord();

		// The result is true when the lowest bits of raw y and raw x differ. Points with X zero
		// always give false.
		return y.toBigInteger().testBit(0) != x.toBigInteger().testBit(0);
	}

	@Override
	public CurvePoint negate()
	{
		if (this.isInfinity())
		{
			return this;
		}

		FieldElement X = this.xCoord;
		if (X.isZero())
		{
			return this;
		}

		FieldElement L = this.yCoord, Z = this.zs[0];
		// Negation adds Z to lambda and leaves X and Z as they are. For an affine point this turns
		// lambda into lambda + 1.
		return new BinaryCurvePoint(curve, X, L.add(Z), new FieldElement[]{ Z }, this.strictMode);
	}
}
