/*
 * Represents a curve point by x, y and one z coordinate, with addition, mixed addition and
 * doubling done mostly on raw long-array words through FieldOps. Each operation first handles
 * infinity and zero-x inputs, then builds a new ProjectivePoint through the constructor that takes
 * the z array directly, passing on the receiver's compression flag. Scratch arrays are reused, so
 * the order of FieldOps calls decides which values are still intact.
 */
package app.core;

/**
 * Curve point in projective coordinates (x, y and one z coordinate).
 */
public class ProjectivePoint extends CurvePointBase {

    /**
     * Initialize point
     *
     * @param curve  curve
     * @param x      x coordinate
     * @param y      y coordinate
     */
    public ProjectivePoint(AbstractCurve curve, FieldElement x, FieldElement y) {
        // Delegates with the compression flag false.
        this(curve, x, y, false);
    }

    /**
     * Initialize point
     *
     * @param curve  curve
     * @param x      x coordinate
     * @param y      y coordinate
     * @param opt    compression flag
     */
    public ProjectivePoint(AbstractCurve curve, FieldElement x, FieldElement y, boolean opt) {
        super(curve, x, y);
        // x and y must both be null or both be non-null; x set with y null throws
        // IllegalArgumentException.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException(StringTable.get(167));
        }
        this.compressed = opt;
    }


    /**
     * Takes the z coordinates as given, without the null check; add, addMixed, twice and normalize
     * build their results with it.
     */
    ProjectivePoint(AbstractCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
        super(curve, x, y, zs);
        this.compressed = compressed;
    }


    /**
     * To add other point
     *
     * @param other point that added the point
     * @return return new point
     */
    @Override
    public GroupPoint add(GroupPoint other) {
        // Infinity acts as identity: either infinite operand returns the other one as it is.
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        AbstractCurve curve = this.getCurve();
        FieldElementImpl X1 = (FieldElementImpl) this.x;
        FieldElementImpl X2 = (FieldElementImpl) other.getX();
        // A zero x on this point swaps the operands so the other point's add runs; both x zero
        // gives curve infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }

        FieldElementImpl Y1 = (FieldElementImpl) this.y;
        FieldElementImpl Z1 = (FieldElementImpl) this.zs[0];
        FieldElementImpl Y2 = (FieldElementImpl) other.getY();
        FieldElementImpl Z2 = (FieldElementImpl) other.getZCoord(0);

        long[] tt1 = LongArrayUtil.create();
        long[] t2 = LongArrayUtil.create();
        long[] t3 = LongArrayUtil.create();
        long[] t4 = LongArrayUtil.create();

        long[] u1, u2, s1, u3;
        // When Z1 is one, u1 stays null and the other point's coordinates are used directly;
        // otherwise they are multiplied by FieldOps.inverse(Z1) into t2 and t4, and u1 later
        // scales z3.
        if (Z1.isOne()) {
            u1 = null;
            u2 = X2.words;
            s1 = Y2.words;
        } else {
            u1 = FieldOps.inverse(Z1.words);
            FieldOps.multiply(X2.words, u1, t2);
            FieldOps.multiply(Y2.words, u1, t4);
            u2 = t2;
            s1 = t4;
        }
        // u3 is null exactly when Z2 is one, which selects the unscaled X1 and Y1 below and skips
        // the z3 scaling by u3.
        if (Z2.isOne()) {
            u3 = null;
        } else {
            u3 = FieldOps.inverse(Z2.words);
        }
        long[] u4, s2;
        if (u3 == null) {
            u4 = X1.words;
            s2 = Y1.words;
        } else {
            FieldOps.multiply(X1.words, u3, tt1);
            u4 = tt1;
            FieldOps.multiply(Y1.words, u3, t3);
            s2 = t3;
        }
        // s1 may sit in t4, so it is consumed here before the next subtraction overwrites t4.
        FieldOps.subtract(s2, s1, t3);
        FieldOps.subtract(u4, u2, t4);
        // Equal scaled x values with equal y values mean doubling; equal x alone gives curve
        // infinity.
        if (LongArrayUtil.isZero(t4)) {
            if (LongArrayUtil.isZero(t3)) {
                return this.twice();
            }
            return curve.getInfinity();
        }

        FieldElementImpl x3, y3, z3;

        // A zero x on the other point is handled with FieldElement arithmetic on this point's
        // affine form, and z3 is set to one.
        if (X2.isZero()) {
            GroupPoint u1Neg = this.toAffine();
            FieldElementImpl x1 = (FieldElementImpl) u1Neg.getX();
            FieldElement y1 = u1Neg.getYCoord();
            FieldElement old = y1.add(Y2).multiply(x1);
            x3 = (FieldElementImpl) old.square().add(old).add(x1).invert();
            // A zero x3 gives a point whose y is PointInfinityRef.INSTANCE.
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, PointInfinityRef.INSTANCE, compressed);
            }

            FieldElement t7 = old.subtract(x1.add(x3)).add(x3).add(y1).multiply(x3).add(x3);
            y3 = (FieldElementImpl) t7;
            z3 = (FieldElementImpl) curve.fromBigInteger(CoordinateConstants.ONE);
        } else {

            // tt2 holds FieldOps.inverse of the y difference; x3 is u4 times tt2 plus u2 times
            // tt2.
            FieldOps.square(t4, t4);
            long[] tt2 = FieldOps.inverse(t3);
            FieldOps.multiply(u4, tt2, tt1);
            FieldOps.multiply(u2, tt2, t2);
            x3 = new FieldElementImpl(tt1);
            FieldOps.add(tt1, t2, x3.words);

            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, PointInfinityRef.INSTANCE, compressed);
            }

            // z3 is the squared x difference times tt2, scaled by u3 only when Z2 was not one.
            z3 = new FieldElementImpl(t3);
            FieldOps.multiply(t4, tt2, z3.words);
            if (u3 != null) {
                FieldOps.multiply(z3.words, u3, z3.words);
            }

            // y3 gathers FieldOps.doubleValue of t2 minus t4, plus (Y1 minus Z1) times z3, in the
            // raw buffer t7 before reduce.
            long[] t7 = LongArrayUtil.createRaw();
            FieldOps.subtract(t2, t4, t4);
            FieldOps.doubleValue(t4, t7);
            FieldOps.subtract(Y1.words, Z1.words, t4);
            FieldOps.multiplyTo(t4, z3.words, t7);
            y3 = new FieldElementImpl(t4);
            FieldOps.reduce(t7, y3.words);
            // The u1 factor is applied to z3 only after y3 has used z3.
            if (u1 != null) {
                FieldOps.multiply(z3.words, u1, z3.words);
            }
        }
        return new ProjectivePoint(curve, x3, y3, new FieldElement[]{z3}, compressed);
    }

    /**
     * Get a curve's y axis
     *
     * @return y-coordinate
     */
    @Override
    public FieldElement getYCoord() {
        // Infinity or zero x returns the stored y; otherwise Y + X - X is multiplied by z unless z
        // is one.
        FieldElement X = x, Y = y;
        if (this.isInfinity() || X.isZero()) {
            return Y;
        } else {
            FieldElement yTemp = Y.add(X).subtract(X);
            FieldElement z = zs[0];
            if (!z.isOne()) {
                return yTemp.multiply(z);
            } else {
                return yTemp;
            }
        }
    }

    @Override
    protected GroupPoint cloneDetached() {
        // The copy has a null curve, and the three-argument constructor sets its compression flag
        // to false.
        return new ProjectivePoint(null, getRawX(), getRawY());
    }

    /**
     * Adds the other point to twice this point
     *
     * @param other point to add
     * @return return point
     */
    @Override
    public GroupPoint addMixed(GroupPoint other) {
        // Unlike add, an infinite other yields this.twice(), and a zero x on this point returns
        // other.
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this.twice();
        }
        AbstractCurve curve = this.getCurve();

        FieldElementImpl x1 = (FieldElementImpl) this.x;
        if (x1.isZero()) {
            return other;
        }

        FieldElementImpl x2 = (FieldElementImpl) other.getX();
        FieldElementImpl z2 = (FieldElementImpl) other.getZCoord(0);

        // The fast path needs a non-zero x2 and z2 equal to one; any other case becomes twice()
        // followed by add.
        if (x2.isZero() || !z2.isOne()) {
            return this.twice().add(other);
        }

        FieldElementImpl y1 = (FieldElementImpl) this.y;
        FieldElementImpl z1 = (FieldElementImpl) this.zs[0];

        FieldElementImpl y2 = (FieldElementImpl) other.getY();

        long[] t1 = LongArrayUtil.create();
        long[] t2 = LongArrayUtil.create();
        long[] t3 = LongArrayUtil.create();
        long[] t4 = LongArrayUtil.create();

        // t1, t2 and t3 take the squares of x1, y1 and z1; t4 starts as y1 + z1 and is combined
        // with t3 and t2 by FieldOps.multiplySubtract.
        FieldOps.square(x1.words, t1);
        FieldOps.square(y1.words, t2);
        FieldOps.square(z1.words, t3);
        FieldOps.add(y1.words, z1.words, t4);
        FieldOps.multiplySubtract(t3, t2, t4);


        // t4Inv must come from t3, which holds z1 squared, before the next line reuses t3 for y2
        // times t4Inv.
        long[] t4Inv = FieldOps.inverse(t3);
        FieldOps.multiply(y2.words, t4Inv, t3);

        FieldOps.subtract(t3, t2, t3);

        long[] t5 = LongArrayUtil.createRaw();
        FieldOps.multiplyTo(t3, t4, t5);
        FieldOps.multiplyPlus(t1, t4Inv, t5);
        FieldOps.reduce(t5, t3);

        FieldOps.multiply(x2.words, t4Inv, t1);


        FieldOps.subtract(t1, t4, t2);

        FieldOps.square(t2, t2);

        // A zero t2 with a zero t3 doubles other, zero t2 alone gives curve infinity, and zero t3
        // alone gives the PointInfinityRef form.
        if (LongArrayUtil.isZero(t2)) {
            if (LongArrayUtil.isZero(t3)) {
                return other.twice();
            }
            return curve.getInfinity();
        }

        if (LongArrayUtil.isZero(t3)) {
            return new ProjectivePoint(curve, new FieldElementImpl(t3), PointInfinityRef.INSTANCE, compressed);
        }

        // x3 is t3 squared plus t1, and z3 is (t3 + t2) times t4Inv.
        FieldElementImpl x3 = new FieldElementImpl();
        FieldOps.square(t3, x3.words);
        FieldOps.add(x3.words, t1, x3.words);

        FieldElementImpl z3 = new FieldElementImpl(t1);
        FieldOps.add(t3, t2, z3.words);
        FieldOps.multiply(z3.words, t4Inv, z3.words);

        FieldElementImpl y3 = new FieldElementImpl(t2);
        FieldOps.subtract(t3, t2, y3.words);
        FieldOps.square(y3.words, y3.words);

        // t5 still holds the earlier accumulation, so it is refilled through IntArrays.fill before
        // collecting y3 times t4 plus negated y2 times z3; t4 is overwritten only after its
        // product is taken.
        IntArrays.fill(18, t5);
        FieldOps.multiplyTo(y3.words, t4, t5);
        FieldOps.negate(y2.words, t4);
        FieldOps.multiplyTo(t4, z3.words, t5);
        FieldOps.reduce(t5, y3.words);
        return new ProjectivePoint(curve, x3, y3, new FieldElement[]{z3}, compressed);
    }

    /**
     * Doubles this point
     *
     * @return return the doubled point
     */
    @Override
    public GroupPoint twice() {
        // Infinity doubles to itself, while a zero x doubles to curve infinity.
        if (this.isInfinity()) {
            return this;
        }

        AbstractCurve curve = this.getCurve();

        FieldElementImpl X1 = (FieldElementImpl) this.x;
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        FieldElementImpl Y1 = (FieldElementImpl) this.y;
        FieldElementImpl Z1 = (FieldElementImpl) this.zs[0];

        long[] t1 = LongArrayUtil.create();
        long[] t2 = LongArrayUtil.create();

        long[] Z1Squared;
        // Z1Squared holds FieldOps.inverse(Z1), or null when Z1 is one; in that case M and S are
        // Y1 and Z1, otherwise M is Y1 times it in t1 and S is Z1 squared in t2.
        if (Z1.isOne()) {
            Z1Squared = null;
        } else {
            Z1Squared = FieldOps.inverse(Z1.words);
        }
        long[] M, S;
        if (Z1Squared == null) {
            M = Y1.words;
            S = Z1.words;
        } else {
            FieldOps.multiply(Y1.words, Z1Squared, t1);
            FieldOps.square(Z1.words, t2);
            M = t1;
            S = t2;
        }

        long[] T = LongArrayUtil.create();
        FieldOps.square(Y1.words, T);
        FieldOps.multiplySubtract(M, S, T);

        // A zero T gives the PointInfinityRef form.
        if (LongArrayUtil.isZero(T)) {
            return new ProjectivePoint(curve, new FieldElementImpl(T), PointInfinityRef.INSTANCE, compressed);
        }

        // U takes T times M before t1, which holds M when Z1 is not one, is handed to X3 for T
        // squared.
        long[] U = LongArrayUtil.createRaw();
        FieldOps.multiplyTo(T, M, U);

        FieldElementImpl X3 = new FieldElementImpl(t1);
        FieldOps.square(T, X3.words);

        FieldElementImpl Z3 = new FieldElementImpl(T);
        if (Z1Squared != null) {
            FieldOps.add(Z3.words, S, Z3.words);
        }

        // S in t2 is already used above, so t2 can take the scaled X1; the doubled M1 joins U, is
        // reduced into t2, and is combined with X3 and Z3 to give Y3.
        long[] M1;
        if (Z1Squared == null) {
            M1 = X1.words;
        } else {
            FieldOps.multiply(X1.words, Z1Squared, t2);
            M1 = t2;
        }
        FieldOps.doubleValue(M1, U);
        FieldOps.reduce(U, t2);

        FieldOps.multiplySubtract(X3.words, Z3.words, t2);

        FieldElementImpl Y3 = new FieldElementImpl(t2);
        return new ProjectivePoint(curve, X3, Y3, new FieldElement[]{Z3}, compressed);
    }

    @Override
    public boolean isNegative() {
        FieldElement x = this.getX();
        if (x.isZero()) {
            return false;
        }
        // Zero x is not negative; otherwise the point is negative when getBit of y differs from
        // getBit of x, so x bit 1 and y bit 0 gives true.
        return this.getY().getBit() == x.getBit() ? false : true;
    }

    /**
     * Returns the point with z added to its y coordinate
     *
     * @return resulting point
     */
    @Override
    public GroupPoint normalize() {
        // Infinity and zero-x points are returned as they are; others become a new point with y
        // replaced by y + z, keeping x, z and the compression flag.
        if (this.isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement y = this.y;
        FieldElement z = zs[0];
        return new ProjectivePoint(curve, x, y.add(z), new FieldElement[]{z}, compressed);
    }
}
