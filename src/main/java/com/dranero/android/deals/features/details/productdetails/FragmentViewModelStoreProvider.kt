package com.dranero.android.deals.features.details.productdetails

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The same fragment is passed as both arguments to ViewModelOwner.a.
        return ViewModelOwner.from(fragment, fragment)
    }
}
