/*
 * Supplies a ViewModelOwner built from the hosting activity, so view models resolved through it
 * are shared by that activity's fragments; throws if the fragment is not attached.
 */
package com.dranero.android.shopexcommons.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FilterFragmentSharedViewModelOwner(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
