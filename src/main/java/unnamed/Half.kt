/*
 * Stores an IEEE 754 half-precision float as raw bits in a Short and converts it to and from Float
 * by hand. The Float constructor packs a value through floatToHalfBits, toFloat unpacks the bits,
 * and compareTo orders values by their unpacked floats. The companion holds common bit patterns.
 */
package unnamed

@JvmInline
value class Half(val halfValue: Short) : Comparable<Half> {
    constructor(value: Float) : this(floatToHalfBits(value))

    override fun compareTo(other: Half): Int = toFloat().compareTo(other.toFloat())

    fun toFloat(): Float {
        // Masking with 0xFFFF undoes the sign extension of negative shorts before the sign, 5-bit
        // exponent and 10-bit mantissa are split out.
        val bits = halfValue.toInt() and 0xFFFF
        val s = bits and 0x8000
        val e = bits ushr 10 and 0x001F
        val m = bits and 0x03FF

        var outE = 0
        var outM = 0
        if (e == 0) { // Subnormal number or zero
            if (m != 0) {
                // Scale the subnormal mantissa through a float with a fixed exponent
                val o = Float.fromBits(m + 0x3F000000) - HALF
                return if (s != 0) -o else o
            }
        } else {
            outM = m shl 13
            if (e == 0x1F) { // Infinite or NaN
                outE = 0xFF
                if (outM != 0) {
                    outM = outM or 0x400000
                }
            } else { // Normalized number
                // This rebiases the exponent from 15 to 127; for example, bits 0x3C00 give e=15
                // and m=0, so outE=127 and the result is 1.0f.
                outE = e - 15 + 127
            }
        }

        // s sits at bit 15, so shifting it left by 16 moves it to the float sign bit.
        val out = (outE shl 23) or (s shl 16) or outM
        return Float.fromBits(out)
    }

    /**
     * Most constants are raw bit patterns; ONE and NEGATIVE_ONE go through floatToHalfBits, and
     * HALF is a Float used by toFloat.
     */
    companion object {
        val EPSILON = Half(0x1400.toShort())

        val MAX_VALUE = Half(0x7bff.toShort())

        val NEGATIVE_MAX_VALUE = Half(0xfbff.toShort())

        val MIN_NORMAL = Half(0x0400.toShort())

        val MIN_VALUE = Half(0x0001.toShort())

        val NAN = Half(0x7e00.toShort())

        val NEGATIVE_INFINITY = Half(0xfc00.toShort())

        val NEGATIVE_ZERO = Half((-0x8000).toShort())

        val POSITIVE_INFINITY = Half(0x7c00.toShort())

        val ZERO = Half(0x0000.toShort())


        val ONE = Half(1f)

        val NEGATIVE_ONE = Half(-1f)

        val HALF = 0.5f

        private fun floatToHalfBits(value: Float): Short {
            val f = value.toRawBits()

            val s = f ushr 31
            val e = f ushr 23 and 0x000000FF
            val m = f and 0x007FFFFF

            // Starting at 0x1F gives infinity, NaN and overflow the top exponent; overflow leaves
            // outM at 0, which yields infinity.
            var outE = 0x1F
            var outM = 0

            if (e == 0xFF) { // Infinite or NaN
                if (m != 0) {
                    outM = 0x200
                }
            } else {
                val exp = e - 127 + 15
                if (exp >= 0x1F) { // Too large, becomes infinite
                    outE = 0x1F
                } else if (exp <= 0) { // Subnormal number or zero
                    outE = 0
                    // Below -10 even the implicit bit is shifted out, so the result stays a signed
                    // zero.
                    if (exp >= -10) {
                        var shifted = (m or 0x800000) shr (1 - exp) // Add the implicit bit and shift
                        shifted = if (shifted and 0x00001000 != 0) shifted + 0x00002000 else shifted // Round
                        outM = shifted shr 13
                    }
                } else {
                    outE = exp
                    outM = m shr 13
                    if (m and 0x00001000 != 0) { // Round, letting a carry reach the exponent
                        // A mantissa of all ones with bit 12 set carries into the exponent and
                        // becomes the next power of two.
                        return ((outE shl 10 or outM) + 1 or (s shl 15)).toShort()
                    }
                }
            }

            return (s shl 15 or (outE shl 10) or outM).toShort()
        }
    }
}
