package com.dranero.android.deals.features.combodetails.presentation.ui

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

internal class ComboDetailsViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStoreHolder> {
    /**
     * The same fragment is passed for both arguments.
     */
    override fun invoke(): ViewModelStoreHolder {
        return ViewModelStoreHolder.Companion.create(
            fragment,
            fragment
        )
    }
}
