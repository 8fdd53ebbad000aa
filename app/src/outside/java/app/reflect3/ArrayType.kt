/*
 * Represents a JVM array type signature by holding its element type's signature.
 */
package app.reflect3

class ArrayType(val elementType: JvmTypeSignature) : JvmTypeSignature() {
}
