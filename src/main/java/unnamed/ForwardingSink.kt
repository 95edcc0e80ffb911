/*
 * A Sink that passes every write, flush, timeout and close straight to the wrapped sink, so a
 * subclass can override one call and inherit the rest.
 */
package unnamed

import java.io.IOException

/**
 * A [Sink] which forwards calls to another. Useful for subclassing.
 */
abstract class ForwardingSink(private val delegate: Sink) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    @JvmName("delegate")
    fun delegate(): Sink = delegate

    fun _deprecated_delegate(): Sink = delegate

    override fun toString(): String {
        // Prints the runtime subclass's simple name around the delegate, for example
        // MySink(delegate).
        return "${javaClass.simpleName}($delegate)"
    }
}
