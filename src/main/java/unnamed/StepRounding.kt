package unnamed

import kotlin.math.roundToInt

/** A slider's step: its values move by whole units. */
object StepRounding {
    /** [value] rounded to the nearest whole step, e.g. 12.6 to 13 and 12.4 to 12. */
    fun round(value: Float): Float = value.roundToInt().toFloat()
}
