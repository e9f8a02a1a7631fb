/*
 * Wraps an ASN.1 SEQUENCE OF IA5String. The public constructors build the sequence from strings or
 * IA5String values, while getInstance and getInstanceTagged parse an existing object through a
 * private constructor that rejects any element of another type. toASN1Primitive returns the held
 * sequence unchanged, and size and getElement read from it.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;

import java.util.Enumeration;

public class NameList
    extends ASN1Object
{
    ASN1Sequence s;

    public NameList(
        String     name)
    {
        this(new DERIA5String(name));
    }

    public NameList(
        DERIA5String  name)
    {
        this.s = new DERSequence(name);
    }

    public NameList(
        DERIA5String[]     names)
    {
        this.s = new DERSequence(names);
    }

    public NameList(
        String[]     names)
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        for (int i = 0; i < names.length; i++)
        {
            v.add(new DERIA5String(names[i]));
        }

        this.s = new DERSequence(v);
    }

    private NameList(
        ASN1Sequence seq)
    {
        Enumeration     e = seq.getObjects();

        while (e.hasMoreElements())
        {
            Object  o = e.nextElement();

            // Checking every element here lets getElement cast without further tests, so parsed
            // input holding any other element type fails at construction instead.
            if (!(o instanceof DERIA5String))
            {
                throw new IllegalArgumentException(
                        StringTable.getString(7769));
            }
        }

        s = seq;
    }

    public static NameList getInstanceTagged(
        ASN1TaggedObject obj,
        boolean              explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static NameList getInstance(
        Object _obj)
    {
        // An existing NameList is returned as is, and null yields null. Anything else must be
        // accepted by ASN1Sequence.getInstance.
        if (_obj instanceof NameList)
        {
            return (NameList)_obj;
        }
        else if (_obj != null)
        {
            return new NameList(ASN1Sequence.getInstance(_obj));
        }

        return null;
    }

    public int size()
    {
        return s.size();
    }

    public DERIA5String getElement(int index)
    {
        // Valid indexes run from 0 to size() - 1 of the held sequence.
        return (DERIA5String)s.getObjectAt(index);
    }

    /**
     * <pre>
     * NameList ::= SEQUENCE OF IA5String
     * </pre>
     * @return a basic ASN.1 object representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return s;
    }
}
