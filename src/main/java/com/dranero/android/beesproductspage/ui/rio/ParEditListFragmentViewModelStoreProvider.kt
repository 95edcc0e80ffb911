/*
 * Builds a ViewModelOwner that uses the same fragment both as its ViewModel store owner and as its
 * saved-state owner.
 */
package com.dranero.android.beesproductspage.ui.rio

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ParEditListFragmentViewModelStoreProvider(private val viewModelFragment: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(viewModelFragment, viewModelFragment)
}
