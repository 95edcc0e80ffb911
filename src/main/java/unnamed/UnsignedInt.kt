package unnamed

/**
 * Stores 32 bits in an Int; data = -1 prints as 4294967295.
 */
@JvmInline
value class UnsignedInt(@PublishedApi internal val data: Int) : Comparable<UnsignedInt> {
  override fun compareTo(other: UnsignedInt): Int = LongUtils.compare(this.data, other.data)

  // Prints the stored bits as an unsigned 32-bit number
  override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()

  companion object
}
