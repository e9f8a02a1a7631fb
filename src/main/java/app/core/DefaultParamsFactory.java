/*
 * Builds CipherParams from a curve made from a default CurveSpec, a CipherMode over that curve
 * with decoded string-table bytes, the curve's generator and order, and a decoded nonce. Each call
 * decodes and constructs fresh objects.
 */
package app.core;

public final class DefaultParamsFactory extends ParamsFactory {

    @Override
    public CipherParams createParams() {
        byte[] nonce = ByteCodec.decode(StringTable.getString(21809));
        AbstractCurve curv = CurveFactory.fromSpec(new CurveSpec());
        CipherMode mode = new CipherMode(curv, ByteCodec.decode(StringTable.getString(21810)));
        return new CipherParams(curv, mode, curv.getGenerator(), curv.getOrder(), nonce);
    }
}
