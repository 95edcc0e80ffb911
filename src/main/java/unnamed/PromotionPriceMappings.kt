/*
 * Converts between PriceStepProfitMargin and PromotionPriceStepProfitMargin in both directions.
 * Each conversion copies browseMargin, highestMargin and lowestMargin unchanged, so a round trip
 * keeps all three values.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.PromotionPriceStepProfitMargin

fun PriceStepProfitMargin.toPromotionPriceStepProfitMargin(): PromotionPriceStepProfitMargin {
    return PromotionPriceStepProfitMargin(
        browseMargin = browseMargin,
        highestMargin = highestMargin,
        lowestMargin = lowestMargin
    )
}

fun PromotionPriceStepProfitMargin.toPriceMargin(): PriceStepProfitMargin {
    return PriceStepProfitMargin(
        browseMargin = browseMargin,
        highestMargin = highestMargin,
        lowestMargin = lowestMargin
    )
}
