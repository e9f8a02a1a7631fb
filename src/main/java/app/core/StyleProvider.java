/*
 * Builds CipherParams from a new curve, a CipherMode over decoded table bytes, and that curve's
 * generator and order.
 */
package app.core;

public final class StyleProvider extends ParamsFactory {
  @Override
  public CipherParams createSpec() {
    AbstractCurve curve = CurveFactory.createCurve(new CurveSpec());
    CipherMode mode = new CipherMode(curve, ByteCodec.decode(StringTable.getString(22299)));
    return new CipherParams(curve, mode, curve.getGenerator(), curve.getOrder(), null);
  }
}
