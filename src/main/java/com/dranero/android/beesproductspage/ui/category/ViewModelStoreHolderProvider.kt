package com.dranero.android.beesproductspage.ui.category

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

class ViewModelStoreHolderProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStoreHolder>{
    /**
     * The same fragment fills both arguments, so a parent or activity is never used.
     */
    override operator fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(fragment, fragment)
}
