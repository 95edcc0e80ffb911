package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.sign

/**
 * [ThresholdConfig] that places the threshold at a fixed [offset] from the starting value,
 * in the direction of the target value.
 */
public class FixedThreshold(private val offset: Dp) : ThresholdConfig {
    override fun Density.computeThreshold(fromValue: Float, toValue: Float): Float {
        // sign is -1, 0 or 1, so equal values return fromValue. From 0 to -100 with an 8 px offset
        // gives -8.
        return fromValue + offset.toPx() * sign(toValue - fromValue)
    }

    /**
     * Equality rests on offset alone, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedThreshold) return false

        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        return offset.hashCode()
    }

    override fun toString(): String {
        return "FixedThreshold(offset=$offset)"
    }
}
