package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.ViewModelStoreHolder

class ParEditViewModelOwner(private val fragment: Fragment) : Function0<ViewModelStoreHolder> {

    /**
     * Builds a new holder on each call, passing this fragment for both arguments.
     */
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(fragment, fragment)
}
