package unnamed

import androidx.compose.ui.text.TextRange

/**
 * Creates a text range between two character offsets.
 */
public fun TextRange(start: Int, end: Int): TextRange = TextRange(packRange(start, end))

/**
 * Creates a collapsed text range at the specified [index] position.
 */
public fun TextRange(index: Int): TextRange = TextRange(index, index)

/**
 * Coerces values of this range to be within bounds of the [minimumValue] and [maximumValue].
 */
public fun TextRange.coerceIn(minimumValue: Int, maximumValue: Int): TextRange {
  val min = this.start
  val max = this.end
  val coercedMin = min.coerceIn(minimumValue, maximumValue)
  val coercedMax = max.coerceIn(minimumValue, maximumValue)
  // Returns the same instance when both ends are already in bounds, so no new range is allocated.
  return if (coercedMin == min && coercedMax == max) {
    this
  } else {
    TextRange(coercedMin, coercedMax)
  }
}

/**
 * Packs a [start] and [end] offset into a single [Long] value. These are later extracted using
 * [TextRange.start] and [TextRange.end].
 */
internal fun packRange(start: Int, end: Int): Long {
  // Negative offsets are rejected here, so a sign bit never reaches the packed value.
  require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
  require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }

  // start fills the upper 32 bits and end the lower; for example, start 2 and end 5 pack to
  // 0x0000000200000005.
  val high = start.toULong() shl 32
  // The conversion from Int to ULong preserves sign, so the top 32 bits are masked off.
  val low = end.toULong() and 0xFFFFFFFFuL
  return (high or low).toLong()
}
