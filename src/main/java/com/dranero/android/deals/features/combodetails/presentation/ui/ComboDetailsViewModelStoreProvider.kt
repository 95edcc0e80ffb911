/*
 * Supplies the ViewModelOwner for the combo view model, passing the fragment as both arguments so
 * the store and saved state come from it.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ComboDetailsViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragment,
            fragment
        )
    }
}
