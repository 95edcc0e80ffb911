/*
 * An integer entry field built on QuantityEditText that acts as its own QuantityListener and
 * forwards value events to the IntEditTextAction callbacks. render stores props, sets the length
 * filter, range and value, and only then registers this view as listener. No action is invoked
 * before the first render. applyStyles ignores a null style.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import unnamed.IntEditTextAction
import unnamed.IntEditTextProps
import unnamed.IntEditTextStyle
import com.dranero.android.browsecommons.R

class IntEditTextComponent(
    context: Context,
    attrs: AttributeSet?
) : QuantityEditText(context, attrs),
    QuantityEditText.QuantityListener,
    ComponentView<IntEditTextProps, IntEditTextAction, IntEditTextStyle?> {

    var props: IntEditTextProps? = null
    var intActions: IntEditTextAction? = null
    var style: IntEditTextStyle? = null

    override fun onValueChanged(value: Int, range: IntRange) {
        // Clamps before forwarding: with range 1..10, a value of 15 is passed on as 10 and -3 as
        // 1. An empty range makes coerceIn throw.
        val clampedValue = value.coerceIn(range)
        intActions?.onValueChanged?.invoke(clampedValue, range)
    }

    override fun onTextValueChanged(value: Int) {
        intActions?.let {
            // Only values above maxValue are reported (0 before any render). With maxValue
            // 10, typing 12 is reported and 9 is not.
            if (value > (props?.maxValue ?: 0)) {
                it.onTextValueChanged.invoke(value)
            }
        }
    }

    override fun onValueCommitted(value: Int, range: IntRange) {
        // Uses the same clamping as onValueChanged, so committed values always lie inside range.
        val clampedValue = value.coerceIn(range)
        intActions?.onValueCommitted?.invoke(clampedValue, range)
    }

    override fun applyStyles(style: IntEditTextStyle?) {
        // A null style leaves both the current look and the stored style unchanged.
        if (style == null) return
        this.style = style
        val background = style.background
        this.background = ContextCompat.getDrawable(context, background)
        layoutParams?.height = context.resources.getDimension(style.height).toInt()
        layoutParams?.width = context.resources.getDimension(style.width).toInt()
        // The margin is applied only when layoutParams is a MarginLayoutParams; top and bottom
        // margins are set to zero.
        context.resources.getDimension(style.horizontalMargin).toInt().let { (layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.setMargins(it, 0, it, 0) }
        setTextSize(style.textSize)
        gravity = Gravity.CENTER
    }

    override fun render(props: IntEditTextProps) {
        this.props = props
        // Limits typed input to four characters, replacing any filters set earlier.
        filters = arrayOf(InputFilter.LengthFilter(4))
        setRange(props.minValue, props.maxValue)
        setValue(props.quantity)
        isEnabled = props.enabled
        visibility = View.VISIBLE
        // The listener is set last, so props is already assigned when callbacks read maxValue.
        setListener(this)
    }

    init {
        setPadding(0, 0, 0, 0)
        background = ContextCompat.getDrawable(context, R.drawable.int_edit_background)
    }
}
