/*
 * Adapts an OutputStream to Sink. write drains exactly byteCount bytes from the buffer's segment
 * chain, checks the timeout before each chunk, shrinks the buffer's size as it goes and returns
 * emptied segments to SegmentPool. flush, close and toString delegate to the stream.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

internal class OutputStreamSink(
        private val out: OutputStream,
        private val timeout: Timeout
) : Sink {

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      // Copies no more than the head segment holds; for example, with 10 bytes remaining and a
      // head holding 4, it copies 4 and then moves to the next segment.
      val toCopy = minOf(remaining, head.limit - head.pos).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy

      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    out.flush()
  }

  @Throws(IOException::class)
  override fun close() {
    out.close()
  }

  override fun timeout() = timeout

  override fun toString() = "sink($out)"
}
