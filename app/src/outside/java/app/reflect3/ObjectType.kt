/*
 * Represents a JVM object type signature by its internal class name.
 */
package app.reflect3

class ObjectType(val internalName: String): JvmTypeSignature() {
}
