package com.dranero.android.deals.features.details.productdetails

import androidx.fragment.app.Fragment

import unnamed.cbd

internal class FragmentViewModelStoreProvider(private val fragment: Fragment): () -> cbd {
    override fun invoke(): cbd {
        // The same fragment is passed as both arguments to cbd.a.
        return cbd.a(fragment, fragment)
    }
}
