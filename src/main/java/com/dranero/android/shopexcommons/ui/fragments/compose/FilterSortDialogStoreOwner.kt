package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

// Default owner of the shared view model: the hosting activity
class FilterSortDialogStoreOwner(private val fragment: Fragment) :
    Lambda<ViewModelOwner>(0), () -> ViewModelOwner {

    /**
     * Throws IllegalStateException when the fragment is not attached. The activity fills both
     * arguments, so the model is activity-scoped.
     */
    override fun invoke(): ViewModelOwner {
        val activity = fragment.requireActivity()
        return ViewModelOwner.from(activity, fragment.requireActivity())
    }
}
