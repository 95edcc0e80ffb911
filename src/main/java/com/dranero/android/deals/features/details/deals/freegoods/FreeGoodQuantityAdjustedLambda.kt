/*
 * Wraps a FreeGoodsDetailsViewModel as a two-Int function object, which FreeGoodsDetailsFragment
 * hands to the quantity editor as its onQuantityAdjusted action.
 */
package com.dranero.android.deals.features.details.deals.freegoods

internal class FreeGoodQuantityAdjustedLambda(
    private val freeGoodsDetailsViewModel: FreeGoodsDetailsViewModel
) : (Int, Int) -> Unit {
    /**
     * Forwards both values unchanged to onQuantityAdjusted.
     */
    override fun invoke(typedQuantity: Int, adjustedQuantity: Int) {
        freeGoodsDetailsViewModel.onQuantityAdjusted(typedQuantity, adjustedQuantity)
    }
}
