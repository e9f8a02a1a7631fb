package app.core;

public class ObjectIdentifierWrapper
	extends ASN1Object
{
	private StringPrimitive value;

	private ObjectIdentifierWrapper(
		StringPrimitive value)
	{
		this.value = value;
	}

	/**
	 * An existing wrapper is returned as is and null gives null. Any other object is wrapped
	 * through StringPrimitive.getInstance.
	 */
	public static ObjectIdentifierWrapper getInstance(
		Object obj)
	{
		if (obj instanceof ObjectIdentifierWrapper)
		{
			return (ObjectIdentifierWrapper)obj;
		}
		else
		if (obj != null)
		{
			return new ObjectIdentifierWrapper(StringPrimitive.getInstance(obj));
		}

		return null;
	}

	public String getValueString()
	{
		return value.getString();
	}

	@Override
	public ASN1Primitive toAsn1Primitive()
	{
		return value;
	}
}
