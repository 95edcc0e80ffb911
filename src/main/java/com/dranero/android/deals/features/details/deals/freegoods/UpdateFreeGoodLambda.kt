/*
 * Passes the new quantity to the view model's updateFreeGood; only the new value is forwarded.
 */
package com.dranero.android.deals.features.details.deals.freegoods

internal class UpdateFreeGoodLambda(
    private val freeGoodsDetailsViewModel: FreeGoodsDetailsViewModel
) : (Int, Int) -> Unit {
    override fun invoke(newQuantity: Int, oldQuantity: Int) {
        freeGoodsDetailsViewModel.updateFreeGood(newQuantity)
    }
}
