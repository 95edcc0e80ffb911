/*
 * Gives Koin a view model owner tied to the hosting activity, so view models resolved through it
 * are shared at activity scope.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // Call this only while the fragment is attached, because requireActivity throws otherwise.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
