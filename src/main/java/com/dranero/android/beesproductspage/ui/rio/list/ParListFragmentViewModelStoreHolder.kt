/*
 * Supplies a Koin ViewModelOwner that uses the fragment as both view model store and saved-state
 * registry.
 */
package com.dranero.android.beesproductspage.ui.rio.list

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class ParListFragmentViewModelStoreHolder(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(fragment, fragment)
}
