package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.ViewModelStoreHolder

class ParListViewModelOwner(private val fragment: Fragment) :
    Function0<ViewModelStoreHolder> {
    /**
     * Creates a new holder on each call, passing the fragment twice.
     */
    override fun invoke(): ViewModelStoreHolder =
        ViewModelStoreHolder.create(fragment, fragment)
}
