package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Supplies a ViewModelStoreHolder created with this fragment as both arguments.
 */
class CategoryOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {

	override fun invoke(): ViewModelStoreHolder {
		return ViewModelStoreHolder.create(fragment, fragment)
	}

}
