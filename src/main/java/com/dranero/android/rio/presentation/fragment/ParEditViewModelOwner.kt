/*
 * Supplies a Koin ViewModelOwner that uses the fragment for both the view model store and the
 * saved state registry.
 */
package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class ParEditViewModelOwner(private val fragment: Fragment) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
