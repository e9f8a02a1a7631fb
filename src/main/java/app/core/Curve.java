/*
 * Holds a tag number, extra tag flags and an Inverter value under a name. getValueLength reports
 * the bit length of that value.
 */
package app.core;

public class Curve
    extends NamedBase
{
    private int tag;
    private int additionalTagInfo;
    private Inverter value;

    public Curve(int tag, int additionalTagInfo, Inverter value, String name)
    {
        super(false, name);
        this.tag = tag;
        this.additionalTagInfo = additionalTagInfo;
        // Keeps a new Inverter built from the argument, not the reference the caller passed in.
        this.value = new Inverter(value);
    }

    public int getTagNumber()
    {
        return tag;
    }

    public int getValueLength()
    {
        return value.bitLength();
    }

    public Inverter getValue()
    {
        return value;
    }

    public int getFlags()
    {
        return additionalTagInfo;
    }
}
