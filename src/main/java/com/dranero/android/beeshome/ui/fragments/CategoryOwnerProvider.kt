package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies a ViewModelOwner created with this fragment as both arguments.
 */
class CategoryOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner.from(fragment, fragment)
	}

}
