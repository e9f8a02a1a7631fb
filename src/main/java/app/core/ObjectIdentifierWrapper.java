package app.core;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERUTF8String;

public class ObjectIdentifierWrapper
	extends ASN1Object
{
	private DERUTF8String value;

	private ObjectIdentifierWrapper(
		DERUTF8String value)
	{
		this.value = value;
	}

	/**
	 * An existing wrapper is returned as is and null gives null. Any other object is wrapped
	 * through DERUTF8String.getInstance.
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
			return new ObjectIdentifierWrapper(DERUTF8String.getInstance(obj));
		}

		return null;
	}

	public String getValueString()
	{
		return value.getString();
	}

	@Override
	public ASN1Primitive toASN1Primitive()
	{
		return value;
	}
}
