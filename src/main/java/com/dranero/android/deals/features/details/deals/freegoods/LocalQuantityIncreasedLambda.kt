/*
 * Handles a local quantity increase by sending only the new quantity to the view model's
 * updateLocalQuantity.
 */
package com.dranero.android.deals.features.details.deals.freegoods

internal class LocalQuantityIncreasedLambda(
    private val freeGoodsDetailsViewModel: FreeGoodsDetailsViewModel
) : (Int, Int) -> Unit {
    override fun invoke(newQuantity: Int, oldQuantity: Int) {
        freeGoodsDetailsViewModel.updateLocalQuantity(newQuantity)
    }
}
