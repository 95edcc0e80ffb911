/*
 * Holds a slider's current values, bounds, slider and input types, optional range strings and
 * optional track color.
 */
package com.dranero.android.beesdsm.components.hexadsm.slider.compose

class Parameters(
    val values: List<Float>,
    val minValue: Float,
    val maxValue: Float,
    val sliderType: SliderType = SliderType.SIMPLE,
    val inputType: InputType = InputType.ON,
    val sliderRangeStrings: SliderRangeStrings? = SliderRangeStrings(),
    val trackColor: Int? = null
)
