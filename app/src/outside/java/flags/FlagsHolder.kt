package flags

class FlagsHolder(val flags: Set<Any>, map: Map<*, *>) {

    companion object {
        /**
         * Shared holder with no flags and no entries, for use wherever none apply.
         */
        val EMPTY = FlagsHolder(emptySet<Any>(), emptyMap<Any, Any?>())
    }

    init {
        // Copies the given entries into a local map
        val deepClone = linkedMapOf<Any?, Any?>()
        for (entry in map.iterator()) {
            deepClone.put(entry.key, entry.value)
        }
    }
}
