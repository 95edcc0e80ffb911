/*
 * Forwards a free-form quantity edit to the fragment's view model.
 */
package com.dranero.android.deals.features.details.combodetails

import com.dranero.android.deals.segment.model.EditMethod

internal class FreeFormQuantityAction(
    private val fragment: ComboDetailsFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Int, kotlin.Unit> {
    override fun invoke(newQuantity: kotlin.Int, oldQuantity: kotlin.Int) {
        // The view model receives the old quantity first, then the new one, tagged FreeForm.
        fragment.viewModel.changeQuantity(oldQuantity, newQuantity, EditMethod.FreeForm)
    }
}
