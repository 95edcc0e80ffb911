package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds a ViewModelOwner that takes this fragment for both arguments.
 */
class DsmHomeOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner.from(fragment, fragment)
	}

}
