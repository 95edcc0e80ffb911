package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

class ViewModelStoreHolderProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreHolder {
    /**
     * Passes the same fragment for both arguments and builds a new holder on every call.
     */
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(fragment, fragment)
}
