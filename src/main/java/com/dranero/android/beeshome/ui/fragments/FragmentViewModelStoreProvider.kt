/*
 * Gives Koin a view model owner tied to the fragment itself, so view models resolved through it
 * follow the fragment's lifecycle.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
