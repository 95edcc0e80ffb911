package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Builds a ViewModelStoreHolder using this fragment for both of its arguments.
 */
class NewProductsOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {

	override fun invoke(): ViewModelStoreHolder {
		return ViewModelStoreHolder.create(fragment, fragment)
	}

}
