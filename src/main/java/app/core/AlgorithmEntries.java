/*
 * Holds an identifier and an ordered array of entries, built either by parsing a two-element
 * sequence or from given values, and encodes them back into the same nested sequence shape.
 */
package app.core;

public class AlgorithmEntries
    extends EncodableObject
{
    private final IdentifierValue identifier;
    private final EntryValue[] entries;

    /**
     * Element 0 is read as the identifier and element 1 as an inner sequence whose items each
     * become an EntryValue, keeping their order.
     */
    private AlgorithmEntries(SequenceReader seq)
    {
        this.identifier = IdentifierValue.fromObject(seq.elementAt(0));

        SequenceReader seq2 = SequenceReader.fromObject(seq.elementAt(1));
        this.entries = new EntryValue[seq2.size()];

        for (int i = 0; i != entries.length; i++)
        {
            entries[i] = EntryValue.fromObject(seq2.elementAt(i));
        }
    }

    /**
     * The array is copied, so later changes to the caller's array do not reach this object; a null
     * array throws NullPointerException on entries.length.
     */
    public AlgorithmEntries(IdentifierValue identifier, EntryValue[] entries)
    {
        this.identifier = identifier;

        this.entries = new EntryValue[entries.length];

        System.arraycopy(entries, 0, this.entries, 0, entries.length);
    }

    /**
     * Returns the same object when it is already an AlgorithmEntries, null for null, and otherwise
     * parses it as a sequence.
     */
    public static AlgorithmEntries getInstance(
        Object o)
    {
        if (o instanceof AlgorithmEntries)
        {
            return (AlgorithmEntries)o;
        }
        else if (o != null)
        {
            return new AlgorithmEntries(SequenceReader.fromObject(o));
        }

        return null;
    }

    public IdentifierValue getIdentifier()
    {
        return identifier;
    }

    /**
     * A fresh copy on each call keeps callers from altering the stored array.
     */
    public EntryValue[] getEntries()
    {
        EntryValue[] tmp = new EntryValue[entries.length];

        System.arraycopy(entries, 0, tmp, 0, entries.length);

        return tmp;
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        VectorBuilder v = new VectorBuilder();

        // Identifier first, then the entries sequence, matching the order the parsing constructor
        // reads them.
        v.add(identifier);
        v.add(new DerSequence(entries));

        return new DerSequence(v);
    }
}
