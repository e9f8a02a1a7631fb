package app.core;

/**
 * Wraps a list of elements; toASN1Primitive re-encodes them as a DERSequence or a DERSet, chosen
 * by the ber flag.
 */
public class EncodableSequence
    extends ASN1Object
{
    private Element[] elements;
    private boolean ber = true;

    private EncodableSequence(SequenceReader seq)
    {
        this.elements = new Element[seq.count()];

        for (int i = 0; i != elements.length; i++)
        {
            this.elements[i] = Element.getInstance(seq.readElement(i));
        }

        // The flag is true only when the reader came from a DERSequence, so an instance read from
        // any other source re-encodes as a DERSet.
        ber = seq instanceof DERSequence;
    }

    /**
     * Create a sequence holding a copy of the given elements.
     */
    public EncodableSequence(Element[] elements)
    {
        // The array is copied shallowly, so later changes to the caller's array do not reach this
        // sequence; the public constructor leaves ber at true.
        this.elements = copyElements(elements);
    }

    private Element[] copyElements(Element[] elements)
    {
        int count = elements.length;
        Element[] tmp = new Element[count];

        System.arraycopy(elements, 0, tmp, 0, count);

        return tmp;
    }

    /**
     * Returns the same instance when given one, null for null, and otherwise reads the object
     * through SequenceReader.
     */
    public static EncodableSequence getInstance(
        Object  obj)
    {
        if (obj instanceof EncodableSequence)
        {
            return (EncodableSequence)obj;
        }
        else if (obj != null)
        {
            return new EncodableSequence(SequenceReader.fromObject(obj));
        }

        return null;
    }

    /**
     * Returns a fresh array each call, so callers cannot replace the held elements.
     */
    public Element[] getElements()
    {
        return copyElements(elements);
    }

    @Override
    public Asn1Primitive toASN1Primitive()
    {
        VectorBuilder v = new VectorBuilder();

        for (int i = 0; i != elements.length; i++)
        {
            v.add(elements[i]);
        }

        return ber ? new DERSequence(v) : new DERSet(v);
    }
}
