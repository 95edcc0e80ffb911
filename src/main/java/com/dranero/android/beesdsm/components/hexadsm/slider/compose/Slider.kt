/*
 * Hosts a Material RangeSlider view inside Compose and surrounds it with Compose controls chosen
 * by slider type. One remembered list holds the current values. The view's change listener, the
 * range inputs and the simple actions each write to that list and call the matching callback. The
 * AndroidView update block then pushes the list back into the view on recomposition. Range sliders
 * get a wider box, labels below the track and optional inputs above it; other types get actions
 * below the track.
 */
package com.dranero.android.beesdsm.components.hexadsm.slider.compose

import androidx.compose.ui.semantics.contentDescription

import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.R
import com.google.android.material.slider.RangeSlider

/**
 * Slider component with dynamic components logic.
 *
 * A simple slider shows its actions below the track, a range slider shows its labels and, when enabled, its inputs.
 *
 * @param modifier Modifier the common modifier.
 * @param parameters It's required the values and parameters that are explained as follows:
 *  - [Parameters.values] Represents the default and current values of the slider.
 *  - [Parameters.minValue] It's the minimum value of the slider.
 *  - [Parameters.maxValue] It's the maximum value of the slider.
 *  - [Parameters.sliderType] Defines whether the slider is simple or range.
 *  - [Parameters.inputType] Defines whether a range slider shows inputs.
 *  - [Parameters.trackColor] Optional color of the active track.
 * @param onValueChange It returns the new value of a simple slider.
 * @param onRangeChange It returns the new min and max values of a range slider.
 * @see SliderPreview
 */
@Composable
fun Slider(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    onValueChange: (Float) -> Unit = {},
    onRangeChange: (Float, Float) -> Unit = { _, _ -> }
) {
    // Remembered without keys, so the state is seeded once from parameters.values and a later
    // recomposition with different values does not reset it.
    val sliderValues = remember {
        mutableStateOf(parameters.values)
    }

    // Used as a minimum through requiredWidthIn, so a smaller width in the caller's modifier is
    // overridden: at least 341dp for range, 100dp otherwise.
    val width = if (parameters.sliderType == SliderType.RANGE) 341.dp else 100.dp
    // Any type other than RANGE gets 44dp; a range slider gets 136dp with inputs on, leaving room
    // for the input row, and 48dp otherwise.
    val height = if (parameters.sliderType != SliderType.RANGE) 44.dp else {
        if (parameters.inputType == InputType.ON) {
            136.dp
        } else {
            48.dp
        }
    }
    // The style is applied by wrapping the context when the view is created, so changing it needs
    // a new view rather than a recomposition.
    @StyleRes
    val sliderStyleId: Int =
        if (parameters.sliderType == SliderType.RANGE) R.style.Bees_DSM_Slider else R.style.Bees_DSM_Slider_TrackColor

    Box(
        modifier = modifier
            .requiredWidthIn(min = width)
            .height(height)
    ) {
        Column {
            // Fails with IllegalArgumentException during composition whenever isValidSlider
            // rejects the parameters, before any child is emitted.
            require(
                value = isValidSlider(parameters),
                lazyMessage = {
                    "Simple slider cannot have more than one value"
                }
            )

            // Converts 8dp to whole pixels with the current density, for example 16 px at density
            // 2.0, because the view field takes raw pixels.
            val paddingStart = with(LocalDensity.current) { 8.dp.toPx().toInt() }

            // Reads indexes 0 and 1, so the range state must hold two entries. Typed values go
            // through checkNewValues, and its result rather than the raw input is stored and
            // reported.
            if (isRangeSliderWithInput(parameters)) {
                SliderRangeInput(
                    start = sliderValues.value[0],
                    end = sliderValues.value[1],
                    parameters = parameters,
                    update = { first, second ->
                        val newValues = checkNewValues(first, second, sliderValues.value, parameters)
                        sliderValues.value = listOf(newValues[0], newValues[1])
                        onRangeChange(newValues[0], newValues[1])
                    }
                )
            }

            // The Android view is held to a 16dp tall row between the inputs above and the actions
            // or labels below.
            val modifierSlider = Modifier
                .height(16.dp)
                .semantics {
                    contentDescription = "slider range view"
                }

            // The factory runs once per view instance, while update runs on each recomposition
            // that reads sliderValues, so edits from the inputs or actions reach the native
            // slider.
            AndroidView(
                factory = { context ->
                    RangeSlider(ContextThemeWrapper(context, sliderStyleId)).apply {
                        // The track padding is only reachable through the base slider's private field
                        javaClass.superclass?.getDeclaredField("trackSidePadding")?.let { field ->
                            field.setAccessible(true)
                            // getDeclaredField throws NoSuchFieldException when the field is
                            // absent; the safe calls only cover a null superclass.
                            field.set(this, paddingStart)
                        }

                        valueFrom = parameters.minValue
                        valueTo = parameters.maxValue
                        // The starting thumbs come from the shared state, not directly from
                        // parameters.values, so a recreated view shows the latest values.
                        values = sliderValues.value

                        // The simple path stores a one-element list and the range path stores the
                        // min and max pair, matching the indexes read elsewhere in this function.
                        addOnChangeListener(
                            onChangeListener(
                                parameters = parameters,
                                updateSimpleValueChange = {
                                    sliderValues.value = listOf(it)
                                    onValueChange(it)
                                },
                                updateRangeValueChange = { min, max ->
                                    sliderValues.value = listOf(min, max)
                                    onRangeChange(min, max)
                                }
                            )
                        )

                        // With no trackColor, the active track keeps the tint from the chosen
                        // style.
                        parameters.trackColor?.let {
                            trackActiveTintList = ColorStateList.valueOf(it)
                        }
                    }
                },
                modifier = modifierSlider,
                update = { slider ->
                    slider.values = sliderValues.value
                }
            )

            // Only SIMPLE shows actions, fed with the last stored value; every other type falls to
            // the labels, which index 0 and 1.
            if (parameters.sliderType == SliderType.SIMPLE) {
                SliderSimpleActions(
                    value = sliderValues.value.last(),
                    parameters = parameters,
                    update = { value ->
                        sliderValues.value = listOf(value)
                        onValueChange(value)
                    }
                )
            } else {
                SliderRangeLabel(
                    start = sliderValues.value[0],
                    end = sliderValues.value[1],
                    parameters = parameters
                )
            }
        }
    }
}

/**
 * Stacks four sliders in a 400dp column: simple sliders at 100dp and 250dp wide, then two 341dp
 * range sliders, one with inputs off and one leaving inputType at its default.
 */
@Composable
fun SliderPreview() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .padding(4.dp)
            .width(400.dp)
    ) {
        Slider(
            modifier = Modifier.width(100.dp),
            parameters = Parameters(
                values = listOf(10F),
                minValue = 0F,
                maxValue = 100F
            )
        )

        Slider(
            modifier = Modifier.width(250.dp),
            parameters = Parameters(
                values = listOf(10F),
                minValue = 0F,
                maxValue = 100F
            )
        )
        Slider(
            modifier = Modifier.width(341.dp),
            parameters = Parameters(
                values = listOf(50F, 60F),
                minValue = 0F,
                maxValue = 100F,
                sliderType = SliderType.RANGE,
                inputType = InputType.OFF
            )
        )

        Slider(
            modifier = Modifier.width(341.dp),
            parameters = Parameters(
                values = listOf(5F, 10F),
                minValue = 0F,
                maxValue = 100F,
                sliderType = SliderType.RANGE
            )
        )
    }
}
