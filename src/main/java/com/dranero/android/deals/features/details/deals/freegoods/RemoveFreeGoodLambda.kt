/*
 * Asks the view model to remove the free good; the quantity is not forwarded.
 */
package com.dranero.android.deals.features.details.deals.freegoods

internal class RemoveFreeGoodLambda(
    private val freeGoodsDetailsViewModel: FreeGoodsDetailsViewModel
) : (Int) -> Unit {
    override fun invoke(oldQuantity: Int) {
        freeGoodsDetailsViewModel.removeFreeGood()
    }
}
