package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.ViewModelStoreHolder

class FragmentViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStoreHolder> {
    override fun invoke(): ViewModelStoreHolder {
        // The fragment serves as both arguments, unlike the activity-backed provider.
        return ViewModelStoreHolder.create(fragment, fragment)
    }
}
