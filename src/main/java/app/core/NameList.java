package app.core;

import java.util.Enumeration;

/**
 * Wraps a sequence whose elements are all IA5String. Every constructor keeps that rule, and the
 * cast in getElement relies on it.
 */
public class NameList
    extends Asn1Encodable
{
    SequenceReader s;

    public NameList(
        String     name)
    {
        this(new IA5String(name));
    }

    public NameList(
        IA5String  name)
    {
        this.s = new DerSequence(name);
    }

    public NameList(
        IA5String[]     names)
    {
        this.s = new DerSequence(names);
    }

    public NameList(
        String[]     names)
    {
        // Each string becomes one IA5String, in array order. An empty array gives an empty
        // sequence.
        VectorBuilder v = new VectorBuilder();

        for (int i = 0; i < names.length; i++)
        {
            v.add(new IA5String(names[i]));
        }

        this.s = new DerSequence(v);
    }

    private NameList(
        SequenceReader seq)
    {
        Enumeration     e = seq.getObjects();

        while (e.hasMoreElements())
        {
            Object  o = e.nextElement();

            // The whole sequence is rejected at the first element that is not an IA5String, so a
            // parsed NameList never holds mixed types.
            if (!(o instanceof IA5String))
            {
                throw new IllegalArgumentException(
                        StringTable.getString(7769));
            }
        }

        s = seq;
    }

    public static NameList getInstanceTagged(
        AbstractTaggedObject obj,
        boolean              explicit)
    {
        return getInstance(SequenceReader.getTagged(obj, explicit));
    }

    public static NameList getInstance(
        Object _obj)
    {
        // Returns the argument itself when it is already a NameList, and null for null. Anything
        // else is read as a sequence and checked element by element.
        if (_obj instanceof NameList)
        {
            return (NameList)_obj;
        }
        else if (_obj != null)
        {
            return new NameList(SequenceReader.getInstance(_obj));
        }

        return null;
    }

    public int size()
    {
        return s.size();
    }

    public IA5String getElement(int index)
    {
        return (IA5String)s.getObjectAt(index);
    }

    /**
     * <pre>
     * NameList ::= SEQUENCE OF IA5String
     * </pre>
     * @return a basic ASN.1 object representation.
     */
    @Override
    public Asn1Primitive toASN1Primitive()
    {
        // Returns the stored sequence itself, not a copy.
        return s;
    }
}
