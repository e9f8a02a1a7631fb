/*
 * Fixed elliptic curve over a prime field whose modulus and group order are read as unsigned
 * big-endian numbers from StringTable entries. It has coefficient B of 5, cofactor 1, and supports
 * only coordinate system 2. Points are built as PrimeCurvePoint instances tied to this curve, and
 * createPoints packs their raw coordinates into a PointLookupTable.
 */
package app.core;

import java.math.BigInteger;

public class PrimeCurve
    extends AbstractCurve
{
    public static final BigInteger modulus;

    private static final int SERIAL_VERSION = 0;

    /**
     * Point at infinity with null coordinates; each curve instance holds its own, and getInfinity
     * returns this same object every time.
     */
    protected PrimeCurvePoint infinity = new PrimeCurvePoint(this, null, null);

    /**
     * Static initialization finishes before any constructor runs, so modulus is already set when
     * the constructor passes it to the superclass.
     */
    static
    {
        StringTable.register(PrimeCurve.class, 867);
        modulus = new BigInteger(1, ByteCodec.toBytes(StringTable.get(13699)));
    }

    public PrimeCurve()
    {
        super(modulus);

        this.coefficientA = fromBigInteger(CoordinateConstants.DEFAULT_COEFFICIENT);
        this.coefficientB = fromBigInteger(BigInteger.valueOf(5));
        this.groupOrder = new BigInteger(1, ByteCodec.toBytes(StringTable.get(13700)));
        this.cofactor = BigInteger.valueOf(1);
        // Must stay in line with isCoordinateSystemSupported, which accepts only 2.
        this.coordinateSystem = 2;
    }

    @Override
    public boolean isCoordinateSystemSupported(int coordSystem)
    {
        return coordSystem == 2;
    }

    @Override
    public int getFieldSize()
    {
        return modulus.bitLength();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new PrimeFieldElement(x);
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y, boolean withCompression)
    {
        return new PrimeCurvePoint(this, x, y, withCompression);
    }

    @Override
    protected CurvePoint createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        return new PrimeCurvePoint(this, x, y, zs, withCompression);
    }

    @Override
    protected CurveBase cloneCurve()
    {
        // Returns a new instance rather than copying fields, since every setting comes from the
        // fixed values in the constructor.
        return new PrimeCurve();
    }

    @Override
    public CurvePoint getInfinity()
    {
        return infinity;
    }

    public BigInteger getOrder()
    {
        return groupOrder;
    }

  /**
   * Packs the raw x and y words of the given points into one table, 7 ints per coordinate.
   */
  @Override
  public ConstantTimeSource createPoints(CurvePoint[] p, int off, int len)
  {
    // Two coordinates of 7 ints per point, so len 3 gives 42 slots; point i's x starts at 14*i and
    // its y at 14*i + 7.
    int[] table = new int[len * 7 * 2];
    int pos = 0;
    for (int i = 0; i < len; i++)
    {
      CurvePoint point = p[off + i];
      // The casts require every point in the range to use PrimeFieldElement coordinates; any other
      // element class throws ClassCastException.
      IntArrays.copy(((PrimeFieldElement)point.getRawX()).words, 0, table, pos);
      pos+= 7;
      IntArrays.copy(((PrimeFieldElement)point.getRawY()).words, 0, table, pos);
      pos+= 7;
    }
    return new PointLookupTable(this, len, table);
  }
}
