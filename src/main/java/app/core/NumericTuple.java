/*
 * Holds up to four ints and converts them to and from an ASN.1 SEQUENCE. The short form is
 * SEQUENCE {first, second}, and the long form nests second, third and fourth in an inner SEQUENCE.
 * getInstance returns an existing NumericTuple as it is, maps null to null, and otherwise parses a
 * sequence through the private constructor.
 */
package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class NumericTuple extends ASN1Object {
   private int first;
   private int fourth;
   private int second;
   private int third;

   public NumericTuple(int first, int second) {
      // Leaving third and fourth at 0 makes the tuple encode in the short two-element form.
      this(first, second, 0, 0);
   }

   public NumericTuple(int first, int second, int third, int fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   private NumericTuple(ASN1Sequence sequence) {
      // intValue keeps only the low 32 bits, so an INTEGER outside int range is truncated without
      // error.
      this.first = ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue().intValue();
      // The type of the second element decides the form: an INTEGER gives the short form, an inner
      // SEQUENCE the long form, and anything else is rejected.
      if (sequence.getObjectAt(1) instanceof ASN1Integer) {
         this.second = ((ASN1Integer)sequence.getObjectAt(1)).getValue().intValue();
      } else {
         if (!(sequence.getObjectAt(1) instanceof ASN1Sequence)) {
            throw new IllegalArgumentException(StringTable.get(8753));
         }

         // The inner sequence needs at least three elements, all INTEGERs; with fewer, getObjectAt
         // fails, and any beyond the third are ignored.
         ASN1Sequence nested = ASN1Sequence.getInstance(sequence.getObjectAt(1));
         this.second = ASN1Integer.getInstance(nested.getObjectAt(0)).getValue().intValue();
         this.third = ASN1Integer.getInstance(nested.getObjectAt(1)).getValue().intValue();
         this.fourth = ASN1Integer.getInstance(nested.getObjectAt(2)).getValue().intValue();
      }

   }

   public static NumericTuple getInstance(Object object) {
      if (object instanceof NumericTuple) {
         return (NumericTuple)object;
      } else {
         return object != null ? new NumericTuple(ASN1Sequence.getInstance(object)) : null;
      }
   }

   public int getThird() {
      return this.third;
   }

   public int getFirst() {
      return this.first;
   }

   public int getSecond() {
      return this.second;
   }

   public int getFourth() {
      return this.fourth;
   }

   @Override
   public ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector vector = new ASN1EncodableVector();
      vector.add(new ASN1Integer(this.first));
      // The last three values are only nested when the third one is set.
      if (this.third == 0) {
         // In this branch fourth is left out of the encoding: NumericTuple(1, 2, 0, 5) encodes as
         // SEQUENCE {1, 2} and parses back with fourth 0.
         vector.add(new ASN1Integer(this.second));
      } else {
         ASN1EncodableVector nested = new ASN1EncodableVector();
         nested.add(new ASN1Integer(this.second));
         nested.add(new ASN1Integer(this.third));
         nested.add(new ASN1Integer(this.fourth));
         vector.add(new DERSequence(nested));
      }

      return new DERSequence(vector);
   }
}
