/*
 * Shows a localized price-per-unit label. render takes a PricePerUnit, ignores null, stores it in
 * priceProps and picks a path by subtype. The UOM path prints the whole price with its unit text.
 * The ContainerUnit path divides the price by quantity times size, or hides the label when that
 * product is 1. A default LabelStyle is applied at construction.
 */
package com.dranero.android.shopexcommons.components

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.LabelProps
import androidx.core.content.ContextCompat
import unnamed.LabelStyle
import unnamed.formatPriceForLocale
import com.dranero.android.shopexcommons.R

class PricePerSellableComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LabelComponent(context, attrs, defStyleAttr) {

    /**
     * Holds the last non-null value passed to render(PricePerUnit). Direct calls to renderUomPrice
     * or renderContainerPrice leave it unchanged.
     */
    var priceProps: PricePerUnit? = null

    init {
        // Gives the label a text size and colour before anything is rendered.
        applyStyle(style = LabelStyle())
    }

    fun applyStyle(style: LabelStyle) {
        style.run {
            setTextSize(textSize)
            setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }

    fun renderContainerPrice(props: PricePerUnit.ContainerUnit) {
        props.containerValues.run {
            // Missing counts default to 1, so a null quantity or size never scales the
            // price.
            val width = quantity ?: 1
            val height = size ?: 1
            // A missing unit falls back to the literal "unity", and a present one is lowercased.
            val unity = unit?.lowercase() ?: "unity"
            // A zero count is treated as one
            val length = (if (width == 0) 1 else width) * (if (height == 0) 1 else height)
            // E.g. quantity 12, size 2 and price 48.0 give length 24 and 2.0 per unit. A
            // length of 1 would only repeat the price, so the label is hidden.
            if (length != 1){
                // This call passes LabelProps, so it resolves to an overload taking LabelProps,
                // not render(PricePerUnit) below.
                render(
                    props = LabelProps(
                        textRes = R.string.price_per_unit,
                        formatArgs = listOf(
                            props.price.div(length).formatPriceForLocale(props.locale),
                            unity
                        )
                    )
                )
            } else  {
                visibility = GONE
            }
        }
    }

    /**
     * The price is shown undivided, and a null uomValue gives an empty unit text.
     */
    fun renderUomPrice(props: PricePerUnit.UOM) {
        render(props = LabelProps(
            textRes = R.string.price_per_unit,
            formatArgs = listOf(
                props.price.formatPriceForLocale(props.locale),
                props.uomValue.orEmpty()
            )
        ))
    }


    fun render(props: PricePerUnit?) {
        // Null input returns before priceProps or the view is touched.
        props ?: return

        priceProps = props

        when (props) {
            is PricePerUnit.UOM -> {
                renderUomPrice(props)
            }
            is PricePerUnit.ContainerUnit -> {
                renderContainerPrice(props)
            }
        }
    }
}
