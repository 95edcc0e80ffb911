/*
 * Builds a ViewModelOwner that uses the hosting activity as both the store owner and the state
 * registry owner.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

// Owner of the shared view model: the hosting activity
class SharedDynamicFilterStoreProvider(private val fragment: Fragment) : Lambda<ViewModelOwner>(0),
    Function0<ViewModelOwner> {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
