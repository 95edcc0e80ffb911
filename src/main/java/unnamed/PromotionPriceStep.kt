/*
 * Describes one promotion price step in which only originalPrice is required and the other
 * fourteen fields default to null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranero.android.beesdatasource.datasource.productlist.model.ProfitMargin

@Parcelize
data class PromotionPriceStep(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val discountAmount: Double? = null,
    val discountRate: Double? = null,
    val originalPrice: Double,
    val price: Double? = null,
    val itemId: String? = null,
    val promotionalPrice: Double? = null,
    val validUntil: String? = null,
    val lowestPrice: Double? = null,
    val highestPrice: Double? = null,
    val uom: UnitOfMeasure? = null,
    val containerUnit: UnitOfMeasure? = null,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: ProfitMargin? = null
) : Parcelable
