package com.dranero.android.deals.features.details.deals.freegoods

internal class FreeGoodQuantityAdjustedLambda(
    private val freeGoodsDetailsViewModel: FreeGoodsDetailsViewModel
) : (Int, Int) -> Unit {
    /**
     * Forwards both values unchanged to onQuantityAdjusted.
     */
    override fun invoke(i: Int, i2: Int) {
        freeGoodsDetailsViewModel.onQuantityAdjusted(i, i2)
    }
}
