package app.reflect3

/** Wraps names longer than one character as `L<name>;` descriptors. */
object DescriptorNameMapper: (String)->String {
    override fun invoke(it: String): String {
        // Single-character names stay bare: "I" stays "I", "Foo" becomes "LFoo;".
        return  when{ it.length > 1 -> "L$it;" else -> it }
    }
}
