/*
 * Pairs a Class with a ClassHeader as a key whose equality and hash depend only on the class, so
 * two keys that differ only in resolver count as equal.
 */
package app.reflect2

import app.metadata.ClassHeader

class ClassKey( val type: java.lang.Class<*>, val resolver: ClassHeader)
{
    /**
     * For example, java.lang.String becomes java/lang/String.class.
     */
    val classFilePath: String
        get() = type.name.replace('.','/').plus(".class")

    override fun equals(other: Any?): Boolean
    {
        return other is ClassKey && type==other.type
    }

    override fun hashCode(): Int
    {
        return type.hashCode()
    }

    override fun toString(): String
    {
        return ClassKey::class.java.name+": "+type
    }
}
