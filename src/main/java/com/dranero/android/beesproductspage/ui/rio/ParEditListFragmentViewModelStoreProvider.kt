package com.dranero.android.beesproductspage.ui.rio

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Builds the holder with the same fragment as both arguments to create.
 */
class ParEditListFragmentViewModelStoreProvider(private val viewModelFragment: Fragment) :
    () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(viewModelFragment, viewModelFragment)
}
