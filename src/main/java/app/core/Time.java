/*
 * Represents an ASN.1 time choice. Each typed constructor wraps its value in a TaggedElement with
 * a tag number from 1 to 4, while PrimitiveTime and ASN1Primitive values are stored untagged.
 * getTaggedValue and getTime read that tag number back to choose a decoder, and fall back to
 * PrimitiveTime for untagged values. toPrimitive encodes whatever value was stored.
 */
package app.core;

public class Time
    extends ASN1Object
    implements Choice
{
    Encodable    value;

    public Time(
        UtcTime time)
    {
        value = new TaggedElement(false, 1, time);
    }

    public Time(
        GeneralizedTime time)
    {
        value = new TaggedElement(false, 4, time);
    }

    public Time(PrimitiveTime date)
    {
        this.value = date;
    }

    public Time(
        DateTime time)
    {
        value = new TaggedElement(false, 2, time);
    }

    public Time(
        TimeOfDay time)
    {
        value = new TaggedElement(false, 3, time);
    }

    public Time(
        ASN1Primitive time)
    {
        value = time;
    }

    public static Time getInstance(
        Object  obj)
    {
        // A null argument comes back as null, and a Time comes back as the same object.
        if (obj == null || obj instanceof Time)
        {
            return (Time)obj;
        }
        else if (obj instanceof SequenceReader)
        {
            return new Time((SequenceReader)obj);
        }
        else if (obj instanceof AbstractTaggedObject)
        {
            return new Time((AbstractTaggedObject)obj);
        }

        // Any other type throws, with the argument's class name appended to the message.
        throw new IllegalArgumentException(StringTable.get(5143) + obj.getClass().getName());
    }

    private DateTime decodeTagged(AbstractTaggedObject obj)
    {
        // Passes the object's own explicit flag, while the other tag cases always decode with
        // false.
        return DateTime.getInstance(obj, obj.isExplicit());
    }

    public Encodable getTaggedValue()
    {
        if (value instanceof AbstractTaggedObject)
        {
            AbstractTaggedObject dt = (AbstractTaggedObject)value;
            // Tag numbers match the constructors: 1 is UtcTime, 2 is DateTime, 3 is TimeOfDay and
            // 4 is GeneralizedTime. For example, new Time(aTimeOfDay) stores tag 3, and this
            // switch then decodes it with TimeOfDay.getInstance.
            switch (dt.getTagNo())
            {
            case 1:
                return UtcTime.getInstance(dt, false);
            case 2:
                return decodeTagged(dt);
            case 3:
                return TimeOfDay.getInstance(dt, false);
            case 4:
                return GeneralizedTime.getInstance(dt, false);
            // A tagged value whose number is outside 1 to 4 cannot be decoded and throws.
            default:
            {
                throw new IllegalStateException(StringTable.get(5144));
            }
            }
        }
        return PrimitiveTime.getInstance(value);
    }

    public ASN1Long getTime()
    {
        if (value instanceof AbstractTaggedObject)
        {
            AbstractTaggedObject dt = (AbstractTaggedObject)value;
            switch (dt.getTagNo())
            {
            case 1:
                return UtcTime.getInstance(dt, false).getTime();
            case 2:
                return decodeTagged(dt).getTime();
            case 3:
                return TimeOfDay.getInstance(dt, false).getTime();
            case 4:
                return new ASN1Long(0L);
            default:
            {
                throw new IllegalStateException(StringTable.get(5145));
            }
            }
        }
        return PrimitiveTime.getInstance(value).getTime();
    }

    public boolean isTagged()
    {
        // True for values from the four typed constructors, and for a stored primitive only if it
        // is itself a tagged object.
        return value instanceof AbstractTaggedObject;
    }

    @Override
    public ASN1Primitive toPrimitive()
    {
        return value.toPrimitive();
    }
}
