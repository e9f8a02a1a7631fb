/*
 * ASN.1 object holding two optional GeneralSubtree arrays, read from or written to a sequence
 * where implicit tag [0] marks permitted and [1] marks excluded subtrees. getInstance parses, the
 * public constructor takes arrays, and toASN1Primitive encodes in DER. The arrays are copied in
 * and out, shallowly, so elements are shared.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralSubtree;

import java.util.Enumeration;

/**
 * The SubtreeConstraints object.
 * <pre>
 *     SubtreeConstraints ::= SEQUENCE {
 *       permittedSubtrees      [0] GeneralSubtrees OPTIONAL,
 *       excludedSubtrees       [1] GeneralSubtrees OPTIONAL }
 * </pre>
 */
public class SubtreeConstraints
        extends ASN1Object {
    private GeneralSubtree[] permittedSubtrees;
    private GeneralSubtree[] excludedSubtrees;

    /**
     * Fields stay null for absent tags, and a repeated tag overwrites the earlier value; any tag
     * other than 0 or 1 throws IllegalArgumentException naming the tag number.
     */
    private SubtreeConstraints(ASN1Sequence seq) {
        Enumeration e = seq.getObjects();

        while (e.hasMoreElements()) {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(e.nextElement());

            switch (tagged.getTagNo()) {
                case 0:
                    // False means implicit tagging: the [0] tag stands in place of the SEQUENCE
                    // tag, so the content is read as a sequence directly.
                    permittedSubtrees = parseSubtrees(ASN1Sequence.getInstance(tagged, false));
                    break;
                case 1:
                    excludedSubtrees = parseSubtrees(ASN1Sequence.getInstance(tagged, false));
                    break;
                default:
                    throw new IllegalArgumentException(StringTable.get(22627) + tagged.getTagNo());
            }
        }
    }

    public SubtreeConstraints(GeneralSubtree[] permitted, GeneralSubtree[] excluded) {
        this.permittedSubtrees = copySubtrees(permitted);
        this.excludedSubtrees = copySubtrees(excluded);
    }

    /**
     * Keeps null as null, so an absent list stays absent, while an empty array stays empty and is
     * still encoded.
     */
    private static GeneralSubtree[] copySubtrees(GeneralSubtree[] subtrees) {
        if (subtrees != null) {
            GeneralSubtree[] copy = new GeneralSubtree[subtrees.length];

            System.arraycopy(subtrees, 0, copy, 0, copy.length);

            return copy;
        }

        return null;
    }

    private GeneralSubtree[] parseSubtrees(ASN1Sequence seq) {
        GeneralSubtree[] subtrees = new GeneralSubtree[seq.size()];

        for (int i = 0; i != subtrees.length; i++) {
            subtrees[i] = GeneralSubtree.getInstance(seq.getObjectAt(i));
        }

        return subtrees;
    }

    /**
     * Returns the same instance if given one and null for null; anything else goes through
     * ASN1Sequence.getInstance before parsing.
     */
    public static SubtreeConstraints getInstance(Object o) {
        if (o instanceof SubtreeConstraints) {
            return (SubtreeConstraints) o;
        }

        if (o != null) {
            return new SubtreeConstraints(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public GeneralSubtree[] getExcludedSubtrees() { return copySubtrees(excludedSubtrees); }

    public GeneralSubtree[] getPermittedSubtrees() {
        return copySubtrees(permittedSubtrees);
    }

    /**
     * Null lists are left out, so an object with neither encodes as an empty SEQUENCE; permitted
     * is always written before excluded.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        if (permittedSubtrees != null) {
            v.add(new DERTaggedObject(false, 0, new DERSequence(permittedSubtrees)));
        }

        if (excludedSubtrees != null) {
            v.add(new DERTaggedObject(false, 1, new DERSequence(excludedSubtrees)));
        }

        return new DERSequence(v);
    }
}
