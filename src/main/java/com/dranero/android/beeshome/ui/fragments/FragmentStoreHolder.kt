package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the fragment itself as view model owner. */
class FragmentStoreHolder(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override operator fun invoke(): ViewModelOwner {
        // The view model is cleared with this fragment rather than kept for the activity.
        return ViewModelOwner.from(fragment, fragment)
    }
}
