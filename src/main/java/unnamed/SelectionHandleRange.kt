package unnamed

/**
 * Returns the packed text range covered by a selection handle at [offset], extended by one
 * character towards the side given by the handle kind and whether the handles had crossed.
 */
fun handleRangeFor(
  text: String,
  offset: Int,
  lastOffset: Int,
  isStartHandle: Boolean,
  previousHandlesCrossed: Boolean
): Long = when {
  // A zero lastOffset leaves nothing to extend over, so the range collapses at offset.
  lastOffset == 0 -> TextRange(offset, offset)
  offset == 0 -> if (isStartHandle) TextRange(text.nextCharOf(0), 0) else TextRange(0, text.nextCharOf(0))
  offset == lastOffset ->
    if (isStartHandle) TextRange(text.prevCharOf(lastOffset), lastOffset) else TextRange(lastOffset, text.prevCharOf(lastOffset))
  else -> if (isStartHandle) {
    // Crossed handles flip the side: the start handle then covers the next character instead of
    // the previous one.
    if (!previousHandlesCrossed) TextRange(text.prevCharOf(offset), offset) else TextRange(text.nextCharOf(offset), offset)
  } else {
    if (!previousHandlesCrossed) TextRange(offset, text.nextCharOf(offset)) else TextRange(offset, text.prevCharOf(offset))
  }
}
