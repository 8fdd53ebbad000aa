// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the part of the Realm Query
// Language the app's queries use, parsed when the query is made:
//   predicate  := or;  or := and (OR|'||' and)*;  and := not (AND|'&&' not)*;  not := (NOT|'!') not | primary
//   primary    := '(' predicate ')' | TRUEPREDICATE | FALSEPREDICATE | comparison
//   comparison := [ANY|SOME|ALL|NONE] path operator ['[c]'] operand
//   operator   := == | = | != | <> | < | <= | > | >= | CONTAINS | BEGINSWITH | ENDSWITH | IN
//   operand    := $n (the n-th argument) | 'text' | "text" | number | true | false | null | '{' operand, ... '}'
// Keywords are case-insensitive. A comparison on a path through lists or backlinks holds when it
// holds for any value on it (ANY, the default), for all of them (ALL) or for none (NONE). [c] makes
// string comparisons ignore case. IN takes a list (a collection or array argument, or {…}).
// Numbers compare by value whatever their type (an Int argument matches a Long property).
package io.realm.kotlin.internal

import java.util.Locale

internal fun interface Predicate {
    fun test(store: Store, instance: Any): Boolean
}

internal object Rql {

    private enum class Op { EQ, NE, LT, LE, GT, GE, CONTAINS, BEGINSWITH, ENDSWITH, IN }

    private enum class Quantifier { ANY, ALL, NONE }

    private enum class Kind { WORD, ARG, STRING, NUMBER, SYMBOL, CASE, END }

    private class Token(val kind: Kind, val text: String, val value: Any? = null)

    fun parse(type: Class<*>, query: String, args: Array<out Any?>): Predicate =
        Parser(type, query, tokenize(query), args).parseAll()

