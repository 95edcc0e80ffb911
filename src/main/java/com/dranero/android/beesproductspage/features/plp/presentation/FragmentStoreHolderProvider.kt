/*
 * Supplies a ViewModelOwner backed by the fragment itself, so view models resolved through it are
 * scoped to this fragment.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentStoreHolderProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)

}
