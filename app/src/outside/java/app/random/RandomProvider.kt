/*
 * Supplies the base class's Random from the value held by randomSource.
 */
package app.random

import app.provider.ValueHolder
import java.util.Random

class RandomProvider : RandomSourceBase() {
    val randomSource = ValueHolder(8)

    override val random: Random
        get() = randomSource.get() as Random
}
