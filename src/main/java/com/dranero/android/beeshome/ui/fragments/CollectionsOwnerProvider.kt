package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds a ViewModelOwner with this fragment passed as both arguments.
 */
class CollectionsOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner.from(fragment, fragment)
	}

}
