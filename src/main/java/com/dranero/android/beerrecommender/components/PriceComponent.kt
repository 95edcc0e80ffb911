/*
 * Shows a product price inside a ConstraintLayout, choosing among several layouts: a plain price
 * with a unit suffix, a discounted price with the old price struck through, an "originally… /
 * order by…" post-off layout, or a textual price range. The constructor reads text sizes and color
 * resource IDs from XML attributes into a PriceStyle and applies them. render() stores the props
 * and picks the path, and the private helpers then toggle visibility, colors and text on the
 * inflated binding. Every helper reads the lateinit props, so render() must run before any of
 * them.
 */
package com.dranero.android.beerrecommender.components

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.components.adapters.Component
import com.dranero.android.beerrecommender.components.prices.PriceProps
import com.dranero.android.beerrecommender.components.prices.PriceStyle
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.databinding.RecommenderPriceComponentBinding
import com.dranero.android.shopexcommons.components.PricePerUnit
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.content.ContextCompat
import unnamed.LabelStyle
import unnamed.formatPriceForLocale
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

class PriceComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), Component<PriceProps, Any, PriceStyle> {

    lateinit var props: PriceProps
    /**
     * Both colors are resolved once at construction. The display paths switch the main price
     * between them: black for undiscounted or unit-only prices, green for the default and
     * single-item cases.
     */
    private val blackColor = ContextCompat.getColor(context, R.color.color_text_primary_dark)
    private val greenColor = ContextCompat.getColor(context, R.color.color_text_deals)
    val binding: RecommenderPriceComponentBinding = RecommenderPriceComponentBinding.inflate(LayoutInflater.from(context), this, true)
    var style: PriceStyle

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PriceComponent, 0, 0)

        val priceColor = attributes.getResourceId(R.styleable.PriceComponent_priceColor, R.color.color_text_deals)
        val discountPriceColor = attributes.getResourceId(R.styleable.PriceComponent_priceColor, R.color.color_text_disabled)

        val priceTextSize = attributes.getFloat(R.styleable.PriceComponent_priceTextSize, 16f)
        val discountPriceTextSize = attributes.getFloat(R.styleable.PriceComponent_discountPriceTextSize, 16f)
        val orderByTextSize = attributes.getFloat(R.styleable.PriceComponent_orderByTextSize, 14f)

        // Text sizes come from getFloat and are applied through textSize, so they are sp values.
        // The defaults are 16 for both prices and 14 for the order-by line.
        style = PriceStyle(priceTextSize, discountPriceTextSize, orderByTextSize, priceColor, discountPriceColor)

        attributes.recycle()
        applyStyles(style)
    }

    private fun applyPricePerSellableComponent(price: Double, isPricePerSellableEnabled: Boolean) {
        // Non-Sellable props return here without touching the view, so the per-sellable label
        // keeps whatever visibility it already had.
        val priceProps = props as? PriceProps.Sellable ?: return
        if (isPricePerSellableEnabled) {
            binding.componentPricePerSellable.applyStyle(LabelStyle(14f))
            // An explicit pricePerUnit gives a UOM label with the measurement. Otherwise the label
            // is derived from the selected price and the container's sellable values.
            val pricePerUnitProps = priceProps.pricePerUnit?.let {
                PricePerUnit.UOM(
                    it,
                    priceProps.locale,
                    priceProps.sellableValues.measurement()
                )
            } ?: PricePerUnit.ContainerUnit(price, priceProps.locale, priceProps.sellableValues)
            binding.componentPricePerSellable.render(pricePerUnitProps)
            binding.componentPricePerSellable.show()
        } else binding.componentPricePerSellable.hide()
    }

    private fun getDateByString(date: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", props.locale)
        // The input must match the year-month-day pattern, or parse throws ParseException. The
        // result is reformatted as month/day by getFormattedDateString.
        return format.parse(date) as Date
    }

    private fun getFormattedDateString(date: Date): String {
        val format = SimpleDateFormat("MM/dd", props.locale)
        return format.format(date)
    }

    private fun getMeasurementByPriceProps(): String? {
        return if (props is PriceProps.Sellable) (props as PriceProps.Sellable).sellableValues.measurement() else null
    }

    private fun setFormatOfPriceAndOriginalPrice(selectedOldPrice: Double?) {
        // Elvis binds tighter than <, so this tests (discountPrice ?: 0.0) < price. With price 10
        // and discount 8 the old price is struck through. With a discount of 12 the else branch
        // shows the price in black and no old price.
        if (selectedOldPrice != null && props.discountPrice ?: 0.0 < props.price) {
            if (props.isPostOffPrice) setPostOffPrice(selectedOldPrice, props.orderBy)
            else {
                val formattedPriceText = formatPriceForLocale(selectedOldPrice, props.locale)
                setStrikeThroughText(binding.textViewOriginalPrice, formattedPriceText)
                binding.textViewOriginalPrice.visibility = VISIBLE
                binding.componentPricePerSellable.visibility = VISIBLE
                binding.imgViewArrow.hide()
                binding.textViewOrderBy.hide()
            }
        } else {
            // Stepped discounts use INVISIBLE so the old-price row keeps its space in the layout,
            // while GONE collapses it.
            binding.textViewOriginalPrice.visibility = if (props.isSteppedDiscount) INVISIBLE else GONE
            binding.textViewRealPrice.setTextColor(blackColor)
            binding.textViewOrderBy.hide()
            binding.imgViewArrow.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPostOffPrice(selectedOldPrice: Double?, orderBy: String?) {
        val formattedPriceText = formatPriceForLocale(selectedOldPrice, props.locale)
        // The label is the localized prefix plus the formatted old price. It is sized with
        // orderByTextSize rather than the discount size set in applyStyles.
        binding.textViewOriginalPrice.text = context.getString(R.string.component_price_originally) + formattedPriceText
        binding.textViewOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.orderByTextSize)
        binding.textViewOriginalPrice.show()
        binding.textViewOrderBy.hide()

        // Without an order-by date the order-by line stays hidden from the call above.
        orderBy?.let {
            val date = getDateByString(it)
            val formattedDateString = getFormattedDateString(date)
            binding.textViewOrderBy.text = context.getString(R.string.component_price_order_by) + formattedDateString
            binding.textViewOrderBy.show()
        }

        selectedOldPrice?.let { binding.imgViewArrow.show() }
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun setPriceOnlyWithUnit(unit: String? = null) {
        // A null or empty unit yields no suffix, while "kg" becomes "/kg". The sizes below are
        // fixed and override the styled sizes.
        val measurement = unit?.takeIf { it.isNotEmpty() } ?: ""
        val textUnit = if (measurement.isNotEmpty()) "/$measurement" else measurement
        binding.textViewRealPrice.setTextColor(blackColor)
        binding.textViewRealPrice.textSize = 16f
        binding.componentPricePerSellable.text = textUnit
        binding.componentPricePerSellable.textSize = 14f
        binding.componentPricePerSellable.setTextColor(ContextCompat.getColor(context, R.color.color_text_disabled))
        binding.textViewOrderBy.hide()
        binding.imgViewArrow.hide()
    }

    @SuppressLint("SetTextI18n")
    private fun setPriceRangeDisplay(priceRangeDisplay: String) {
        // The string must contain a hyphen, or prices[1] is out of bounds. "$1,299.99 - $1,499.99"
        // has two 9-character bounds and wraps onto two lines, while "$9.99 - $12.99" stays on
        // one.
        val prices = priceRangeDisplay.split("-")
        val firstPrice = prices[0].trim()
        val secondPrice = prices[1].trim()
        // Long bounds are put on two lines
        val concatenationPrices = "$firstPrice" + if (firstPrice.length > 7 && secondPrice.length > 7) "\n- $secondPrice" else " - $secondPrice"
        binding.textViewRealPrice.text = concatenationPrices
        binding.textViewOriginalPrice.visibility = GONE
        binding.componentPricePerSellable.visibility = GONE
    }

    private fun setStrikeThroughText(textView: TextView, text: String?) {
        // The SPANNABLE buffer type is what makes the cast to Spannable on the next line valid.
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable
        strikeThrough(spannable)
    }

    private fun strikeThrough(spannable: Spannable): Spannable {
        // The span covers the whole text, and INCLUSIVE_INCLUSIVE means text later inserted at
        // either end is struck through as well.
        val flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, flag)
        return spannable
    }

    private fun validateItemCount(props: PriceProps, selectedPrice: Double, selectedOldPrice: Double?) {
        val priceProps = props as? PriceProps.Sellable
        // Non-Sellable props default to a minimum and maximum of 1, so they reach the unit-only
        // path whenever they have no pricePerUnit.
        val min = priceProps?.sellableValues?.minCount() ?: 1
        val max = priceProps?.sellableValues?.maxCount() ?: 1
        val noPricePerUnit = props.pricePerUnit == null

        if (props.priceRangeDisplay == null) {
            if (min <= 1 && max <= 1 && noPricePerUnit) {
                setPriceOnlyWithUnit(getMeasurementByPriceProps())
                // setPriceOnlyWithUnit turns the price black, so green is restored here for
                // single-item prices. setFormatOfPriceAndOriginalPrice may then override it again.
                binding.textViewRealPrice.setTextColor(greenColor)
            } else applyPricePerSellableComponent(selectedPrice, isPricePerSellableEnabled = Configuration.instance.isPricePerSellableEnabled)
            setFormatOfPriceAndOriginalPrice(selectedOldPrice)
        } else props.priceRangeDisplay?.let { setPriceRangeDisplay(it) }
    }

    override fun applyStyles(style: PriceStyle?) {
        // A null style is a no-op. The colors are resource IDs and are resolved against the
        // current context on each call.
        style?.let {
            binding.textViewRealPrice.setTextColor(ContextCompat.getColor(context, it.priceColor))
            binding.textViewOriginalPrice.setTextColor(ContextCompat.getColor(context, it.discountPriceColor))
            binding.textViewOriginalPrice.textSize = it.discountPriceTextSize
            binding.textViewRealPrice.textSize = it.priceTextSize
        }
    }

    override fun render(props: PriceProps) {
        // Stored before any branch because every helper reads this.props instead of the parameter.
        this.props = props

        // When hidePrice is set the price and old price texts are cleared.
        if (!props.hidePrice) {
            // The discount wins when present, and only then does the regular price become the old
            // price. For example, price 10 with discount 8 gives 8 and 10, while price 10 alone
            // gives 10 and null.
            val selectedPrice = props.discountPrice ?: props.price
            val selectedOldPrice = props.discountPrice?.let { props.price }

            binding.textViewRealPrice.text = formatPriceForLocale(selectedPrice, props.locale)
            binding.textViewRealPrice.setTextColor(greenColor)

            // Stepped discounts never take the unit-only shortcut, so their old-price row still
            // gets laid out.
            if (props.isPriceOnlyWithUnit && !props.isSteppedDiscount) setPriceOnlyWithUnit(getMeasurementByPriceProps())
            else validateItemCount(props, selectedPrice, selectedOldPrice)
        } else {
            // Only the text is cleared here. Visibility, colors and the per-sellable label keep
            // their state from any earlier render.
            binding.textViewRealPrice.text = ""
            binding.textViewOriginalPrice.text = ""
        }
    }
}