    private class Parser(
        val type: Class<*>,
        val query: String,
        val tokens: List<Token>,
        val args: Array<out Any?>
    ) {
        var position = 0

        fun parseAll(): Predicate {
            val predicate = parseOr()
            if (peek().kind != Kind.END) fail("unexpected '${peek().text}'")
            return predicate
        }

        private fun parseOr(): Predicate {
            var left = parseAnd()
            while (acceptWord("OR") || acceptSymbol("||")) {
                val a = left
                val b = parseAnd()
                left = Predicate { store, instance -> a.test(store, instance) || b.test(store, instance) }
            }
            return left
        }

        private fun parseAnd(): Predicate {
            var left = parseNot()
            while (acceptWord("AND") || acceptSymbol("&&")) {
                val a = left
                val b = parseNot()
                left = Predicate { store, instance -> a.test(store, instance) && b.test(store, instance) }
            }
            return left
        }

        private fun parseNot(): Predicate {
            if (acceptWord("NOT") || acceptSymbol("!")) {
                val inner = parseNot()
                return Predicate { store, instance -> !inner.test(store, instance) }
            }
            return parsePrimary()
        }

        private fun parsePrimary(): Predicate {
            if (acceptSymbol("(")) {
                val inner = parseOr()
                if (!acceptSymbol(")")) fail("')' expected")
                return inner
            }
            if (acceptWord("TRUEPREDICATE")) return Predicate { _, _ -> true }
            if (acceptWord("FALSEPREDICATE")) return Predicate { _, _ -> false }
            return parseComparison()
        }

        private fun parseComparison(): Predicate {
            val quantifier = when {
                acceptWord("ANY") || acceptWord("SOME") -> Quantifier.ANY
                acceptWord("ALL") -> Quantifier.ALL
                acceptWord("NONE") -> Quantifier.NONE
                else -> Quantifier.ANY
            }
            val name = next()
            if (name.kind != Kind.WORD) fail("property name expected, found '${name.text}'")
            val path = FieldPath.resolve(type, name.text)
            val op = parseOperator()
            val ignoreCase = peek().kind == Kind.CASE
            if (ignoreCase) next()
            val operand = parseOperand()
            if (op == Op.IN && operand !is List<*>) fail("IN needs a list, found '$operand'")
            return Predicate { store, instance ->
                val values = path.values(store, instance)
                when (quantifier) {
                    Quantifier.ANY -> values.any { matches(op, it, operand, ignoreCase) }
                    Quantifier.ALL -> values.all { matches(op, it, operand, ignoreCase) }
                    Quantifier.NONE -> values.none { matches(op, it, operand, ignoreCase) }
                }
            }
        }

        private fun parseOperator(): Op {
            val token = next()
            val op = when (token.kind) {
                Kind.SYMBOL -> when (token.text) {
                    "==", "=" -> Op.EQ
                    "!=", "<>" -> Op.NE
                    "<" -> Op.LT
                    "<=" -> Op.LE
                    ">" -> Op.GT
                    ">=" -> Op.GE
                    else -> null
                }
                Kind.WORD -> when (token.text.uppercase(Locale.ROOT)) {
                    "CONTAINS" -> Op.CONTAINS
                    "BEGINSWITH" -> Op.BEGINSWITH
                    "ENDSWITH" -> Op.ENDSWITH
                    "IN" -> Op.IN
                    else -> null
                }
                else -> null
            }
            return op ?: fail("operator expected, found '${token.text}'")
        }

        private fun parseOperand(): Any? {
            val token = next()
            return when (token.kind) {
                Kind.ARG -> {
                    val index = token.value as Int
                    if (index >= args.size) fail("argument \$$index not given (${args.size} given)")
                    listOrValue(args[index])
                }
                Kind.STRING, Kind.NUMBER -> token.value
                Kind.WORD -> when (token.text.lowercase(Locale.ROOT)) {
                    "true" -> true
                    "false" -> false
                    "null", "nil" -> null
                    else -> fail("value expected, found '${token.text}'")
                }
                Kind.SYMBOL -> if (token.text == "{") parseList() else fail("value expected, found '${token.text}'")
                else -> fail("value expected")
            }
        }

        private fun parseList(): List<Any?> {
            val items = ArrayList<Any?>()
            if (acceptSymbol("}")) return items
            do {
                items.add(parseOperand())
            } while (acceptSymbol(","))
            if (!acceptSymbol("}")) fail("'}' expected")
            return items
        }

        private fun listOrValue(argument: Any?): Any? = when (argument) {
            is Collection<*> -> argument.toList()
            is Array<*> -> argument.toList()
            is IntArray -> argument.toList()
            is LongArray -> argument.toList()
            else -> argument
        }

        private fun peek(): Token = tokens[position]

        private fun next(): Token = tokens[position].also { if (it.kind != Kind.END) position++ }

        private fun acceptWord(word: String): Boolean {
            val token = peek()
            if (token.kind == Kind.WORD && token.text.equals(word, ignoreCase = true)) {
                position++
                return true
            }
            return false
        }

        private fun acceptSymbol(symbol: String): Boolean {
            val token = peek()
            if (token.kind == Kind.SYMBOL && token.text == symbol) {
                position++
                return true
            }
            return false
        }

        private fun fail(message: String): Nothing =
            throw IllegalArgumentException("Invalid query '$query': $message")
    }

