/*
 * Static helpers that combine and split FieldElement values. combineWith and combineCurveOp both
 * compute multiplier times point1 plus point2; the multiplier comes from a TaggedValue or from the
 * arithmetic of a CurveOps. splitPoints and splitDecryptPoints run one shared sequence of steps
 * over their own parameter type and return the array {high, low}.
 */
package app.core;

public final class CurveUtils {

    private CurveUtils() {
    }

    public static FieldElement combineWith(TaggedValue curve,
                                            FieldElement point1,
                                            FieldElement point2) {
        // The result is getValue() multiplied by point1, plus point2, cast back to FieldElement.
        return (FieldElement) curve.getValue().multiply(point1).add(point2);
    }

    /**
     * Both outputs derive from combined, the Multiplier result on the inverted, order-scaled
     * point. low is combined scaled by the order. high is orderPoint plus combined, scaled by the
     * order and then shifted left by bits.
     */
    public static FieldElement[] splitPoints(PointParams params, FieldElement point) {
        int bits = params.getBits();
        Order order = params.getOrder();
        Generator generator = params.getGenerator();
        Coefficient coefficient = params.getCoefficient();
        Inverter inverter = params.getInverter();
        Coefficient[] coefficients = params.getCoefficients();

        // The first scale takes order.toBigInteger(), while the later scale calls take the Order
        // itself, so two different scale overloads are in play.
        FieldElement orderPoint = (FieldElement) point.scale(order.toBigInteger());
        FieldElement inverted = (FieldElement) inverter.invert(orderPoint);
        FieldElement combined = Multiplier.multiply(inverted, generator, coefficient, coefficients);
        FieldElement sum = (FieldElement) orderPoint.add(combined);
        FieldElement sumScaled = (FieldElement) sum.scale(order);
        FieldElement combinedScaled = (FieldElement) combined.scale(order);

        // Only the sum side is shifted; low keeps combined scaled by the order unchanged.
        FieldElement high = sumScaled.shiftLeft(bits);
        FieldElement low = combinedScaled;
        return new FieldElement[]{high, low};
    }

    /**
     * Repeats splitPoints step for step but reads DecryptParams, so an edit to one method does not
     * carry over to the other.
     */
    public static FieldElement[] splitDecryptPoints(DecryptParams params, FieldElement point) {
        int bits = params.getBits();
        Order order = params.getOrder();
        Generator generator = params.getGenerator();
        Coefficient coefficient = params.getCoefficient();
        Inverter inverter = params.getInverter();
        Coefficient[] coefficients = params.getCoefficients();

        FieldElement orderPoint = (FieldElement) point.scale(order.toBigInteger());
        FieldElement inverted = (FieldElement) inverter.invert(orderPoint);
        FieldElement combined = Multiplier.multiply(inverted, generator, coefficient, coefficients);
        FieldElement sum = (FieldElement) orderPoint.add(combined);
        FieldElement sumScaled = (FieldElement) sum.scale(order);
        FieldElement combinedScaled = (FieldElement) combined.scale(order);

        FieldElement high = sumScaled.shiftLeft(bits);
        FieldElement low = combinedScaled;
        return new FieldElement[]{high, low};
    }

    public static FieldElement combineCurveOp(CurveOps ops, FieldElement point1, FieldElement point2) {
        return (FieldElement) ops.getArithmetic().multiply(point1).add(point2);
    }
}
