package com.dranero.android.deals.features.details.combodetails

import com.dranero.android.deals.segment.model.EditMethod

internal class PlusQuantityAction(
    private val fragment: ComboDetailsFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Int, kotlin.Unit> {
    /**
     * The arguments are swapped: changeQuantity gets oldQuantity first, then newQuantity, with Plus.
     */
    override fun invoke(newQuantity: kotlin.Int, oldQuantity: kotlin.Int) {
        fragment.viewModel.changeQuantity(oldQuantity, newQuantity, EditMethod.Plus)
    }
}
