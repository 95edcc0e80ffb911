/*
 * Gives Koin a ViewModelOwner backed by the fragment, which serves as both the view model store
 * and the saved state owner.
 */
package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class ParListViewModelOwner(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment, fragment)
}
