/*
 * Point arithmetic on a curve where subtraction is done with add, using x, a stored y and one Z
 * coordinate. Affine y is derived from the stored y as (y + x)·x divided by Z. add, twice and
 * addMixed first dispatch on infinity and on x being zero. They then either apply projective
 * formulas or fall back on other operations. Every new point carries over the receiver's checked
 * flag, except createCopy, whose copy gets false.
 */
package app.core;

/**
 * A curve point held in projective form with a single Z coordinate.
 */
public class CurvePoint extends CurvePointBase {
    public CurvePoint(AbstractCurve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    public CurvePoint(AbstractCurve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        // Coordinates must be both null or both non-null; exactly one null is rejected.
        if ((x == null) ^ (y == null)) {
            throw new IllegalArgumentException(StringTable.get(10307));
        }
        this.checked = withCompression;
    }

    CurvePoint(AbstractCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.checked = withCompression;
    }

    @Override
    public Point add(Point other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        AbstractCurve curve = getCurve();
        FieldElement x1 = this.x;
        FieldElement x2 = other.getRawXCoord();
        // When this point has x zero, two such points sum to infinity; otherwise the operands swap
        // so that the other point's add does the work.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement y1 = this.y;
        FieldElement z1 = zs[0];
        FieldElement y2 = other.getRawYCoord();
        FieldElement z2 = other.getZ(0);
        boolean z1IsOne = z1.isOne();
        FieldElement u1;
        FieldElement v1;
        // Scaling each point's coordinates by the other's Z puts both over a common denominator;
        // the multiplication is skipped when Z is one.
        if (!z1IsOne) {
            u1 = x2.multiply(z1);
            v1 = y2.multiply(z1);
        } else {
            u1 = x2;
            v1 = y2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement u2;
        FieldElement v2;
        if (!z2IsOne) {
            u2 = x1.multiply(z2);
            v2 = y1.multiply(z2);
        } else {
            u2 = x1;
            v2 = y1;
        }
        FieldElement vDiff = v2.add(v1);
        FieldElement uDiff = u2.add(u1);
        // uDiff zero means the x values match. If vDiff is also zero the points are equal and the
        // result is doubled; otherwise the sum is infinity.
        if (uDiff.isZero()) {
            if (vDiff.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement w;
        FieldElement x3;
        FieldElement y3;
        FieldElement z3;
        // When only the other point has x zero, the result comes from twicePoint() by affine
        // formulas and is built without a Z array.
        if (x2.isZero()) {
            Point p = twicePoint();
            FieldElement xp = p.getXCoord();
            FieldElement yp = p.getYCoord();
            FieldElement lambda = yp.add(y2).divide(xp);
            x3 = lambda.square().add(lambda).add(xp).add(curve.getB());
            // A result with x zero is returned with y set to field zero, as in the other branches.
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getField().getZero(), checked);
            }
            FieldElement ly3 = lambda.multiply(xp.add(x3));
            y3 = ly3.add(x3).add(yp).divide(x3).add(x3);
            return new CurvePoint(curve, x3, y3, this.checked);
        } else {
            w = uDiff.square();
            FieldElement u3 = vDiff.multiply(u2);
            FieldElement v3 = vDiff.multiply(u1);
            x3 = u3.multiply(v3);
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getField().getZero(), checked);
            }
            FieldElement vv = vDiff.multiply(w);
            // Z factors are multiplied in only when they are not one, matching the scaling done
            // above.
            if (!z2IsOne) {
                vv = vv.multiply(z2);
            }
            y3 = v3.add(w).mulAdd(vv, y1.add(z1));
            z3 = vv;
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new CurvePoint(curve, x3, y3, new FieldElement[] { z3 }, this.checked);
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement x = this.x;
        FieldElement y = this.y;
        if (isInfinity() || x.isZero()) {
            return y;
        }
        // At infinity or with x zero the stored y is returned unchanged; otherwise the affine
        // value is computed, with division skipped when Z is one.
        FieldElement yy = y.add(x).multiply(x);
        FieldElement z = zs[0];
        if (!z.isOne()) {
            yy = yy.divide(z);
        }
        return yy;
    }

    @Override
    public Point twice() {
        if (isInfinity()) {
            return this;
        }

        AbstractCurve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.getInfinity();
        }

        FieldElement y1 = this.y;
        FieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        // y·Z, Z² and the curve's b times Z² are precomputed, and each reduces to the plain value
        // when Z is one to save multiplications.
        FieldElement v = z1IsOne ? y1 : y1.multiply(z1);
        FieldElement zSquared = z1IsOne ? z1 : z1.square();
        FieldElement a = curve.getB();
        FieldElement aZ4 = z1IsOne ? a : a.multiply(zSquared);
        FieldElement y1Squared = y1.square();
        FieldElement yvNumer = y1Squared.add(v).add(aZ4);
        // A zero numerator yields a result whose x and y are both field zero.
        if (yvNumer.isZero()) {
            return new CurvePoint(curve, yvNumer, curve.getField().getZero(), this.checked);
        }

        FieldElement e = yvNumer.square();
        FieldElement b = z1IsOne ? yvNumer : yvNumer.multiply(zSquared);
        return new CurvePoint(curve, e, (z1IsOne ? x1 : x1.multiply(z1)).mulAdd(yvNumer, v).add(e).add(b),
                new FieldElement[]{b}, this.checked);
    }

