/*
 * Scopes Koin view models to the hosting activity rather than the fragment.
 */
package com.dranero.android.beerrecommender.ui.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class SharedFilterViewModelStoreOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // Throws IllegalStateException if the fragment is not attached.
        val activity = fragment.requireActivity()
        return ViewModelOwner.from(activity, fragment.requireActivity())
    }
}
