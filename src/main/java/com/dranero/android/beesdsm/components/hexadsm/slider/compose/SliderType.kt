package com.dranero.android.beesdsm.components.hexadsm.slider.compose

/** A slider of one value with minus and plus actions, or of a range (start and end). */
enum class SliderType { SIMPLE, RANGE }

/** Whether a range slider shows inputs for its start and end. */
enum class InputType { ON, OFF }

/**
 * A range slider's texts: the labels under the track (format patterns of the start and end, as
 * "Min %.0f") and the labels of the start and end inputs.
 */
data class SliderRangeStrings(
    val minLabelString: String = "Min %.0f",
    val minInputLabelString: String = "Minimum",
    val maxInputLabelString: String = "Maximum",
    val maxLabelString: String = "Max %.0f"
)
