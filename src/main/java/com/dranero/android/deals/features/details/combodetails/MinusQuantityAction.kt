package com.dranero.android.deals.features.details.combodetails

import com.dranero.android.deals.segment.model.EditMethod

internal class MinusQuantityAction(
    private val fragment: ComboDetailsFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Int, kotlin.Unit> {
    /**
     * Same swapped order as the Plus action; changeQuantity gets oldQuantity, then newQuantity.
     */
    override fun invoke(newQuantity: kotlin.Int, oldQuantity: kotlin.Int) {
        fragment.viewModel.changeQuantity(oldQuantity, newQuantity, EditMethod.Minus)
    }
}
