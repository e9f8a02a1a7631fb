package app.core;

public class NamePair
    extends ASN1Object
{
    private Utf8Text first;
    private Utf8Text second;

    /**
     * The sequence must hold exactly two UTF-8 strings, name first and value second.
     */
    private NamePair(SequenceReader s)
    {
        if (s.size() != 2)
        {
            throw new IllegalArgumentException(StringTable.get(4250));
        }

        this.first = Utf8Text.getInstance(s.getObjectAt(0));
        this.second = Utf8Text.getInstance(s.getObjectAt(1));
    }

    public NamePair(String propName, String propValue)
    {
        this.first = new Utf8Text(propName);
        this.second = new Utf8Text(propValue);
    }

    /**
     * Returns the same instance when given one and null for null. Anything else is read as a
     * sequence.
     */
    public static NamePair fromObject(Object o)
    {
        if (o instanceof NamePair)
        {
            return (NamePair)o;
        }
        else if (o != null)
        {
            return new NamePair(SequenceReader.getInstance(o));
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
    public ASN1Primitive toAsn1Object()
    {
        VectorBuilder v = new VectorBuilder();

        // The write order matches the order the parse constructor reads.
        v.add(this.first);
        v.add(this.second);

        return new DerSequence(v);
    }
}
