package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the hosting activity as view model owner, so the view model is shared. */
class ActivityStoreHolder(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override operator fun invoke(): ViewModelOwner {
        // Activity is both store and saved-state owner; requireActivity throws if the fragment is
        // detached.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
