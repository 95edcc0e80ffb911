package com.dranero.android.beessearch.ui.fragments.compose

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore

// Owner of the shared view model: the hosting activity
class SharedDynamicFilterStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException while the fragment is not attached to an
     * activity.
     */
    override fun invoke(): ViewModelStore =
        ViewModelStore.c.a(fragment.requireActivity(), fragment.requireActivity())
}
