// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the part of the Realm Query
// Language the app's queries use, parsed when the query is made:
//   predicate  := comparison (AND comparison)*
//   comparison := property == $n   (the n-th argument)
// AND is case-insensitive. The property is a value property of the queried class (not a link or a
// list). Numbers compare by value whatever their type (an Int argument matches a Long property).
package io.realm.kotlin.internal

internal fun interface Predicate {
    fun test(instance: Any): Boolean
}

internal object Rql {

    /** Property names, $n arguments, == and any other single character (which the parser rejects). */
    private val TOKEN = Regex("""[A-Za-z_][\w.]*|\$\d+|==|\S""")

    fun parse(type: Class<*>, query: String, args: Array<out Any?>): Predicate {
        fun fail(message: String): Nothing = throw IllegalArgumentException("Invalid query '$query': $message")
        val tokens = TOKEN.findAll(query).map { it.value }.iterator()
        fun next(expected: String): String = if (tokens.hasNext()) tokens.next() else fail("$expected expected at the end")
        val comparisons = ArrayList<Predicate>()
        while (true) {
            val name = next("property name")
            val field = ModelInfo.of(type).field(name) ?: fail("property '$name' not found in class '${type.simpleName}'")
            if (ModelInfo.isLink(field) || ModelInfo.isList(field)) fail("'$name' is a link or a list, not a value property")
            val op = next("'=='")
            if (op != "==") fail("'==' expected, found '$op'")
            val arg = next("argument")
            if (!arg.startsWith('$') || arg.length == 1) fail("argument \$n expected, found '$arg'")
            val index = arg.substring(1).toInt()
            if (index >= args.size) fail("argument \$$index not given (${args.size} given)")
            val operand = args[index]
            comparisons.add(Predicate { equal(ModelInfo.get(field, it), operand) })
            if (!tokens.hasNext()) break
            val and = tokens.next()
            if (!and.equals("AND", ignoreCase = true)) fail("AND expected, found '$and'")
        }
        return Predicate { instance -> comparisons.all { it.test(instance) } }
    }

    private fun equal(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number ->
            if (a is Double || a is Float || b is Double || b is Float) a.toDouble().compareTo(b.toDouble()) == 0
            else a.toLong() == b.toLong()
        else -> a == b
    }
}
