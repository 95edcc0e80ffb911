/*
 * Koin ViewModelOwner that uses the fragment itself as both store and state owner, so view models
 * are fragment-scoped.
 */
package com.dranero.android.beerrecommender.ui.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
