/*
 * Function object that forwards a chosen quantity to the free goods view model's addFreeGood.
 */
package com.dranero.android.deals.features.details.deals.freegoods

internal class AddFreeGoodLambda(
    private val freeGoodsDetailsViewModel: FreeGoodsDetailsViewModel
) : (Int) -> Unit {
    override fun invoke(newQuantity: Int) {
        freeGoodsDetailsViewModel.addFreeGood(newQuantity)
    }
}
