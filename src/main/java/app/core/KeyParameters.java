/*
 * Holds key parameters read from or written to an ASN.1 sequence: three required elements
 * (version, modulus, generator) and up to three optional ones. The private constructor parses a
 * sequence by position. toAsn1Primitive writes the fields back in that order and skips null
 * optionals. The optional values can be replaced through setters, while the required ones are
 * fixed.
 */
package app.core;

import org.bouncycastle.util.Arrays;
import java.math.BigInteger;

public class KeyParameters
    extends Asn1Encodable
{
	private final VersionNumber	               version;
    private final ASN1Long	                         modulus;
    private final GeneratorValue	                   generator;
    private ExtraValue                          extraOne;
    private EncodableValue                          extraTwo;
    private IA5String 						   extraThree;

    /**
     * Returns an existing instance unchanged, parses any other non-null object through
     * SequenceReader, and returns null for null.
     */
    public static KeyParameters fromObject(Object obj)
    {
        if ( obj instanceof KeyParameters)
        {
            return (KeyParameters)obj;
        }
        else if (obj != null)
        {
            return new KeyParameters(SequenceReader.getInstance(obj));
        }

        return null;
    }

    private KeyParameters(
        SequenceReader seq)
    {
    	int loc = 0;
    	
        // Only sizes 3 to 6 are accepted: the three required elements plus at most three optional
        // ones. A size of 2 or 7 is rejected before any element is read.
        if (seq.size() < 3  || seq.size() > 6)
        {
            throw new IllegalArgumentException(StringTable.get(19700));
        }

        int seqStart = 0;
        version = VersionNumber.getInstance(seq.getObjectAt(seqStart));
        modulus = ASN1Long.getInstance(seq.getObjectAt(seqStart + 1));
        generator = GeneratorValue.getInstance(seq.getObjectAt(seqStart + 2));
        loc += 3;

        // the optional values follow in a fixed order, each only if present
        if (seq.size() > loc && (seq.getObjectAt(loc).toAsn1Primitive() instanceof ExtraValue))
        {
        	extraOne = ExtraValue.getInstance(seq.getObjectAt(loc));
            loc++;
        }

        // Each check advances loc only on a match. For a 4-element sequence whose fourth element
        // is an EncodableValue, extraOne stays null and extraTwo reads index 3. loc then becomes
        // 4, so the IA5String check fails on size.
        if (seq.size() > loc && (seq.getObjectAt(loc).toAsn1Primitive() instanceof EncodableValue))
        {
        	extraTwo = EncodableValue.getInstance(seq.getObjectAt(loc));
            loc++;
        }

        if (seq.size() > loc && (seq.getObjectAt(loc).toAsn1Primitive() instanceof IA5String))
        {
       	extraThree = IA5String.getInstance(seq.getObjectAt(loc));
       }

    }

    public KeyParameters(VersionNumber version, ASN1Long modulus, GeneratorValue generator,
                                       ExtraValue extraOne, EncodableValue extraTwo,
                                       IA5String extraThree)
    {
        this.version = version;
        this.modulus = modulus;
        this.generator = generator;

        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
    }

    public IA5String getExtraThree() {
		return extraThree;
	}

	public void setExtraThree(IA5String extraThree) {
		this.extraThree = extraThree;
	}

	public byte[] getExtraTwoBytes() {
		// Returns a fresh copy of the bytes, or null when extraTwo is unset.
		return extraTwo != null ? Arrays.clone(extraTwo.getBytes()) : null;
	}

	public void setExtraTwo(EncodableValue extraTwo) {
		this.extraTwo = extraTwo;
	}

	public BigInteger getModulus()
    {
        return modulus.getValue();
    }

	public void setExtraOne(ExtraValue extraOne)
    {
    	 this.extraOne = extraOne;
    }

	public GeneratorValue getGenerator()
    {
        return generator;
    }

	public EncodableValue getExtraTwo() {
		return extraTwo;
	}

	public ExtraValue getExtraOne() {
		return extraOne;
	}

	public VersionNumber getVersion() { return version; }
    /**
     * Encodes these parameters as a sequence of version, modulus and generator,
     * followed by each optional value that is set.
     */
    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        DerSequenceBuilder v = new DerSequenceBuilder();

        v.add(version);
        v.add(modulus);
        v.add(generator);
        
        // Optional values are added only when non-null and follow the required three in the order
        // the parser reads them.
        if( extraOne != null )
        {
        	v.add(extraOne);
        }

        if (extraTwo != null)
        {
        	v.add(extraTwo);
        }

        if (extraThree != null)
        {
        	v.add(extraThree);
        }
        return new DerSequence(v);
    }
}
