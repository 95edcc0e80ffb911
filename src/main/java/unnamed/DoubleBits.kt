package unnamed

// Joins the high 26 bits and the low 27 bits into one 53-bit value and divides it by 2^53.
internal fun combineToDouble(hi26: Int, low27: Int): Double {
  // Expects non-negative inputs below 2^26 and 2^27; then the result lies in [0, 1), e.g. hi26=1,
  // low27=0 gives 2^27 / 2^53.
  val mantissaAsLong = (hi26.toLong() shl 27) + low27
  return mantissaAsLong / 9.007199254740992E15
}
