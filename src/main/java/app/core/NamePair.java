/*
 * Represents two UTF-8 strings encoded as a two-element ASN.1 sequence. fromObject builds one from
 * an existing pair or from anything ASN1Sequence.getInstance accepts, and toASN1Primitive writes
 * the pair back as DER.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;

public class NamePair
    extends ASN1Object
{
    private DERUTF8String first;
    private DERUTF8String second;

    private NamePair(ASN1Sequence s)
    {
        // A sequence with any other element count is rejected before either element is read.
        if (s.size() != 2)
        {
            throw new IllegalArgumentException(StringTable.get(4250));
        }

        this.first = DERUTF8String.getInstance(s.getObjectAt(0));
        this.second = DERUTF8String.getInstance(s.getObjectAt(1));
    }

    public NamePair(String propName, String propValue)
    {
        this.first = new DERUTF8String(propName);
        this.second = new DERUTF8String(propValue);
    }

    public static NamePair fromObject(Object o)
    {
        // Returns the same instance for a NamePair and null for null. Any other input goes through
        // ASN1Sequence.getInstance and may throw.
        if (o instanceof NamePair)
        {
            return (NamePair)o;
        }
        else if (o != null)
        {
            return new NamePair(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public String getFirst()
    {
        return first.getString();
    }

    public String getSecond()
    {
        return second.getString();
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // First is added before second, matching the order the private constructor reads them
        // back.
        v.add(this.first);
        v.add(this.second);

        return new DERSequence(v);
    }
}
