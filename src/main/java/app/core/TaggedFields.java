/*
 * Models an ASN.1 SEQUENCE holding an optional untagged INTEGER and optional implicitly tagged
 * INTEGERs under tags 0 and 1, with each tagged value limited to 1 through 999. getInstance either
 * returns an existing instance or parses a sequence through the private constructor, which
 * range-checks the tagged values. The public constructor applies the same range check to the
 * values it is given. toASN1Primitive writes the present fields back in the fixed order untagged,
 * tag 0, tag 1, leaving out any that are null.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public class TaggedFields
      extends ASN1Object {

   protected static final int TAG_FIRST = 0;
   protected static final int TAG_SECOND = 0;
   protected static final int TAG_THIRD = 0;
   protected static final int TAG_FOURTH = 0;

   static {
      StringTable.registerClass(TaggedFields.class, 520);
   }

   /**
    * untagged value
    */
   ASN1Integer firstValue;

   /**
    * tag 0 - 1 to 999
    */
   ASN1Integer tagZeroValue;

   /**
    * tag 1 - 1 to 999
    */
   ASN1Integer tagOneValue;

   public TaggedFields() {
   }

   private TaggedFields(ASN1Sequence seq) {

      firstValue = null;
      tagZeroValue = null;
      tagOneValue = null;
      ASN1Integer tmp;
      // Elements are matched by type, not by position: a later untagged INTEGER replaces an
      // earlier one, and elements that are neither INTEGER nor tagged are skipped without error.
      for(int t = 0; t < seq.size(); t++) {
         if(seq.getObjectAt(t) instanceof ASN1Integer) {
            firstValue = (ASN1Integer) seq.getObjectAt(t);
         } else {
            if(seq.getObjectAt(t) instanceof ASN1TaggedObject) {
               ASN1TaggedObject taggedObject = (ASN1TaggedObject) seq.getObjectAt(t);
               // Only tags 0 and 1 are accepted; any other tag number rejects the whole sequence.
               // Each case either stores its value and breaks or throws, so no case falls through
               // to the next.
               switch(taggedObject.getTagNo()) {
                  case 0:
                     // Implicit decoding (false) reads the tagged content directly as an INTEGER;
                     // for example, a [0] holding 1000 fails the check below and throws, while 1
                     // and 999 are kept.
                     tmp = ASN1Integer.getInstance(taggedObject, false);
                     if(tmp.getValue().intValue() >= 1 && tmp.getValue().intValue() <= 999) {
                        tagZeroValue = tmp;
                        break;
                     } else {
                        throw new IllegalArgumentException(StringTable.getString(9501));
                     }
                  case 1:
                     tmp = ASN1Integer.getInstance(taggedObject, false);
                     if(tmp.getValue().intValue() >= 1 && tmp.getValue().intValue() <= 999) {
                        tagOneValue = tmp;
                        break;
                     } else {
                        throw new IllegalArgumentException(StringTable.getString(9499));
                     }
                  default:
                     throw new IllegalArgumentException(StringTable.getString(9500));
               }
            }
         }
      }

   }

   public TaggedFields(ASN1Integer firstValue, ASN1Integer tagZeroValue, ASN1Integer tagOneValue) {

      this.firstValue = firstValue;

      // A null argument skips the check and leaves the field absent; for example, 0 or 1000
      // throws, while 1 and 999 pass.
      if(tagZeroValue != null && (tagZeroValue.getValue().intValue() < 1 || tagZeroValue.getValue().intValue() > 999)) {
         throw new IllegalArgumentException(StringTable.getString(9497));
      }

      this.tagZeroValue = tagZeroValue;

      if(tagOneValue != null && (tagOneValue.getValue().intValue() < 1 || tagOneValue.getValue().intValue() > 999)) {
         throw new IllegalArgumentException(StringTable.getString(9498));
      }

      this.tagOneValue = tagOneValue;

   }

   public static TaggedFields getInstance(Object obj) {

      if(obj instanceof TaggedFields) {
         return (TaggedFields) obj;
      } else {
         if(obj != null) {
            return new TaggedFields(ASN1Sequence.getInstance(obj));
         }
      }

      return null;

   }

   public ASN1Integer getTagOneValue() {
      return tagOneValue;
   }

   public ASN1Integer getTagZeroValue() {
      return tagZeroValue;
   }

   public ASN1Integer getFirstValue() {
      return firstValue;
   }

   @Override
   public ASN1Primitive toASN1Primitive() {

      ASN1EncodableVector vector = new ASN1EncodableVector();

      if(firstValue != null) {
         vector.add(firstValue);
      }

      if(tagZeroValue != null) {
         // Implicit tags here match the implicit decoding in the parsing constructor, so an
         // encoded instance parses back to the same fields.
         vector.add(new DERTaggedObject(false, 0, tagZeroValue));
      }

      if(tagOneValue != null) {
         vector.add(new DERTaggedObject(false, 1, tagOneValue));
      }

      return new DERSequence(vector);

   }

}
