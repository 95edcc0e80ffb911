/*
 * Text sizes, colour resources and bold flags used to render a price and its discounted price.
 */
package unnamed

data class PriceViewStyle(
    val priceTextSize: Float = 20f,
    val discountPriceTextSize: Float = 16f,
    val orderByTextSize: Float = 14f,
    val rangesTextSize: Float = 16f,
    val priceColor: Int = R.color.regularPrice,
    val discountPriceColor: Int = R.color.discountPrice,
    val isPriceBold: Boolean = true,
    val isDiscountPriceBold: Boolean = false
) : StyleBase()
