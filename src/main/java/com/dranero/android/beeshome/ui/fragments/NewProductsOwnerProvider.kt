package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds a ViewModelOwner using this fragment for both of its arguments.
 */
class NewProductsOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner.from(fragment, fragment)
	}

}
