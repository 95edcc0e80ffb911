/*
 * Builds a Koin ViewModelOwner from the held fragment each time it is invoked, matching the () ->
 * ViewModelOwner owner parameter of the view-model providers.
 */
package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class HEXARioParEditListFragmentOwner(private val fragment: Fragment) : Function0<ViewModelOwner> {
    /**
     * The fragment fills both arguments of ViewModelOwner.from.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
