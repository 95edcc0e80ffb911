/*
 * Top-level entry points that forward to OkioFiles and OkioCommon for file, stream and socket
 * sinks and sources, for buffering wrappers and for a blackhole sink. The @Throws annotations
 * declare checked exceptions for Java callers, since Kotlin itself does not enforce them.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

@Throws(FileNotFoundException::class)
fun sinkFile(file: File): Sink = OkioFiles.sinkFile(file)

fun blackholeSink(): Sink = OkioCommon.blackholeSink()

fun bufferSink(sink: Sink): BufferedSink = OkioCommon.bufferSink(sink)
fun bufferSource(source: Source): BufferedSource = OkioCommon.bufferSource(source)
fun AssertionError.isAndroidGetsocknameError(): Boolean = OkioFiles.isAndroidGetsocknameError(this)

@Throws(FileNotFoundException::class)
fun File.appendingSinkFile(append: Boolean = false): Sink = OkioFiles.appendingSinkFile(this, append)

fun OutputStream.sinkStream(): Sink = OkioFiles.sinkStream(this)

@Throws(IOException::class)
fun Socket.sinkSocket(): Sink = OkioFiles.sinkSocket(this)

@Throws(FileNotFoundException::class)
fun File.sourceFile(): Source = OkioFiles.sourceFile(this)

fun InputStream.sourceStream(): Source = OkioFiles.sourceStream(this)

@Throws(IOException::class)
fun Socket.sourceSocket(): Source = OkioFiles.sourceSocket(this)
