/*
 * Custom ConstraintLayout that inflates a price layout and shows one Price variant at a time. The
 * constructor reads XML attributes into a PriceViewStyle and applies it. Render then stores the
 * props, hides every price view and dispatches on the variant to a helper that fills and shows
 * only the views that variant needs. The per-container and per-UOM variants reuse the simple-price
 * path and add a per-sellable label. The post-off and date helpers read the locale from the stored
 * props, so render must run before them.
 */
package com.dranero.android.browsecommons.shared_components

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.components.PricePerSellableComponent
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import com.dranero.android.browsecommons.databinding.PriceViewBinding
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale
import unnamed.PriceViewStyle
import unnamed.LabelStyle
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show
import com.dranero.android.browsecommons.R

/**
 * Custom UI component with the responsibilities of showing the price of one product.
 *
 */
class PriceViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView<Price, Any, PriceViewStyle> {
    /**
     * Set by render and read for its locale by setPostOffPrice and the date helpers; reading it
     * before the first render throws UninitializedPropertyAccessException.
     */
    lateinit var props: Price

    var style: PriceViewStyle
    /**
     * These are resolved colours, not resource ids. The render paths set textViewPrice's colour
     * from these fields, replacing the colour applyStyles gave it.
     */
    private val regularPriceColor: Int = ContextCompat.getColor(context, R.color.regularPrice)
    private val discountPriceColor: Int = ContextCompat.getColor(context, R.color.discountPrice)

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * component.
     */
    val binding: PriceViewBinding = PriceViewBinding.inflate(LayoutInflater.from(context), this)
    val textViewPrice: TextView = binding.realPrice
    val textHighestPrice: TextView = binding.highestPrice
    val textLowestPrice: TextView = binding.lowestPrice
    val textViewOldPrice: TextView = binding.originalPrice
    val textViewOrderBy: TextView = binding.orderBy
    val arrow: ImageView = binding.arrow
    private val pricePerSellable: PricePerSellableComponent = binding.pricePerSellable

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.PriceViewStyleable,
            0,
            0
        )

        val priceColor = attributes.getResourceId(R.styleable.PriceViewStyleable_priceColorRes, R.color.discountPrice)
        // This local shadows the discountPriceColor field for the rest of init only; the field
        // keeps its resolved colour.
        val discountPriceColor = attributes.getResourceId(R.styleable.PriceViewStyleable_priceColorRes, R.color.oldPrice)
        val priceTextSize = attributes.getFloat(R.styleable.PriceViewStyleable_priceTextSize, 20f)
        val orderByTextSize = attributes.getFloat(R.styleable.PriceViewStyleable_orderByTextSize, 16f)
        val rangesTextSize = attributes.getFloat(R.styleable.PriceViewStyleable_rangesTextSize, 14f)
        val discountPriceTextSize = attributes.getFloat(R.styleable.PriceViewStyleable_discountPriceTextSize, 20f)

        style = PriceViewStyle(
            priceTextSize = priceTextSize,
            orderByTextSize = orderByTextSize,
            rangesTextSize = rangesTextSize,
            discountPriceTextSize = discountPriceTextSize,
            priceColor = priceColor,
            discountPriceColor = discountPriceColor
        )

        // Recycling must come after every attribute read above, since the TypedArray cannot be
        // used afterwards.
        attributes.recycle()

        // Applied at construction so the XML attribute values take effect before any render.
        applyStyles(style)
    }

    /**
     * This method will apply the custom styles when it's found on XML or you have set the styles through applyStyles method.
     */
    override fun applyStyles(style: PriceViewStyle?) {
        // A null style leaves every view unchanged.
        style?.let {
            textViewPrice.setTextColor(ContextCompat.getColor(context, it.priceColor))
            textViewOldPrice.setTextColor(ContextCompat.getColor(context, it.discountPriceColor))
            textViewOldPrice.textSize = it.discountPriceTextSize
            textViewPrice.textSize = it.priceTextSize
            textViewOrderBy.textSize = it.orderByTextSize
            textLowestPrice.textSize = it.rangesTextSize
            textHighestPrice.textSize = it.rangesTextSize
        }
    }

    /**
     * This method takes a DiscountRanges price and shows it to the user.
     */
    @SuppressLint("SetTextI18n")
    fun renderPriceRange(props: Price.DiscountRanges) {
        val locale = props.locale

        val lowestPrice = formatPrice(props.lowestPrice, locale)
        val highestPrice = formatPrice(props.highestPrice, locale)

        textLowestPrice.text = lowestPrice
        // Together with the lowest price this reads as "lowest - highest".
        textHighestPrice.text = "- $highestPrice"

        textLowestPrice.show()
        textHighestPrice.show()
    }

    /**
     * This method takes a PostOffPrice and shows it to the user.
     */
    private fun renderDiscountedPrice(props: Price.PostOffPrice) {
        // Falls back to the regular price when there is no promotional price, so the main text is
        // never left for a missing promotion.
        val currentPrice: Double? = props.promotionalPrice ?: props.price
        val originalPrice: Double? = props.price
        val orderBy = props.orderBy

        textViewPrice.text = formatPrice(currentPrice, props.locale)

        // A null promotional price counts as the regular price. For example, promo 8 against original 10 shows
        // the discount colour and the old price, while promo 12 against 10 shows the regular
        // colour and hides the old price.
        if ((props.promotionalPrice ?: props.price) >= props.price) {
            textViewOldPrice.visibility = if (props.isSteppedDiscount) {
                View.INVISIBLE
            } else {
                View.GONE
            }

            textViewPrice.setTextColor(regularPriceColor)
            textViewPrice.show()
            textViewOrderBy.hide()
            arrow.hide()
        } else {
            textViewPrice.setTextColor(discountPriceColor)
            setPostOffPrice(originalPrice, orderBy)
        }
    }

    /**
     * This method takes a PerContainerUnit price with its price per sellable and shows it to the user.
     */
    private fun renderSellableWithPrice(props: Price.PerContainerUnit) {
        // The main price reuses the simple-price logic for colour and strike-through.
        renderPrices(
            Price.SimplePrice(
                price = props.price,
                discountPrice = props.discountPrice,
                locale = props.locale
            )
        )
        // The per-sellable label always gets text size 14 here, whatever the XML style says.
        pricePerSellable.applyStyle(
            LabelStyle(
                textSize = 14f,
            )
        )
        pricePerSellable.render(props.containerUnit)
        pricePerSellable.show()
    }

    /**
     * This method takes a PerUOM price with its price per unit of measure and shows it to the user.
     */
    private fun renderSellablePrice(props: Price.PerUOM) {
        renderPrices(
            Price.SimplePrice(
                price = props.price,
                discountPrice = props.discountPrice,
                locale = props.locale
            )
        )

        pricePerSellable.applyStyle(
            LabelStyle(
                textSize = 14f,
            )
        )
        pricePerSellable.render(props.uom)
        pricePerSellable.show()
    }

    /**
     * This method takes a SimplePrice and shows it to the user.
     */
    private fun renderPrices(props: Price.SimplePrice) {
        // For example, price 10 with discount 8 shows 8 and keeps 10 as the original; with no
        // discount it shows 10 and has no original.
        val newPrice: Double = props.discountPrice ?: props.price
        val originalPrice: Double? = if (props.discountPrice == null) {
            null
        } else {
            props.price
        }

        textViewPrice.text = formatPrice(newPrice, props.locale)
        textViewPrice.show()

        // INVISIBLE keeps the old price's layout space for stepped discounts, while GONE collapses
        // it.
        textViewOldPrice.visibility = if (props.isSteppedDiscount) View.INVISIBLE else View.GONE

        // Only a discount below the price counts. A discount of 12 against 10 shows 12 in the
        // regular colour with the old price still hidden.
        if (originalPrice != null && !((props.discountPrice ?: 0.0) >= props.price)) {
            textViewPrice.setTextColor(discountPriceColor)
            // When absolute numbers are enabled, the discount colour is kept but no struck-through
            // original is shown.
            if (!props.absoluteNumberEnabled) {
                setStrikeThroughText(textViewOldPrice, formatPrice(originalPrice, props.locale))
                textViewOldPrice.visibility = View.VISIBLE;
            }
        } else {
            textViewPrice.setTextColor(regularPriceColor)
        }
    }

    override fun render(props: Price) {
        this.props = props

        // The view may be rendered again with another variant, so everything is hidden first and
        // each helper shows only its own views.
        hideAllPrices()
        when (props) {
            is Price.PostOffPrice -> renderDiscountedPrice(props)
            is Price.DiscountRanges -> renderPriceRange(props)
            is Price.SimplePrice -> renderPrices(props)
            is Price.PerContainerUnit -> renderSellableWithPrice(props)
            is Price.PerUOM -> renderSellablePrice(props)
        }
    }

    /**
     * This method hides all the components related to prices.
     */
    private fun hideAllPrices() {
        textViewPrice.hide()
        textHighestPrice.hide()
        textLowestPrice.hide()
        textViewOldPrice.hide()
        textViewOrderBy.hide()
        arrow.hide()
        pricePerSellable.hide()
    }

    @SuppressLint("SetTextI18n")
    fun setPostOffPrice(selectedOldPrice: Double?, orderBy: String?) {

        textViewOldPrice.text = context.getString(R.string.oldPricePrefix) + formatPrice(selectedOldPrice, props.locale)
        // The old price here uses the order-by size in SP, which replaces the
        // discountPriceTextSize that applyStyles set.
        textViewOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.orderByTextSize)
        textViewOldPrice.show()
        textViewPrice.show()

        orderBy?.let {
            // The order-by string is parsed, then shown with the prefix as month/day.
            textViewOrderBy.text = context.getString(R.string.orderByPrefix) + getFormattedDateString(getDateByString(it))
            textViewOrderBy.show()
        } ?: textViewOrderBy.hide()

        // The arrow appears only when an old price exists; otherwise it stays hidden from
        // hideAllPrices.
        selectedOldPrice?.let {
            arrow.show()
        }
    }

    fun getDateByString(date: String): Date {
        // Expects a year-month-day string; anything else makes parse throw ParseException, which
        // propagates out of render.
        val s = SimpleDateFormat("yyyy-MM-dd", props.locale)
        return s.parse(date) as Date
    }

    fun getFormattedDateString(date: Date): String = SimpleDateFormat("MM/dd", props.locale).format(date)

    fun setStrikeThroughText(view: TextView, text: String) {
        // Setting the SPANNABLE buffer type makes view.text a Spannable, which the cast on the
        // next line relies on.
        view.setText(text, TextView.BufferType.SPANNABLE)
        (view.text as Spannable).strikeThrough()
    }

    /**
     * A null value yields an empty string rather than a formatted zero.
     */
    private fun formatPrice(value: Double?, locale: Locale): String = value?.let { locale.formatCurrency(it) }.orEmpty()

    fun Spannable.strikeThrough(): Spannable {
        // Spans the whole text; inclusive-inclusive flags also strike text later inserted at
        // either edge.
        setSpan(
            StrikethroughSpan(),
            0,
            length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return this
    }
}
