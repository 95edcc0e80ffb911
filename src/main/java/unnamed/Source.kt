/*
 * Pulls up to byteCount bytes into a Buffer, exposes its Timeout and closes; read and close may
 * throw IOException.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

interface Source : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long
    fun timeout(): Timeout
    @Throws(IOException::class)
    override fun close()
}
