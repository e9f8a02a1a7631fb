/*
 * Holds twelve int constants, all zero, and registers the class with StringTable when the class is
 * initialized; the private constructor prevents instances.
 */
package app.core;

public final class CodesB {
   public static final int PLACEHOLDER_1 = 0;

   public static final int PLACEHOLDER_2 = 0;

   public static final int PLACEHOLDER_3 = 0;

   public static final int PLACEHOLDER_4 = 0;

   public static final int PLACEHOLDER_5 = 0;

   public static final int PLACEHOLDER_6 = 0;

   public static final int PLACEHOLDER_7 = 0;

   public static final int PLACEHOLDER_8 = 0;

   public static final int PLACEHOLDER_9 = 0;

   public static final int PLACEHOLDER_10 = 0;

   public static final int PLACEHOLDER_11 = 0;

   public static final int PLACEHOLDER_12 = 0;

   static {
      // Runs once, when the class is first initialized; reading the constants alone does not
      // trigger it, because compile-time constants are copied into the reading code.
      StringTable.init(CodesB.class, 43);
   }

   private CodesB() {
   }
}
