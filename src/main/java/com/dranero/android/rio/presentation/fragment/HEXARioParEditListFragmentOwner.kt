package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

class HEXARioParEditListFragmentOwner(private val fragment: Fragment) : Function0<ViewModelStoreHolder> {
    /**
     * The fragment fills both arguments of ViewModelStoreHolder.create.
     */
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(fragment, fragment)
}
