package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

/**
 * Builds a ViewModelStoreHolder that uses this fragment for both arguments.
 */
class PartnerStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreHolder {

	override fun invoke(): ViewModelStoreHolder {
		return ViewModelStoreHolder.create(fragment, fragment)
	}

}
