package unnamed

/** Creates a [TextUnit] holding [value] in the given [type]. */
fun TextUnit(value: Float, type: TextUnitType): TextUnit = packUnitAndValue(type.type, value)

internal fun checkSpecified(a: TextUnit) {
  require(!a.isUnspecified) { "Cannot perform operation for Unspecified type." }
}

internal fun checkCompatibleTypes(a: TextUnit, b: TextUnit) {
  require(!a.isUnspecified && !b.isUnspecified) { "Cannot perform operation for Unspecified type." }
  require(a.type == b.type) {
    "Cannot perform operation for ${a.type} and ${b.type}"
  }
}

// 0x1_0000_0000 is the raw unit type of sp.

/** Create a [TextUnit] with a [Float] as Sp. */
fun Float.sp(): TextUnit = packUnitAndValue(0x1_0000_0000L, this)

/** Create a [TextUnit] with a [Int] as Sp. */
public fun Int.sp(): TextUnit = packUnitAndValue(0x1_0000_0000L, this.toFloat())

/** Create a [TextUnit] with a [Double] as Sp. */
fun Double.sp(): TextUnit = packUnitAndValue(0x1_0000_0000L, this.toFloat())

/**
 * Linearly interpolate between two [TextUnit]s.
 *
 * The [fraction] argument represents position on the timeline, with 0.0 meaning that the interpolated
 * value is represented by the [start] value and 1.0 meaning that the interpolated value is
 * represented by the [stop] value.
 *
 * The interpolation can be extrapolated beyond 0.0 and 1.0, so negative values and values greater
 * than 1.0 are valid.
 *
 * Note: This function can only operate on [TextUnit]s of the same type. The [start] and [stop]
 * types must match and not be unspecified.
 */
fun lerp(start: TextUnit, stop: TextUnit, fraction: Float): TextUnit {
  // Both values must share one specified type; the result takes the type of start.
  checkCompatibleTypes(start, stop)
  return packUnitAndValue(
    start.rawType,
    lerp(
      start.value,
      stop.value,
      fraction
    )
  )
}

/**
 * Checks if this [TextUnit] is unspecified, that is, it carries no unit type.
 */
val TextUnit.isUnspecified: Boolean
  get() = rawType == 0L

/**
 * Keeps the unit type in the high 32 bits and the float's raw bits in the low 32. The mask stops a
 * negative float's bits from sign-extending over the unit. Example: 1f as sp packs to
 * 0x1_3F80_0000.
 */
internal fun packUnitAndValue(unitType: Long, v: Float): TextUnit =
  TextUnit(unitType or (v.toBits().toLong() and 0xFFFFFFFFL))
