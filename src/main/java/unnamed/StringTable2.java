/*
 * Holds fourteen text constants, each produced at runtime by StringDecoder.decode rather than
 * written as a literal.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers change
 * nothing.
 */
public interface StringTable2
{
   /**
    * These are not compile-time constants, so other classes read them at runtime instead of
    * inlining them, and the first such read initialises the interface, running all fourteen decode
    * calls once.
    */
   public static final java.lang.String textConstant1 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant2 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant3 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant4 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant5 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant6 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant7 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant8 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant9 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant10 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant11 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant12 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant13 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
   public static final java.lang.String textConstant14 = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
   );
}
