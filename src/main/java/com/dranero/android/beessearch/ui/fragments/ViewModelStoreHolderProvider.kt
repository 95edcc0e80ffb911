package com.dranero.android.beessearch.ui.fragments

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the fragment itself as owner of its view model. */
class ViewModelStoreHolderProvider(private val fragment: Fragment) :
    Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        // The store belongs to this fragment, unlike the activity-owned providers, so other
        // fragments get separate instances.
        return ViewModelOwner.from(fragment, fragment)
    }
}
