/*
 * Holds the text sizes and colour resources the price component draws with, and defines value
 * equality by hand. equals compares all nine fields, hashCode mixes the same nine, and toString
 * lists them, as a data class would. The colours are resource ids, so equality compares ids, not
 * the colour values they name.
 */
package unnamed

import com.dranero.android.browsecommons.R.color as PriceColors

/** The price component's text sizes (sp) and colours. */
public class PriceStyle(
    public val originalPriceTextSize: Float = 16f,
    public val realPriceTextSize: Float = 18f,
    public val rangePriceTextSize: Float = 18f,
    public val postOffPriceTextSize: Float = 14f,
    public val orderByTextSize: Float = 14f,
    public val realPriceColor: Int = PriceColors.real_price_color,
    public val originalPriceColor: Int = PriceColors.original_price_color,
    public val neutralColor: Int = PriceColors.neutral_color,
    public val featuredOffers: Int = PriceColors.featured_offers_color,
) : StyleBase() {
    /**
     * The same instance is equal at once, and null or any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceStyle) return false

        // compareTo treats NaN as equal to NaN and 0f as unequal to -0f, unlike ==. hashCode uses
        // the Float bits, which matches this.
        if (originalPriceTextSize.compareTo(other.originalPriceTextSize) != 0) return false
        if (realPriceTextSize.compareTo(other.realPriceTextSize) != 0) return false
        if (rangePriceTextSize.compareTo(other.rangePriceTextSize) != 0) return false
        if (postOffPriceTextSize.compareTo(other.postOffPriceTextSize) != 0) return false
        if (orderByTextSize.compareTo(other.orderByTextSize) != 0) return false
        // The colours are Ints, so plain != compares them exactly.
        if (realPriceColor != other.realPriceColor) return false
        if (originalPriceColor != other.originalPriceColor) return false
        if (neutralColor != other.neutralColor) return false
        if (featuredOffers != other.featuredOffers) return false

        return true
    }

    /**
     * Must combine exactly the fields equals compares, so equal styles hash alike. Each step
     * multiplies by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        // Unrolled, the result is h1·31^8 + h2·31^7 + … + h9, where h1 is originalPriceTextSize's
        // hash and h9 is featuredOffers'. Int overflow wraps silently along the way.
        var result = originalPriceTextSize.hashCode()
        result = 31 * result + realPriceTextSize.hashCode()
        result = 31 * result + rangePriceTextSize.hashCode()
        result = 31 * result + postOffPriceTextSize.hashCode()
        result = 31 * result + orderByTextSize.hashCode()
        result = 31 * result + realPriceColor.hashCode()
        result = 31 * result + originalPriceColor.hashCode()
        result = 31 * result + neutralColor.hashCode()
        result = 31 * result + featuredOffers.hashCode()
        return result
    }

    /**
     * Prints every field by name, with the colours shown as raw resource ids.
     */
    override fun toString(): String {
        return "PriceStyle(originalPriceTextSize=$originalPriceTextSize, realPriceTextSize=$realPriceTextSize, rangePriceTextSize=$rangePriceTextSize, postOffPriceTextSize=$postOffPriceTextSize, orderByTextSize=$orderByTextSize, realPriceColor=$realPriceColor, originalPriceColor=$originalPriceColor, neutralColor=$neutralColor, featuredOffers=$featuredOffers)"
    }
}
