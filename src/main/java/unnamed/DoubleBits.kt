package unnamed

// Joins the high 26 bits and the low 27 bits into one 53-bit value and divides it by 2^53.
internal fun combineToDouble(highBits: Int, lowBits: Int): Double {
  // Expects non-negative inputs below 2^26 and 2^27; then the result lies in [0, 1), e.g. highBits=1,
  // lowBits=0 gives 2^27 / 2^53.
  val mantissaAsLong = (highBits.toLong() shl 27) + lowBits
  return mantissaAsLong / 9.007199254740992E15
}
