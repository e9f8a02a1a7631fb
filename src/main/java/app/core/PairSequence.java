package app.core;

/**
 * Three parallel arrays: index i across them forms one entry. The third element of an entry may be
 * null.
 */
public class PairSequence
    extends Asn1Encodable
{
    private ASN1Long[] firstItems;
    private ASN1Long[] secondItems;
    private NameList[] thirdItems;

    /**
     * Each element must be a sequence with at least two items. A third item is optional and leaves
     * null when absent.
     */
    private PairSequence(SequenceReader seq)
    {
        // All three arrays take seq.size(), so they always have the same length.
        this.firstItems = new ASN1Long[seq.size()];
        this.secondItems = new ASN1Long[seq.size()];
        this.thirdItems = new NameList[seq.size()];

        for (int i = 0; i != seq.size(); i++)
        {
            SequenceReader s = SequenceReader.getInstance(seq.getObjectAt(i));

            firstItems[i] = ASN1Long.getInstance(s.getObjectAt(0));
            secondItems[i] = ASN1Long.getInstance(s.getObjectAt(1));

            if (s.size() > 2)
            {
                thirdItems[i] = NameList.getInstance(s.getObjectAt(2));
            }
        }
    }


    public PairSequence(ASN1Long a, ASN1Long b)
    {
        // The entry has no third item, so it encodes as two items.
        this(a, b, null);
    }


    public PairSequence(ASN1Long a, ASN1Long b, NameList c)
    {
        this.firstItems = new ASN1Long[1];
        this.secondItems = new ASN1Long[1];
        this.thirdItems = new NameList[1];
        this.firstItems[0] = a;
        this.secondItems[0] = b;
        this.thirdItems[0] = c;
    }


    /**
     * Null input returns null. An existing instance is returned as is, and anything else is parsed
     * as a sequence.
     */
    public static PairSequence getInstance(Object obj)
    {
        if (obj instanceof PairSequence)
        {
            return (PairSequence)obj;
        }
        if (obj != null)
        {
            return new PairSequence(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /**
     * Index must be in 0..size()-1, or the array access throws.
     */
    public ASN1Long getSecondItems(int i)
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
    public Asn1Primitive toPrimitive()
    {
        VectorBuilder s = new VectorBuilder();
        for (int i = 0; i != firstItems.length; i++)
        {
            VectorBuilder s1 = new VectorBuilder();
            s1.add(firstItems[i]);
            s1.add(secondItems[i]);

            // A null third item is left out, so a two-item entry encodes back to two items.
            if (thirdItems[i] != null)
            {
                s1.add(thirdItems[i]);
            }

            s.add(new DerSequence(s1));
        }

        return new DerSequence(s);
    }

    public ASN1Long getFirstItems(int i)
    {
        return firstItems[i];
    }
}
