/*
 * Shows a one-line discount hint that stays hidden until updateCue produces non-empty text.
 * buildCueText picks the discount range that contains the current quantity, then prefers a
 * minimum-quantity hint, then a maximum-quantity hint, then a saved-amount message. formatDiscount
 * multiplies the quantity by the per-unit discount and formats the result with the props' locale.
 * render and updateCue do the same thing and both store the props.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import com.dranero.android.browsecommons.R
import com.dranero.android.sdk.commons.extensions.formatCurrency

/**
 * Visibility of the component is determined by [updateCue]
 */
class DiscountCuesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ComponentView<DiscountCuesProps, Void?, Void?> {

    var props: DiscountCuesProps? = null

    init {
        // This float setter uses scaled pixels.
        textSize = 14F
        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.discountCueText
            )
        )
        // Starts hidden so an empty cue takes no space before the first update.
        visibility = GONE
    }

    fun formatDiscount(props: DiscountCuesProps, quantity: Int, discountAmount: Double): String {
        // For example, 4 units at 1.5 gives 6.0, which is formatted as currency next to the unit
        // amount 1.5 when per-unit display is on.
        val totalCurrencyAmount = quantity * discountAmount
        val totalPriceFormat = props.locale.formatCurrency(totalCurrencyAmount)
        val discountAmountFormat = props.locale.formatCurrency(discountAmount)

        return when {
            // A zero total, including the case where no range matched and the amount defaulted to
            // 0.0, yields empty text, which hides the cue.
            totalCurrencyAmount == 0.0 -> ""
            props.showPricePerUnit -> context.getString(R.string.discountDescriptionAmount, totalPriceFormat, discountAmountFormat)
            else -> context.getString(R.string.totalSaved, totalPriceFormat)
        }
    }

    fun buildCueText(props: DiscountCuesProps) : String {
        // Both range bounds are inclusive, and the first matching range wins when ranges overlap.
        val currentValidLevel = props.ranges.firstOrNull { it.stepStart <= props.quantity && it.stepEnd >= props.quantity }
        val quantityRequired = props.discountStart?.let { props.quantity < it } ?: false
        // A finish value below 1 disables the maximum check; for example, a finish of 0 never
        // triggers the max hint.
        val hasExceededMaxLimit = props.discountFinish?.let { props.quantity > it && it >= 1 } ?: false
        val discountAmount = currentValidLevel?.discountAmount ?: 0.0
        return when {
            // The minimum hint takes priority, so a quantity below the start never shows the max
            // hint.
            quantityRequired -> context.getString(R.string.minQuantityHint, props.discountStart.toString())
            hasExceededMaxLimit -> context.getString(R.string.maxQuantityHint, props.discountFinish.toString())
            else -> {
                // With absolute numbers off, no saving text is produced and the cue is hidden.
                if (props.showAbsoluteNumbers) {
                    formatDiscount(props, props.quantity, discountAmount)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Updates the text which will be rendered and set the visibility on it
     */
    fun updateCue(disProps: DiscountCuesProps) {
        this.props = disProps
        text = buildCueText(disProps)
        visibility = if (text.isEmpty()) GONE else VISIBLE
    }

    override fun render(props: DiscountCuesProps) {
        updateCue(props)
    }
}
