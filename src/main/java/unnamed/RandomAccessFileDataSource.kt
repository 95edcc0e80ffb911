/*
 * Adapts a RandomAccessFile to BaseFileHandle. Every method is synchronized, so a seek and the
 * reads after it do not interleave with another call on this instance.
 */
package unnamed

import java.io.RandomAccessFile

internal class RandomAccessFileDataSource(
    readWrite: Boolean, private val randomAccessFile: RandomAccessFile
) : BaseFileHandle(readWrite) {
    @Synchronized
    override fun close() {
        randomAccessFile.close()
    }

    @Synchronized
    override fun read(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        randomAccessFile.seek(fileOffset)
        var i = 0
        while (i < byteCount) {
            val read = randomAccessFile.read(array, arrayOffset + i, byteCount - i)
            if (read != -1) {
                i += read
                continue
            }
            // At end of file this returns the bytes read so far, or -1 if none: asking for 10 with
            // 4 left gives 4, then -1 on the next call.
            return if (i != 0) i else -1
        }
        return i
    }

    @Synchronized
    override fun getLength(): Long = randomAccessFile.length()
}
