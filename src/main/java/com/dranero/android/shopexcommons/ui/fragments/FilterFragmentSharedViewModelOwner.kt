package com.dranero.android.shopexcommons.ui.fragments

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Scopes to the activity, so all filter fragments of one activity share a single view model.
 * Throws if the fragment is not attached.
 */
internal class FilterFragmentSharedViewModelOwner(
    private val fragment: Fragment
) : Function0<ViewModelStoreHolder> {
    override fun invoke(): ViewModelStoreHolder {
        return ViewModelStoreHolder.Companion.create(fragment.requireActivity(), fragment.requireActivity())
    }
}
