package app.core;

import java.math.BigInteger;

public class ValueHolder
    extends ASN1Object
{
    private ASN1Long value;

    /**
     * Null is rejected here, so getValue and toASN1Primitive never see a null value.
     */
    private ValueHolder(
        ASN1Long value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException(StringTable.lookup(6525));
        }

        this.value = value;
    }

    public ValueHolder(
        BigInteger value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException(StringTable.lookup(6524));
        }

        this.value = new ASN1Long(value);
    }

    public static ValueHolder getInstance(Object obj)
    {
        // Null passes through as null, and an existing instance is returned unchanged.
        if (obj instanceof ValueHolder || obj == null)
        {
            return (ValueHolder)obj;
        }

        if (obj instanceof ASN1Long)
        {
            return new ValueHolder((ASN1Long)obj);
        }

        // Any other type is rejected, with its class name appended to the message.
        throw new IllegalArgumentException(StringTable.lookup(6526) + obj.getClass().getName());
    }
    
    /**
     * isExplicit is passed through to ASN1Long.getInstance to unwrap the tagged object.
     */
    public static ValueHolder getInstanceTagged(AbstractTaggedObject obj, boolean isExplicit)
    {
        return getInstance(ASN1Long.getInstance(obj, isExplicit));
    }

    public BigInteger getValue()
    {
        return value.getValue();
    }

    @Override
    public Asn1Primitive toASN1Primitive()
    {
        return value;
    }
}
