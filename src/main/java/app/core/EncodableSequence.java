/*
 * Models an ASN.1 sequence of ContentInfo entries. An instance comes either from a caller's array,
 * which is copied, or from getInstance. getInstance reuses an existing instance, or reads each
 * element of an ASN1Sequence through ContentInfo.getInstance. getElements hands back a fresh copy,
 * and encoding rebuilds the sequence in stored order.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.ContentInfo;

public class EncodableSequence
    extends ASN1Object
{
    private ContentInfo[] elements;
    private boolean ber = true;

    private EncodableSequence(ASN1Sequence seq)
    {
        // The array length follows the source sequence, and element i converts the i-th object, so
        // order is kept.
        this.elements = new ContentInfo[seq.size()];

        for (int i = 0; i != elements.length; i++)
        {
            this.elements[i] = ContentInfo.getInstance(seq.getObjectAt(i));
        }

        // The source is always a sequence, so an instance read from any encoding re-encodes as a
        // DERSequence.
        ber = true;
    }

    /**
     * Create a sequence holding a copy of the given elements.
     */
    public EncodableSequence(ContentInfo[] elements)
    {
        // Copying keeps later changes to the caller's array out of this object; the ContentInfo
        // objects themselves are shared.
        this.elements = copyElements(elements);
    }

    private ContentInfo[] copyElements(ContentInfo[] elements)
    {
        int count = elements.length;
        ContentInfo[] tmp = new ContentInfo[count];

        System.arraycopy(elements, 0, tmp, 0, count);

        return tmp;
    }

    public static EncodableSequence getInstance(
        Object  obj)
    {
        // An existing instance is returned as is and null gives null; anything else must be
        // accepted by ASN1Sequence.getInstance.
        if (obj instanceof EncodableSequence)
        {
            return (EncodableSequence)obj;
        }
        else if (obj != null)
        {
            return new EncodableSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public ContentInfo[] getElements()
    {
        return copyElements(elements);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        for (int i = 0; i != elements.length; i++)
        {
            v.add(elements[i]);
        }

        return ber ? new DERSequence(v) : new DERSet(v);
    }
}
