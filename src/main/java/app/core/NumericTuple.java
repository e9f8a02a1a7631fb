package app.core;

/**
 * Four ints encoded as either SEQUENCE {first, second} or SEQUENCE {first, SEQUENCE {second,
 * third, fourth}}.
 */
public class NumericTuple extends ASN1Object {
   private int first;
   private int fourth;
   private int second;
   private int third;

   public NumericTuple(int first, int second) {
      // Short form: third and fourth are 0, so the tuple encodes flat.
      this(first, second, 0, 0);
   }

   public NumericTuple(int first, int second, int third, int fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   private NumericTuple(SequenceReader sequence) {
      this.first = ASN1Long.getInstance(sequence.getObjectAt(0)).getValue().intValue();
      // The type of the second element decides the form. Anything other than an integer or a
      // sequence is rejected.
      if (sequence.getObjectAt(1) instanceof ASN1Long) {
         this.second = ((ASN1Long)sequence.getObjectAt(1)).getValue().intValue();
      } else {
         if (!(sequence.getObjectAt(1) instanceof SequenceReader)) {
            throw new IllegalArgumentException(StringTable.get(8753));
         }

         SequenceReader nested = SequenceReader.getInstance(sequence.getObjectAt(1));
         this.second = ASN1Long.getInstance(nested.getObjectAt(0)).getValue().intValue();
         this.third = ASN1Long.getInstance(nested.getObjectAt(1)).getValue().intValue();
         this.fourth = ASN1Long.getInstance(nested.getObjectAt(2)).getValue().intValue();
      }

   }

   /**
    * Returns the same object if it is already a tuple and null for null. Anything else is parsed
    * as a sequence.
    */
   public static NumericTuple getInstance(Object object) {
      if (object instanceof NumericTuple) {
         return (NumericTuple)object;
      } else {
         return object != null ? new NumericTuple(SequenceReader.getInstance(object)) : null;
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
      VectorBuilder vector = new VectorBuilder();
      vector.add(new ASN1Long(this.first));
      // The last three values are only nested when the third one is set.
      if (this.third == 0) {
         // When third is 0, fourth is not written: (1, 2, 0, 5) encodes as {1, 2} and decodes back
         // with fourth set to 0.
         vector.add(new ASN1Long(this.second));
      } else {
         VectorBuilder nested = new VectorBuilder();
         nested.add(new ASN1Long(this.second));
         nested.add(new ASN1Long(this.third));
         nested.add(new ASN1Long(this.fourth));
         vector.add(new DerSequence(nested));
      }

      return new DerSequence(vector);
   }
}
