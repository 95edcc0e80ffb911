package com.dranero.android.deals.features.details.combodetails

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class AddComboAction(
    private val fragment: ComboDetailsFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * Passes p1 to addCombo, reading the fragment's view model per call.
     */
    override fun invoke(p1: Int) {
        fragment.viewModel.addCombo(p1)
    }

}
