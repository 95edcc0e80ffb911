package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Activity-scoped like FilterStoreOwnerProvider. Invoke it only while the fragment is attached.
 */
private class DynamicFilterStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(
        storeOwner = fragment.requireActivity(),
        key = fragment.requireActivity()
    )

}
