/*
 * Gives Koin a view model owner that uses the fragment as both the store owner and the saved-state
 * registry.
 */
package com.dranero.android.cart.ui.compose

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ForgottenStoreHolder(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
