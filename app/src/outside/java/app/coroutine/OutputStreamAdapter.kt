/*
 * Adapts either a FileOutputStream or a ByteSink to the OutputStream API, with the private mode
 * set by the public constructor used: 0 for the file stream, 1 for the sink. Writes go to the
 * wrapped target. Flush reaches only the file stream, and close does nothing in either mode, so
 * closing the adapter leaves the target open.
 */
package app.coroutine

import app.io.ByteSink
import java.io.FileOutputStream
import java.io.OutputStream

class OutputStreamAdapter private constructor(val mode: Int, val target: Any) : OutputStream() {

    constructor(target: FileOutputStream) : this(0, target)

    constructor(target: ByteSink) : this(1, target)

    override fun write(b: ByteArray) {
        // In mode 1, OutputStream's default sends the whole array through the three-argument write
        // below, so it still reaches the sink.
        when (mode) {
            0 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (target as FileOutputStream).write(b, off, len)
            else -> (target as ByteSink).write(b, off, len)
        }
    }

    override fun flush() {
        when (mode) {
            0 -> (target as FileOutputStream).flush()
            else -> {}
        }
    }

    override fun close() {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun toString(): String {
        return when (mode) {
            1 -> "${(target as ByteSink).toString()}.outputStream()"
            else -> super.toString()
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (target as FileOutputStream).write(b)
            else -> (target as ByteSink).writeByte(b)
        }
    }

}
