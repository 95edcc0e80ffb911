/*
 * copyTo writes each buffer the stream fills and adds up the bytes until read returns -1.
 * readBytes copies a whole stream into a byte array.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 8192): Long {
    val buffer = ByteArray(bufferSize)
    var bytesRead = read(buffer)
    var total = 0L
    while (bytesRead >= 0) {
        out.write(buffer, 0, bytesRead)
        total += bytesRead
        bytesRead = read(buffer)
    }
    return total
}

fun InputStream.readBytes(): ByteArray {
    // The starting capacity is 8192, or available() if that is larger.
    val buffer = ByteArrayOutputStream(Math.max(8192, available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
