package com.dranero.android.deals.features.details.productdetails

import androidx.fragment.app.Fragment

import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The same fragment is passed as both arguments to ViewModelStore.a.
        return ViewModelStore.a(fragment, fragment)
    }
}
