/*
 * Wraps plain sinks and sources in buffered adapters and creates empty Buffer sinks.
 */
package unnamed

fun  createBuffer(): Sink = Buffer()

fun Sink.toBufferedSink(): BufferedSink = BufferedSinkAdapter(this)

fun Source.toBufferedSource(): BufferedSource = BufferedSourceAdapter(this)
