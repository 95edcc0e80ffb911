package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Builds a ViewModelStoreHolder that takes this fragment for both arguments.
 */
class DsmHomeOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {

	override fun invoke(): ViewModelStoreHolder {
		return ViewModelStoreHolder.create(fragment, fragment)
	}

}
