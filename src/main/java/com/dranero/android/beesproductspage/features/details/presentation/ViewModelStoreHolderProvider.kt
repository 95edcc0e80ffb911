package com.dranero.android.beesproductspage.features.details.presentation

import androidx.fragment.app.Fragment

import unnamed.ViewModelStoreHolder

class ViewModelStoreHolderProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {

    override fun invoke(): ViewModelStoreHolder {
        val companion = ViewModelStoreHolder.Companion
        // The same fragment is passed twice, serving as both arguments of create.
        return companion.create(fragment, fragment)
    }
}
