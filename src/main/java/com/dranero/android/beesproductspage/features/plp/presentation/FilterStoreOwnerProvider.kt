package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Uses the activity as store owner so its fragments share one filter view model. requireActivity
 * throws if the fragment is detached.
 */
private class FilterStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(
        storeOwner = fragment.requireActivity(),
        key = fragment.requireActivity()
    )
}
