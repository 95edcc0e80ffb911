/*
 * Converts between PromotionPriceStep and the datasource PromotionPriceStepPer, copying the same
 * seven fields by name in each direction, so converting there and back yields the same seven
 * values.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.PromotionPriceStepPer

fun PromotionPriceStep.toPromotionPriceStepPer() = PromotionPriceStepPer(
    discountAmount = discountAmount,
    originalPrice = originalPrice,
    promotionalPrice = promotionalPrice,
    discountPrice = discountPrice,
    value = value,
    itemCount = itemCount,
    unitCount = unitCount
)

fun PromotionPriceStepPer.toPriceStep() = PromotionPriceStep(
    discountAmount = discountAmount,
    originalPrice = originalPrice,
    promotionalPrice = promotionalPrice,
    discountPrice = discountPrice,
    value = value,
    itemCount = itemCount,
    unitCount = unitCount
)
