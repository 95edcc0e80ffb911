package unnamed

import kotlin.math.PI
import kotlin.math.sin

data class ResistanceConfig(
    val basis: Float,
    val factorAtMin: Float,
    val factorAtMax: Float
) {
    /**
     * Computes the level of resistance to apply as a function of how much
     * overflow is beyond the min or max bound.
     * + = max, - = min and 0 = no resistance
     */
    fun applyResistance(overflow: Float): Float {
        // Negative overflow uses the min-side factor; zero and positive use the max side.
        val factor = if (overflow < 0f) factorAtMin else factorAtMax
        // A zero factor means no resistance and also avoids dividing by zero below.
        if (factor == 0f) {
            return 0f
        }

        // Clamping caps the result at ±basis/factor once |overflow| reaches basis. With basis 100,
        // factor 2 and overflow 50, the result is 50 · sin(π/4) ≈ 35.4.
        val normalizedOverflow = RangeUtils.clamp(overflow / basis, -1f, 1f)

        return basis / factor * sin(normalizedOverflow * PI.toFloat() / 2)
    }

    /**
     * Floats are compared with IEEE equality, so 0f and -0f match and a NaN field never equals
     * another instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResistanceConfig) return false
        if (basis != other.basis) return false
        if (factorAtMin != other.factorAtMin) return false
        return factorAtMax == other.factorAtMax
    }

    override fun hashCode(): Int {
        // Adding 0f turns -0f into 0f so the hash agrees with equals.
        var result = (basis + 0f).hashCode()
        result = 31 * result + (factorAtMin + 0f).hashCode()
        return 31 * result + (factorAtMax + 0f).hashCode()
    }
}
