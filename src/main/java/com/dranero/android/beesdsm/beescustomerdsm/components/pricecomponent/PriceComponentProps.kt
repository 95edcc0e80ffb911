package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent

import com.dranero.android.beesdsm.beescustomerdsm.extensions.toCurrencyString
import com.dranero.android.beesdsm.beescustomerdsm.R.drawable as ArrowIcons
import com.dranero.android.beesdsm.beescustomerdsm.R.color as PriceColors
import java.text.SimpleDateFormat
import java.util.Locale

/***PriceComponentProps is an abstract class that is used to define the data inplicit models by prices.
 *
 *@param price The price of the product.
 *@param discountPrice The discount price of the product.
 *@param locale It's used to format the price.
 *@param isSteppedDiscount It indicates if the discount price is a stepped discount.
 *
 *This class has five implementations:
 *
 *@see SimplePrice
 *@see PerUOM
 *@see PerContainerUnit
 *@see PostOffPrice
 *@see DiscountRanges
 */
sealed class PriceComponentProps(
    open val price: Double,
    open val discountPrice: Double? = null,
    open val locale: Locale,
    open val isSteppedDiscount: Boolean = false,
) {
    /** SimplePrice class is an implementation of PriceComponentProps that is used when the price doesn't contain a unit of measurement.
     *
     *@param price The price of the product.
     *@param discountPrice The discount price of the product.
     *@param locale It's used to format the price.
     *@param isSteppedDiscount It indicates if the discount price is a stepped discount.
     *@param absoluteNumberEnabled When enabled, the discount price is not shown.
     */

    data class SimplePrice(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val locale: Locale,
        override val isSteppedDiscount: Boolean = false,
        val absoluteNumberEnabled: Boolean = false
    ) :
        PriceComponentProps(price, discountPrice, locale, isSteppedDiscount) {

        /**
         * True only when a discount is set and strictly below price: 10.0 with 8.0 gives true,
         * while 10.0 with 10.0 or 12.0 gives false.
         */
        private fun hasPriceAndDiscount(): Boolean =
            selectedOldPrice() != null && (discountPrice ?: 0.0) < price

        /**
         * Yields the original price only when a discount is set, otherwise null, so the struck-out
         * value exists only alongside a discount.
         */
        private fun selectedOldPrice(): Double? =
            discountPrice?.let { price }

        val priceColor: Int
            get() = if (hasPriceAndDiscount()) PriceColors.discounted else PriceColors.regular

        /**
         * A stepped discount or absoluteNumberEnabled hides the old price even when a real
         * discount exists.
         */
        fun shouldShowDiscountPrice(): Boolean =
            hasPriceAndDiscount() && formattedDiscountPrice.isNotEmpty() && !isSteppedDiscount && !absoluteNumberEnabled

        /**
         * Despite its name, this formats the original price, taken from selectedOldPrice.
         */
        val formattedDiscountPrice: String
            get() = selectedOldPrice().toCurrencyString(locale)
        /**
         * Shows the discount whenever one is set, even if it is not below price; the colour and
         * the old price follow hasPriceAndDiscount instead.
         */
        val formattedPrice: String
            get() = (discountPrice ?: price).toCurrencyString(locale)
    }

    /** PerUOM class is an implementation of PriceComponentProps that is used when the price contains a unit of measurement.
     *
     *@param price The price of the product.
     *@param discountPrice The discount price of the product.
     *@param locale It's used to format the price.
     *@param isSteppedDiscount It indicates if the discount price is a stepped discount.
     *@param uom The unit of measurement of the product.
     */
    data class PerUOM(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val locale: Locale,
        override val isSteppedDiscount: Boolean = false,
        val uom: PricePerComponentProps.UOM
    ) : PriceComponentProps(price, discountPrice, locale, isSteppedDiscount) {

        /**
         * Drops uom and sets absoluteNumberEnabled to false, so a discount can still be shown.
         */
        fun toSimplePrice(): SimplePrice {
            return SimplePrice(
                price = price,
                discountPrice = discountPrice,
                locale = locale,
                isSteppedDiscount = isSteppedDiscount,
                absoluteNumberEnabled = false
            )
        }
    }

    /** PerContainerUnit class is an implementation of PriceComponentProps that is used when the price contains a container unit.
     *
     *@param price The price of the product.
     *@param discountPrice The discount price of the product.
     *@param locale It's used to format the price.
     *@param isSteppedDiscount It indicates if the discount price is a stepped discount.
     *@param containerUnit The container unit of the product.
     */
    data class PerContainerUnit(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val locale: Locale,
        override val isSteppedDiscount: Boolean = false,
        val containerUnit: PricePerComponentProps.ContainerUnit
    ) : PriceComponentProps(price, discountPrice, locale, isSteppedDiscount) {
        fun toSimplePrice(): SimplePrice {
            return SimplePrice(
                price = price,
                discountPrice = discountPrice,
                locale = locale,
                isSteppedDiscount = isSteppedDiscount,
                absoluteNumberEnabled = false
            )
        }
    }

    /** PostOffPrice class is used to display the price of a product together with an optional order-by date.
     *
     *@param price The price of the product.
     *@param promotionalPrice The discount price of the product.
     *@param locale It's used to format the price.
     *@param orderBy The order-by date in yyyy-MM-dd format; it is shown when not blank.
     *@property arrowIcon The arrow icon resource.
     *@see ArrowIcons to learn more about the DEFAULT value available
     *@property uom The unit of measurement, if any.
     */
    data class PostOffPrice(
        override val price: Double,
        val promotionalPrice: Double? = null,
        override val locale: Locale,
        val orderBy: String? = null,
        val arrowIcon: Int = ArrowIcons.DEFAULT,
        val uom: PricePerComponentProps.UOM? = null
    ) : PriceComponentProps(price, promotionalPrice, locale, false) {
        private val selectedRealPrice: Double
            get() = promotionalPrice ?: price

        val priceColor: Int
            get() = if (hasPriceAndDiscount()) PriceColors.discounted else PriceColors.regular

        /**
         * Without a promotional price this compares price with itself and gives false.
         */
        private fun hasPriceAndDiscount(): Boolean = selectedRealPrice < price

        /**
         * isSteppedDiscount is always false here because the constructor passes false to the
         * parent, so only the price comparison matters.
         */
        fun shouldShowDiscountPrice() = hasPriceAndDiscount() && !isSteppedDiscount
        fun shouldShowOrder() = !orderBy.isNullOrBlank()

        /**
         * Formats the original price, shown beside the promotional one.
         */
        val formattedDiscountPrice: String
            get() = price.toCurrencyString(locale)
        /**
         * Null orderBy gives null, but a blank value still reaches parse; shouldShowOrder rejects
         * blanks.
         */
        val formattedOrderBy: String?
            get() = orderBy?.getFormattedDateString()
        val formattedPrice: String
            get() = selectedRealPrice.toCurrencyString(locale)
        /**
         * Reads yyyy-MM-dd and returns month/day as MM/dd; SimpleDateFormat.parse throws
         * ParseException when the start of the text does not match.
         */
        private fun String.getFormattedDateString(): String? {
            val serverDateFormatter = SimpleDateFormat("yyyy-MM-dd", locale)
            val date = serverDateFormatter.parse(this)

            return date?.let {
                val outputDateFormatter = SimpleDateFormat("MM/dd", locale)
                outputDateFormatter.format(it)
            }
        }
    }

    /**
     * Price is fixed at 0.0 in the parent; the range lives only in lowestPrice and highestPrice.
     */
    data class DiscountRanges(
        val lowestPrice: Double,
        val highestPrice: Double,
        override val locale: Locale
    ) : PriceComponentProps(
        price = 0.0,
        discountPrice = null,
        locale = locale,
        isSteppedDiscount = false
    ) {
        val formattedLowestPrice: String
            get() = lowestPrice.toCurrencyString(locale = locale)

        /**
         * The leading " - " lets this be appended straight after formattedLowestPrice.
         */
        val formattedHighestPrice: String
            get() = " - ${highestPrice.toCurrencyString(locale = locale)}"
    }
}
