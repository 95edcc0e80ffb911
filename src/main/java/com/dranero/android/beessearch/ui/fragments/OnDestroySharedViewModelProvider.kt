/*
 * Gives Koin the owner of an activity-wide shared view model: the fragment's host activity acts as
 * both store owner and state registry owner, so invoking it before the fragment is attached
 * throws.
 */
package com.dranero.android.beessearch.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the hosting activity as owner of the shared view model. */
class OnDestroySharedViewModelProvider(private val fragment: Fragment) :
    Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        val activity: FragmentActivity = fragment.requireActivity()
        return ViewModelOwner.from(activity, fragment.requireActivity())
    }
}