    @Override
    protected Point createCopy() {
        // The copy is built from affine coordinates with a null curve, and through the
        // three-argument constructor its checked flag is false.
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public Point addMixed(Point other) {
        // The result is twice this point plus other: with other at infinity it is twice(), and the
        // fallback below computes twice().add(other).
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }

        AbstractCurve curve = getCurve();
        FieldElement x1 = this.x;
        // With x zero, doubling this point gives infinity, so the result is just other.
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.getRawXCoord();
        if (x2.isZero() || !other.getZ(0).isOne()) {
            // Other point has X == 0 or is not affine
            return twice().add(other);
        }

        FieldElement y1 = this.y;
        FieldElement z1 = zs[0];
        FieldElement y2 = other.getRawYCoord();
        FieldElement t1 = x1.square();
        FieldElement t2 = y1.square();
        FieldElement t3 = z1.square();
        FieldElement t4 = y1.multiply(z1);
        FieldElement t5 = curve.getB().multiply(t3).add(t2).add(t4);
        FieldElement t6 = curve.getB().add(y2.invert()).multiply(t3).add(t2).combine(t5, t1, t3);
        FieldElement t7 = x2.multiply(t3).add(t5).square();
        // t7 zero together with t6 zero gives other.twice(); t7 zero alone gives infinity.
        if (t7.isZero()) {
            if (t6.isZero()) {
                return other.twice();
            }
            return curve.getInfinity();
        }
        if (t6.isZero()) {
            return new CurvePoint(curve, t6, curve.getField().getZero(), this.checked);
        }
        FieldElement t9 = t6.square().multiply(x2.multiply(t3));
        FieldElement t10 = t6.multiply(t7).multiply(t3);
        FieldElement t11 = t6.add(t7).square().combine(t5, y2.invert(), t10);
        return new CurvePoint(curve, t9, t11, new FieldElement[] { t10 }, this.checked);
    }

    @Override
    public boolean isSingular() {
        // Compares the lowest bits of the integer forms of the raw y and x; a point with x zero is
        // never reported singular.
        FieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        FieldElement y = getRawYCoord();
        return y.toBigInteger().testBit(0) != x.toBigInteger().testBit(0);
    }

    @Override
    public Point negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement y = this.y;
        FieldElement z = zs[0];
        // Negation keeps x and Z and adds Z to the stored y; points at infinity or with x zero are
        // their own negation.
        return new CurvePoint(curve, x, y.add(z), new FieldElement[] { z }, checked);
    }
}
