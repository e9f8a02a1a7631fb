/*
 * Models an ASN.1 SEQUENCE of entries. Each entry is an inner SEQUENCE of two integers and an
 * optional NameList. Three parallel arrays hold the entries, so index i in each array refers to
 * the same entry. getInstance parses encoded input through the private constructor, while the
 * public constructors make a single entry. toASN1Primitive writes the arrays back as DER.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class PairSequence
    extends ASN1Object
{
    private ASN1Integer[] firstItems;
    private ASN1Integer[] secondItems;
    private NameList[] thirdItems;

    /**
     * The first two elements of each inner sequence are required. A third is read as a NameList if
     * present, and any further elements are ignored.
     */
    private PairSequence(ASN1Sequence seq)
    {
        this.firstItems = new ASN1Integer[seq.size()];
        this.secondItems = new ASN1Integer[seq.size()];
        this.thirdItems = new NameList[seq.size()];

        for (int i = 0; i != seq.size(); i++)
        {
            ASN1Sequence s = ASN1Sequence.getInstance(seq.getObjectAt(i));

            firstItems[i] = ASN1Integer.getInstance(s.getObjectAt(0));
            secondItems[i] = ASN1Integer.getInstance(s.getObjectAt(1));

            // A missing third element leaves null, which toASN1Primitive uses to omit it again.
            if (s.size() > 2)
            {
                thirdItems[i] = NameList.getInstance(s.getObjectAt(2));
            }
        }
    }


    public PairSequence(ASN1Integer a, ASN1Integer b)
    {
        this(a, b, null);
    }


    public PairSequence(ASN1Integer a, ASN1Integer b, NameList c)
    {
        this.firstItems = new ASN1Integer[1];
        this.secondItems = new ASN1Integer[1];
        this.thirdItems = new NameList[1];
        this.firstItems[0] = a;
        this.secondItems[0] = b;
        this.thirdItems[0] = c;
    }


    /**
     * Returns an existing instance as is, parses any other non-null input, and gives null for
     * null.
     */
    public static PairSequence getInstance(Object obj)
    {
        if (obj instanceof PairSequence)
        {
            return (PairSequence)obj;
        }
        if (obj != null)
        {
            return new PairSequence(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    /**
     * Out-of-range indexes throw ArrayIndexOutOfBoundsException, as do the other indexed getters.
     */
    public ASN1Integer getSecondItems(int i)
    {
        return secondItems[i];
    }

    public int size()
    {
        return firstItems.length;
    }

    public NameList getThirdItems(int i)
    {
        return thirdItems[i];
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector s = new ASN1EncodableVector();
        // An entry with a two-element inner sequence, such as (5, 7), is written without a third
        // element.
        for (int i = 0; i != firstItems.length; i++)
        {
            ASN1EncodableVector s1 = new ASN1EncodableVector();
            s1.add(firstItems[i]);
            s1.add(secondItems[i]);

            if (thirdItems[i] != null)
            {
                s1.add(thirdItems[i]);
            }

            s.add(new DERSequence(s1));
        }

        return new DERSequence(s);
    }

    public ASN1Integer getFirstItems(int i)
    {
        return firstItems[i];
    }
}
