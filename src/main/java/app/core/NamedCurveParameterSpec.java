/*
 * An EC parameter spec built from a curve identifier, taking the curve, generator, order and
 * cofactor from CurveSpecs and a seed from SeedProvider. Equality and hash code depend on the
 * identifier alone.
 */
package app.core;

import java.security.spec.ECParameterSpec;

public class NamedCurveParameterSpec
        extends ECParameterSpec {
    private final CurveIdentifier curveId;
    private final byte[] seed;

    public NamedCurveParameterSpec(CurveIdentifier curveOid) {
        this(curveOid, CurveSpecs.toParameterSpec(curveOid),
             SeedProvider.getSeed());
    }

    private NamedCurveParameterSpec(CurveIdentifier curveOid, ECParameterSpec curveSpec, byte[] seed) {
        super(curveSpec.getCurve(), curveSpec.getGenerator(), curveSpec.getOrder(), curveSpec.getCofactor());
        this.curveId = curveOid;
        this.seed = ByteArrayUtil.copy(seed);

    }

    @Override
    public boolean equals(Object o) {
        // Two specs with the same identifier are equal even when their seeds differ. Any other
        // type, including a plain ECParameterSpec describing the same curve, is unequal.
        if (o instanceof NamedCurveParameterSpec) {
            NamedCurveParameterSpec other = (NamedCurveParameterSpec) o;
            return curveId.equals(other.curveId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return curveId.hashCode();
    }

    public byte[] getSeed() {
        return ByteArrayUtil.copy(seed);
    }
}
