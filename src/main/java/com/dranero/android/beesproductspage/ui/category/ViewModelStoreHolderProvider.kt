/*
 * Supplies a Koin ViewModelOwner that uses the fragment as both its ViewModel store owner and its
 * saved-state registry owner.
 */
package com.dranero.android.beesproductspage.ui.category

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreHolderProvider(
    private val fragment: Fragment,
) : Function0<ViewModelOwner>{
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
