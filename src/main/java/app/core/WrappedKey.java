/*
 * Encodable structure of an algorithm reference, an optional owner and key bytes, read from and
 * written to a sequence. A sequence of 2 elements has no owner; one of 3 carries the owner as a
 * tagged element in the middle. toPrimitive emits those same two layouts in the same order.
 */
package app.core;

import org.bouncycastle.util.Arrays;

public class WrappedKey
    extends EncodableObject
{
    private final AlgorithmReference algorithmId;
    private final KeyInfoFactory ownerId;
    private final byte[] keyBytes;

    public WrappedKey(AlgorithmReference algorithmId, KeyInfoFactory ownerId, byte[] keyBytes)
    {
        this.algorithmId = algorithmId;
        this.ownerId = ownerId;
        // Copied on the way in and again in getKeyBytes, so callers never share the stored array.
        this.keyBytes = Arrays.clone(keyBytes);
    }

    private WrappedKey(SequenceReader seq)
    {
        if (seq.size() == 2)
        {
            this.algorithmId = AlgorithmReference.fromObject(seq.getObjectAt(0));
            this.ownerId = null;
            this.keyBytes = EncodableValue.fromObject(seq.getObjectAt(1)).getBytes();
        }
        else if (seq.size() == 3)
        {
            this.algorithmId = AlgorithmReference.fromObject(seq.getObjectAt(0));
            this.ownerId = KeyInfoFactory.fromTagged(AbstractTaggedObject.fromObject(seq.getObjectAt(1)), false);
            this.keyBytes = EncodableValue.fromObject(seq.getObjectAt(2)).getBytes();
        }
        else
        {
            // Any element count other than 2 or 3 is rejected, with the actual size appended to
            // the message.
            throw new IllegalArgumentException(StringTable.get(19304) + seq.size());
        }
    }

    public static WrappedKey getInstance(Object o)
    {
        // Returns an existing instance as is, null for null, and parses anything else as a
        // sequence.
        if (o instanceof WrappedKey)
        {
            return (WrappedKey)o;
        }
        else if (o != null)
        {
            return new WrappedKey(SequenceReader.fromObject(o));
        }

        return null;
    }

    public static WrappedKey getInstance(AbstractTaggedObject obj, boolean isExplicit)
    {
        return new WrappedKey(SequenceReader.fromTagged(obj, isExplicit));
    }

    public byte[] getKeyBytes()
    {
        return Arrays.clone(keyBytes);
    }

    public AlgorithmReference getAlgorithmId()
    {
        return algorithmId;
    }

    public KeyInfoFactory getOwnerId()
    {
        return ownerId;
    }

    @Override
    public PrimitiveObject toPrimitive()
    {
        VectorBuilder v = new VectorBuilder();

        v.add(algorithmId);
        if (ownerId != null)
        {
            // Written with tag 0 and the explicit flag false, matching the false flag used when
            // the three-element form is read.
            v.add(new TaggedElement(false, 0, ownerId));
        }

        v.add(new OctetString(keyBytes));

        return new DerSequence(v);
    }
}
