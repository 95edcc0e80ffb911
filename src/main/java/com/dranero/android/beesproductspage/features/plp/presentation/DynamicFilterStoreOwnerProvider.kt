/*
 * Builds a ViewModelOwner that uses the host activity as both store and state registry, which
 * scopes view models to the activity.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

private class DynamicFilterStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * Throws when the fragment is detached.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        storeOwner = fragment.requireActivity(),
        stateRegistry = fragment.requireActivity()
    )

}
