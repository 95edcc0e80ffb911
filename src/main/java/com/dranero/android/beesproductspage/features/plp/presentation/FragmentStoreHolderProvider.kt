package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Uses the fragment itself as the store owner and key, scoping view models to the fragment.
 */
private class FragmentStoreHolderProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(storeOwner = fragment, key = fragment)

}
