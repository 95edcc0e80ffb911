package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Supplies a ViewModelStoreHolder built with this fragment in both arguments.
 */
class DsmBannersOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {

	override fun invoke(): ViewModelStoreHolder {
		return ViewModelStoreHolder.create(fragment, fragment)
	}

}
