/*
 * Wraps one non-null ASN1Integer as an ASN1Object. An instance is built from a BigInteger, or
 * obtained by getInstance from an ASN1Integer or an existing instance; it encodes as that integer
 * itself.
 */
package app.core;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.math.BigInteger;

public class ValueHolderB
    extends ASN1Object
{
    private ASN1Integer value;

    private ValueHolderB(
        ASN1Integer value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException(StringTable.lookup(6525));
        }

        this.value = value;
    }

    public ValueHolderB(
        BigInteger value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException(StringTable.lookup(6524));
        }

        this.value = new ASN1Integer(value);
    }

    public static ValueHolderB getInstance(Object obj)
    {
        // Null returns null and an existing instance is returned as is. An ASN1Integer is wrapped,
        // and any other type fails with its class name in the message.
        if (obj instanceof ValueHolderB || obj == null)
        {
            return (ValueHolderB)obj;
        }

        if (obj instanceof ASN1Integer)
        {
            return new ValueHolderB((ASN1Integer)obj);
        }

        throw new IllegalArgumentException(StringTable.lookup(6526) + obj.getClass().getName());
    }
    
    /**
     * isExplicit is passed through to ASN1Integer.getInstance to unwrap the tagged object.
     */
    public static ValueHolderB getInstanceTagged(ASN1TaggedObject obj, boolean isExplicit)
    {
        return getInstance(ASN1Integer.getInstance(obj, isExplicit));
    }

    public BigInteger getValue()
    {
        return value.getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Returns the stored integer itself, so the encoding is a bare INTEGER with no wrapper.
        return value;
    }
}
