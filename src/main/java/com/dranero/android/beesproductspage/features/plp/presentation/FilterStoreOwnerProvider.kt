/*
 * Creates a ViewModelOwner that uses the fragment's host activity for both store and state
 * registry; requireActivity throws when the fragment is detached.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FilterStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        storeOwner = fragment.requireActivity(),
        stateRegistry = fragment.requireActivity()
    )
}
