/*
 * Holds raw bytes as an ASN.1 OCTET STRING (universal tag 4), built from a byte array or from
 * another object's encoding. It always writes a primitive tag-4 element.
 */
package app.core;

import java.io.IOException;

public class OctetString
    extends EncodableValue
{
    public OctetString(
        Encodable obj)
        throws IOException
    {
        super(obj.toPrimitive().getEncoded(StringTable.getString(15947)));
    }

    public OctetString(
        byte[]  string)
    {
        super(string);
    }

    static void encodeOctets(OutputWriter out, byte[] value)
        throws IOException
    {
        out.writeEncoded(4, value);
    }

    @Override
    public void encode(PrimitiveWriter out)
        throws IOException
    {
        out.writeEncoded(4, value);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int getEncodedLength()
    {
        // Counts one tag byte, the length field for the content size, and the content bytes.
        return 1 + LengthCalculator.lengthFieldSize(value.length) + value.length;
    }
}