    private fun tokenize(query: String): List<Token> {
        val tokens = ArrayList<Token>()
        var i = 0
        fun fail(message: String): Nothing = throw IllegalArgumentException("Invalid query '$query': $message")
        while (i < query.length) {
            val c = query[i]
            when {
                c.isWhitespace() -> i++
                c == '$' -> {
                    var end = i + 1
                    while (end < query.length && query[end].isDigit()) end++
                    if (end == i + 1) fail("argument number expected after '$'")
                    tokens.add(Token(Kind.ARG, query.substring(i, end), query.substring(i + 1, end).toInt()))
                    i = end
                }
                c == '\'' || c == '"' -> {
                    val text = StringBuilder()
                    var end = i + 1
                    while (end < query.length && query[end] != c) {
                        if (query[end] == '\\' && end + 1 < query.length) end++
                        text.append(query[end])
                        end++
                    }
                    if (end >= query.length) fail("unterminated string")
                    tokens.add(Token(Kind.STRING, query.substring(i, end + 1), text.toString()))
                    i = end + 1
                }
                c.isDigit() || (c == '-' && i + 1 < query.length && query[i + 1].isDigit()) -> {
                    var end = i + 1
                    while (end < query.length && (query[end].isDigit() || query[end] == '.')) end++
                    val text = query.substring(i, end)
                    val number: Number = if ('.' in text) text.toDouble() else text.toLong()
                    tokens.add(Token(Kind.NUMBER, text, number))
                    i = end
                }
                c == '[' -> {
                    val end = query.indexOf(']', i)
                    if (end < 0) fail("unterminated '['")
                    val flag = query.substring(i + 1, end).trim()
                    if (!flag.equals("c", ignoreCase = true)) fail("unsupported modifier [$flag]")
                    tokens.add(Token(Kind.CASE, query.substring(i, end + 1)))
                    i = end + 1
                }
                c.isLetter() || c == '_' || c == '@' -> {
                    var end = i + 1
                    while (end < query.length && (query[end].isLetterOrDigit() || query[end] == '_' || query[end] == '.')) end++
                    tokens.add(Token(Kind.WORD, query.substring(i, end)))
                    i = end
                }
                else -> {
                    val two = if (i + 1 < query.length) query.substring(i, i + 2) else ""
                    val symbol = when {
                        two in setOf("==", "!=", "<>", "<=", ">=", "&&", "||") -> two
                        c in "=<>!(){}," -> c.toString()
                        else -> fail("unexpected '$c'")
                    }
                    tokens.add(Token(Kind.SYMBOL, symbol))
                    i += symbol.length
                }
            }
        }
        tokens.add(Token(Kind.END, "end of query"))
        return tokens
    }

    private fun matches(op: Op, value: Any?, operand: Any?, ignoreCase: Boolean): Boolean = when (op) {
        Op.EQ -> equal(value, operand, ignoreCase)
        Op.NE -> !equal(value, operand, ignoreCase)
        Op.LT -> compare(value, operand)?.let { it < 0 } ?: false
        Op.LE -> compare(value, operand)?.let { it <= 0 } ?: false
        Op.GT -> compare(value, operand)?.let { it > 0 } ?: false
        Op.GE -> compare(value, operand)?.let { it >= 0 } ?: false
        Op.CONTAINS -> value is String && operand is String && value.contains(operand, ignoreCase)
        Op.BEGINSWITH -> value is String && operand is String && value.startsWith(operand, ignoreCase)
        Op.ENDSWITH -> value is String && operand is String && value.endsWith(operand, ignoreCase)
        Op.IN -> (operand as List<*>).any { equal(value, it, ignoreCase) }
    }

    private fun equal(a: Any?, b: Any?, ignoreCase: Boolean): Boolean = when {
        a == null || b == null -> a == null && b == null
        a is Number && b is Number -> compareNumbers(a, b) == 0
        a is String && b is String -> a.equals(b, ignoreCase)
        else -> a == b
    }

    /** The order of two values of comparable kinds, or null when they cannot be compared. */
    fun compare(a: Any?, b: Any?): Int? = when {
        a == null || b == null -> null
        a is Number && b is Number -> compareNumbers(a, b)
        a is Comparable<*> && a.javaClass == b.javaClass -> {
            @Suppress("UNCHECKED_CAST")
            (a as Comparable<Any>).compareTo(b)
        }
        else -> null
    }

    private fun compareNumbers(a: Number, b: Number): Int =
        if (a is Double || a is Float || b is Double || b is Float) a.toDouble().compareTo(b.toDouble())
        else a.toLong().compareTo(b.toLong())
}
