package unnamed

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.core.state.Dimension as BaseDimension

/**
 * A wrapper for a [Dimension] with configurable modifiers.
 *
 * This is used to configure how a [Dimension] should be limited to certain min, max values in each
 * dimension.
 */
class DimensionWrapper(
    private val baseDimension: State.() -> BaseDimension
) : Dimension {

    var minValue: Any? = null
    var minDp: Dp? = null
    var maxValue: Any? = null
    var maxDp: Dp? = null

    fun resolve(state: State): BaseDimension = with(state) {
        baseDimension().apply {
            // minValue takes precedence. minDp is converted through the state only when minValue
            // is null. Without either, the base dimension is left unchanged.
            minValue
                ?.let { min(it) }
                ?: minDp?.let { min(convertDimension(it)) }

            // Same precedence as min: maxValue first, then maxDp.
            maxValue
                ?.let { max(it) }
                ?: maxDp?.let { max(convertDimension(it)) }
        }
    }

}
