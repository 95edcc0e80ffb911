/*
 * Represents a parcelable reward SKU and works out its discount prices per unit, per container and
 * per pack, taking them from a promotion split into quantity ranges or from a flat promotion.
 * getCurrentRange picks the range for a quantity and feeds all three price getters; unit and
 * container prices fall back to the price-challenge details. Variants are nested Skus:
 * selectedVariantId decides which package is reported, and copySkuOrVariantQuantities writes a
 * committed quantity onto either this sku or one variant.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sku(
    val id: String,
    val itemName: String,
    val itemImage: String? = null,
    val quantitySelected: Int = 0,
    val container: Container? = null,
    val pack: Package? = null,
    var truckQuantity: Int = 0,
    val quantityMultiplier: Int? = null,
    val availabilityCount: Int? = null,
    val boxSize: Int? = null,
    val maxOrderQuantity: Int? = null,
    var cartId: String? = null,
    val price: Double,
    val priceChallenge: PriceChallenge? = null,
    val promotion: PromotionChallenge? = null,
    val progression: Progression,
    val variants: List<Sku>? = null,
    var selectedVariantId: String? = null
) : Parcelable {

    /**
     * A ranges list that is present but empty counts as no range promotion, so the flat promotion
     * prices apply.
     */
    private val isPromotionRange get() = promotion?.ranges?.isNotEmpty() ?: false

    /**
     * For example, with boxSize 12, quantity 12, a non-BOX package and at least one variant, this
     * returns true.
     */
    fun shouldChangeVariant(selectedPackageId: ItemPackageId?, quantity: Int): Boolean {
        return boxSize != null && quantity >= boxSize &&
            selectedPackageId != ItemPackageId.BOX && !variants.isNullOrEmpty()
    }

    fun hasBoxVariant() = pack?.itemPackageId == ItemPackageId.BOX || variants?.any{ it.pack?.itemPackageId == ItemPackageId.BOX} == true


    fun getUOMPricePerUnit(selectedQuantity: Int): Double? {
        val offlinePrice = if (isPromotionRange) {
            getCurrentRange(selectedQuantity)?.uom?.discountPrice
        } else {
            promotion?.uom?.discountPrice
        }
        return offlinePrice ?: priceChallenge?.priceDetails?.uom?.price
    }

    fun getContainerPricePerUnit(selectedQuantity: Int): Double? {
        val offlinePrice = if (isPromotionRange) {
            getCurrentRange(selectedQuantity)?.container?.discountPrice
        } else {
            promotion?.container?.discountPrice
        }
        return offlinePrice ?: priceChallenge?.priceDetails?.container?.price
    }

    /**
     * Unlike the unit and container getters, this has no price-challenge fallback and returns null
     * when no discount matches.
     */
    fun getDiscountPrice(selectedQuantity: Int): Double? {
        return if (isPromotionRange) {
            getCurrentRange(selectedQuantity)?.pack?.discountPrice
        } else {
            promotion?.pack?.discountPrice
        }
    }

    /**
     * Both bounds are inclusive, and a range missing either bound never matches; with stepStart 5
     * and stepEnd 10, quantities 5 through 10 match, and the first matching range wins.
     */
    fun getCurrentRange(selectedQuantity: Int): PromotionRangeChallenge? = promotion?.ranges?.find { range ->
        val min = range.stepStart
        val max = range.stepEnd
        (min != null && max != null && selectedQuantity <=  max && min <= selectedQuantity)
    }


    fun isContainerPreferredPrice(): Boolean {
        val containerPriceDetail = priceChallenge?.priceDetails?.container
        return containerPriceDetail?.preferredPrice == true
    }

    fun isUOMPreferredPrice(): Boolean {
        val uomPriceDetail = priceChallenge?.priceDetails?.uom
        return uomPriceDetail?.preferredPrice == true
    }


    /**
     * This sku itself is appended last, after its variants.
     */
    val allVariants: List<Sku>
        get() = (variants ?: listOf()) + this

    fun showVariantSelectorForSku() = progression.goal > progression.actual

    /**
     * Falls back to this sku's own pack when no variant matches selectedVariantId or the matched
     * variant has no pack.
     */
    val selectedPackageId: ItemPackageId? get() = variants
            ?.firstOrNull { it.id == selectedVariantId }
            ?.pack
            ?.itemPackageId ?: pack?.itemPackageId

    fun copySkuOrVariantQuantities(selectedSkuId: String, quantityCommitted: Int, hasAutoVariantChange: Boolean): Sku {
        // With an automatic variant change, the parent's own quantities reset to zero whenever a
        // variant receives the committed quantity.
        val (truckQuantity, quantitySelected) = if (hasAutoVariantChange) 0 to 0 else this.truckQuantity to this.quantitySelected
        return if (selectedSkuId == id) {
            // When the parent id matches, the variants are left unchanged, including their
            // quantities.
            copy(truckQuantity = quantityCommitted, quantitySelected = quantityCommitted)
        } else {
            copy(
                truckQuantity = truckQuantity,
                quantitySelected = quantitySelected,
                variants = variants?.map {
                    if (it.id == selectedSkuId) {
                        // selectedVariantId is set on the matched variant copy, not on the
                        // returned parent.
                        it.copy(
                            truckQuantity = quantityCommitted,
                            quantitySelected = quantityCommitted,
                            selectedVariantId = selectedSkuId
                        )
                    } else {
                        it
                    }
                }
            )
        }
    }
}
