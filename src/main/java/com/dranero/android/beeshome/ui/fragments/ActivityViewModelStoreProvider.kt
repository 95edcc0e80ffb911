package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.ViewModelStoreHolder

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStoreHolder> {
    override fun invoke(): ViewModelStoreHolder {
        // Both arguments are the host activity; requireActivity throws if the fragment is not
        // attached.
        return ViewModelStoreHolder.create(fragment.requireActivity(), fragment.requireActivity())
    }
}
