package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.ProfitMargin

/**
 * One price step of an item in a deal: the quantity range it applies to and its prices.
 */
data class ItemPrice(
    val originalPrice: Double,
    val discountPrice: Double? = null,
    val itemId: String? = null,
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val promotionalPrice: Double? = null,
    val validUntil: String? = null,
    val discountRate: Double? = null,
    val discountAmount: Double? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null,
    val promoPrice: SellingUnitPrice? = null,
    val currentSelectionPrice: SellingUnitPrice? = null,
    val suggestedRetailPrice: Double? = null,
    val itemPriceProfitMargin: ProfitMargin? = null
)
