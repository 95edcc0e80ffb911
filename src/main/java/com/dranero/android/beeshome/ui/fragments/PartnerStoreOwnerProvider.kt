package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds a ViewModelOwner that uses this fragment for both arguments.
 */
class PartnerStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner.from(fragment, fragment)
	}

}
