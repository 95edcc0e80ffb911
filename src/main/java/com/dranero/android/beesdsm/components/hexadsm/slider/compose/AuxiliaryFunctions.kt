/*
 * Supports a Material RangeSlider: checks slider and input types, turns user drags into one-value
 * or two-value callbacks, and checks a proposed start and end against bounds and order, falling
 * back to the current values on failure.
 */
package com.dranero.android.beesdsm.components.hexadsm.slider.compose

import com.google.android.material.slider.RangeSlider
import unnamed.StepRounding

internal fun isRangeSliderWithInput(parameters: Parameters) =
    parameters.sliderType == SliderType.RANGE && parameters.inputType == InputType.ON

internal fun onChangeListener(
    parameters: Parameters,
    updateSimpleValueChange: (Float) -> Unit,
    updateRangeValueChange: (Float, Float) -> Unit
) = RangeSlider.OnChangeListener { slider, value, fromUser ->
    if (fromUser) {
        if (parameters.sliderType == SliderType.SIMPLE) {
            updateSimpleValueChange(value)
        } else {
            // Both thumbs are read from the slider itself, so the callback gets the full range
            // rather than only the moved thumb.
            updateRangeValueChange(slider.values[0], slider.values[1])
        }
    }
}

internal fun checkNewValues(
    start: Float?,
    end: Float?,
    values: List<Float>,
    parameters: Parameters
): List<Float> {
    val oldStart: Float = start ?: values[0]
    val oldEnd: Float = end ?: values[1]
    val sliderValue = listOf(oldStart, oldEnd)
    if (start == oldStart && end == oldEnd) {
        return sliderValue
    } else if (
        oldStart > oldEnd ||
        !checkValue(oldStart, parameters.minValue, parameters.maxValue) ||
        !checkValue(oldEnd, parameters.minValue, parameters.maxValue)
    ) {
        // Example: min 0, max 10, values [2, 8], start null, end 12 gives candidate [2, 12]; 12 is
        // out of range, so [2, 8] is returned.
        return listOf(values[0], values[1])
    } else {
        return sliderValue
    }
}

internal fun checkValue(
    value: Float,
    minValue: Float,
    maxValue: Float
) = minValue <= value && value <= maxValue

internal fun isValidSlider(parameters: Parameters) =
    parameters.sliderType != SliderType.SIMPLE || parameters.values.size <= 1

internal fun roundValueToStep(value: Float): Float {
    return StepRounding.round(value)
}
