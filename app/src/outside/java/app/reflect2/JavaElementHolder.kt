/*
 * Exposes a JavaElement as an ElementSource, with a toString that names the holder class and the
 * element.
 */
package app.reflect2

import app.descriptors.ElementSource
import app.structure.JavaElement

class JavaElementHolder(javaElement:JavaElement):ElementSource
{
    val javaElement=javaElement

    override fun toString(): String
    {
        return JavaElementHolder::class.java.name+": "+javaElement
    }
}
