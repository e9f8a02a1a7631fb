package app.core;

/**
 * Pair of curve points A and B, together with their affine forms.
 */
public class PointPair implements CipherInitParams {
    /**
     * A point
     */
    private final CurvePoint pointA;
    /**
     * B point
     */
    private final CurvePoint pointB;
    /**
     * Curve point A in affine coordinates
     */
    private final GroupPoint affineA;
    /**
     * Curve point B in affine coordinates
     */
    private final GroupPoint affineB;
    /**
     * Flag given at construction
     */
    private final boolean negative;

    /**
     * Pair of points on curve A and B
     *
     * @param negative flag kept with the pair
     * @param pointA   A point
     * @param pointB   B point
     */
    public PointPair(boolean negative, CurvePoint pointA, CurvePoint pointB) {
        // Both points are checked before any field is assigned, so a rejected pair leaves nothing
        // half set.
        if (pointA == null) {
            throw new NullPointerException(StringTable.get(13328));
        }
        if (pointB == null) {
            throw new NullPointerException(StringTable.get(13327));
        }
        // Both affine forms below are derived with A's curve, so B must lie on the same curve.
        CurveSpec curve = pointA.getCurve();
        if (!curve.equals(pointB.getCurve())) {
            throw new IllegalArgumentException(StringTable.get(13326));
        }
        this.negative = negative;
        this.pointA = pointA;
        // Affine forms are computed once here, so the getters return stored values without
        // recomputing.
        affineA = curve.getCoordinates().multiply(pointA.getCoordinate()).toAffine();
        this.pointB = pointB;
        affineB = curve.getCoordinates().multiply(pointB.getCoordinate()).toAffine();
    }

    /**
     * Flag given at construction
     *
     * @return flag
     */
    public boolean isNegative() {
        return negative;
    }

    /**
     * Curve point B in affine coordinates
     *
     * @return point as is
     */
    public GroupPoint getAffineB() {
        return affineB;
    }

    /**
     * B point
     *
     * @return point
     */
    public CurvePoint getPointB() {
        return pointB;
    }

    /**
     * Curve point A in affine coordinates
     *
     * @return point as is
     */
    public GroupPoint getAffineA() {
        return affineA;
    }

    /**
     * A point
     *
     * @return point
     */
    public CurvePoint getPointA() {
        return pointA;
    }
}
