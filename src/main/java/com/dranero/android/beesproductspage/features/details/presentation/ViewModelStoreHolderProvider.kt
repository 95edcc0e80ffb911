package com.dranero.android.beesproductspage.features.details.presentation

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreHolderProvider(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        val companion = ViewModelOwner.Companion
        // The same fragment is passed twice, serving as both arguments of from.
        return companion.from(fragment, fragment)
    }
}
