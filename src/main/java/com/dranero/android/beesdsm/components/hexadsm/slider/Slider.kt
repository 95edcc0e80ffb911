/*
 * Exposes the Compose Slider to XML layouts as an Android view. Construction reads styled
 * attributes once into a Parameters value held in Compose state and sets a minimum width by slider
 * type. Content then renders the composable with those parameters. Value and range callbacks from
 * the composable are forwarded to listeners that callers register through the two setters, which
 * may be called before or after the view is shown.
 */
package com.dranero.android.beesdsm.components.hexadsm.slider

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.InputType
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.Parameters
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.Slider
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.SliderRangeStrings
import com.dranero.android.beesdsm.components.hexadsm.slider.compose.SliderType

/**
 * A Slider with more customizations to be used over Composable
 */
public class Slider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Null until setOnRangeChange is called, and range changes made before then are dropped.
     */
    private var onRangeChangeListener: ((Float, Float) -> Unit)? = null
    private var onValueChangeListener: ((Float) -> Unit)? = null
    /**
     * Held in Compose state so Content recomposes if it is replaced. The placeholder value here is
     * overwritten near the end of init.
     */
    private var parameters: Parameters by mutableStateOf(Parameters(listOf(0f), 0f, 0f))

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.Slider, 0, 0)

        val type = typeArray.sliderType
        val inputType = typeArray.sliderInputType

        val min = typeArray.minValue
        val max = typeArray.maxValue
        val simpleValue = typeArray.simpleValue
        val rangeStartValue = typeArray.rangeStartValue
        val rangeEndValue = typeArray.rangeEndValue

        val trackColor = typeArray.trackColor

        val defaultStrings = SliderRangeStrings()

        // SIMPLE sliders carry one value, and any other type carries the start and end values, in
        // that order.
        val value =
            if (type == SliderType.SIMPLE) listOf(simpleValue) else listOf(rangeStartValue, rangeEndValue)

        // getString returns null for an attribute not set in XML, so each label then falls back to
        // the matching SliderRangeStrings default.
        val rangeStrings = typeArray.run {
            SliderRangeStrings(
                minLabelString = getString(R.styleable.Slider_bees_dsm_slider_range_min_label)
                    ?: defaultStrings.minLabelString,
                minInputLabelString = getString(R.styleable.Slider_bees_dsm_slider_range_min_input_label)
                    ?: defaultStrings.minInputLabelString,
                maxInputLabelString = getString(R.styleable.Slider_bees_dsm_slider_range_max_input_label)
                    ?: defaultStrings.maxInputLabelString,
                maxLabelString = getString(R.styleable.Slider_bees_dsm_slider_range_max_label)
                    ?: defaultStrings.maxLabelString,
            )
        }

        this.parameters = Parameters(
            values = value,
            minValue = min,
            maxValue = max,
            sliderType = type,
            inputType = inputType,
            sliderRangeStrings = rangeStrings,
            trackColor = trackColor,
        )

        // Range sliders and simple sliders take their minimum view width from separate dimension
        // resources.
        minimumWidth = if (type == SliderType.SIMPLE) {
            context.resources.getDimensionPixelSize(R.dimen.slider_simple_min_width)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.slider_range_min_width)
        }

        // Recycled only after every attribute has been read, so the TypedArray must not be touched
        // after this point.
        typeArray.recycle()
    }

    // Falls back to SIMPLE when the attribute is missing, unreadable or out of range.
    private val TypedArray.sliderType: SliderType
        get() {
            // A failing getInt becomes null instead of throwing during inflation.
            val index = if (hasValue(R.styleable.Slider_bees_dsm_slider_type)) {
                runCatching { getInt(R.styleable.Slider_bees_dsm_slider_type, 0) }.getOrNull()
            } else {
                null
            }
            // The stored int is used as an ordinal. An index past the end of the enum throws
            // inside runCatching and becomes null, so any value above the last ordinal yields
            // SIMPLE.
            return index?.let { runCatching { SliderType.values()[it] }.getOrNull() } ?: SliderType.SIMPLE
        }

    // Falls back to ON when the attribute is missing, unreadable or out of range.
    private val TypedArray.sliderInputType: InputType
        get() {
            val index = if (hasValue(R.styleable.Slider_bees_dsm_slider_input)) {
                runCatching { getInt(R.styleable.Slider_bees_dsm_slider_input, 0) }.getOrNull()
            } else {
                null
            }
            return index?.let { runCatching { InputType.values()[it] }.getOrNull() } ?: InputType.ON
        }

    /**
     * Both bounds default to 0f, so a slider declared without min and max gets a minimum equal to
     * its maximum.
     */
    private val TypedArray.minValue: Float
        get() = getFloat(
            R.styleable.Slider_bees_dsm_slider_min_value,
            0f
        )

    private val TypedArray.maxValue: Float
        get() = getFloat(
            R.styleable.Slider_bees_dsm_slider_max_value,
            0f
        )

    private val TypedArray.simpleValue: Float
        get() = getFloat(
            R.styleable.Slider_bees_dsm_slider_simple_value,
            0f
        )

    private val TypedArray.rangeStartValue: Float
        get() = getFloat(
            R.styleable.Slider_bees_dsm_slider_range_start_value,
            0f
        )

    private val TypedArray.rangeEndValue: Float
        get() = getFloat(
            R.styleable.Slider_bees_dsm_slider_range_end_value,
            0f
        )

    /**
     * A resolved colour of 0, whether the attribute is unset or set to fully transparent black, is
     * passed on as null.
     */
    private val TypedArray.trackColor: Int?
        get() = getColor(
            R.styleable.Slider_bees_dsm_slider_track_color,
            0
        ).takeIf { it != 0 }

    @Composable
    override fun Content() {
        // The lambdas read the listener fields when invoked, not when composed, so a listener set
        // after the view is attached still receives changes.
        Slider(
            parameters = parameters,
            onValueChange = { onValueChangeListener?.invoke(it) },
            onRangeChange = { start, end -> onRangeChangeListener?.invoke(start, end) }
        )
    }

    /**
     * Replaces any earlier range listener, and only one is kept at a time.
     */
    public fun setOnRangeChange(listener: (Float, Float) -> Unit) {
        onRangeChangeListener = listener
    }

    public fun setOnValueChange(listener: (Float) -> Unit) {
        onValueChangeListener = listener
    }
}
