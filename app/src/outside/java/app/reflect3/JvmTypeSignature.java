/*
 * Base type for JVM type signatures, holding one shared PrimitiveTypeSignature for each of the
 * eight JVM primitive kinds, built once when the class initializes. Text output for every
 * signature goes through SequenceIterator.signatureString, and since toString is final no subclass
 * can change that form.
 */
package app.reflect3;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import org.jetbrains.annotations.NotNull;

public abstract class JvmTypeSignature {
   @NotNull
   public static final PrimitiveTypeSignature booleanType;
   @NotNull
   public static final PrimitiveTypeSignature charType;
   @NotNull
   public static final PrimitiveTypeSignature byteType;
   @NotNull
   public static final PrimitiveTypeSignature shortType;
   @NotNull
   public static final PrimitiveTypeSignature intType;
   @NotNull
   public static final PrimitiveTypeSignature floatType;
   @NotNull
   public static final PrimitiveTypeSignature longType;
   @NotNull
   public static final PrimitiveTypeSignature doubleType;

   static {
      // Each field is a single instance made here, so callers reuse these rather than constructing
      // a new signature for a primitive each time.
      booleanType = new PrimitiveTypeSignature(JvmPrimitiveType.BOOLEAN);
      charType = new PrimitiveTypeSignature(JvmPrimitiveType.CHAR);
      byteType = new PrimitiveTypeSignature(JvmPrimitiveType.BYTE);
      shortType = new PrimitiveTypeSignature(JvmPrimitiveType.SHORT);
      intType = new PrimitiveTypeSignature(JvmPrimitiveType.INT);
      floatType = new PrimitiveTypeSignature(JvmPrimitiveType.FLOAT);
      longType = new PrimitiveTypeSignature(JvmPrimitiveType.LONG);
      doubleType = new PrimitiveTypeSignature(JvmPrimitiveType.DOUBLE);
   }

   @Override
   @NotNull
   public final String toString() {
      // All subclasses, primitive or not, get their text from this one helper.
      return SequenceIterator.signatureString(this);
   }
}
