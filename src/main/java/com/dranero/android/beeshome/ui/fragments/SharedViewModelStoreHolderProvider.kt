/*
 * Builds a Koin view model owner with the fragment's activity as both arguments, so view models
 * resolved through it are held at activity level; requireActivity throws if the fragment is
 * unattached.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SharedViewModelStoreHolderProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        fragment.requireActivity(),
        fragment.requireActivity()
    )
}
