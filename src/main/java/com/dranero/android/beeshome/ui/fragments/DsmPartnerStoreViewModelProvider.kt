/*
 * Packages Koin's state view model retrieval of DsmPartnerStoreViewModel as a no-argument
 * function, so the fragment, qualifier, state and owner are fixed at construction and used later.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Obtains DsmPartnerStoreViewModel through Koin's getStateViewModel, passing fragment, qualifier, state,
 * owner and parameters through unchanged.
 */
class DsmPartnerStoreViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: BundleDefinition, private val owner: ViewModelOwnerDefinition, private val parameters: ParametersDefinition?) : () -> ViewModel {

	/**
	 * The result is typed ViewModel, so a caller that wants DsmPartnerStoreViewModel must cast;
	 * any failure to resolve it comes out of getStateViewModel at this point.
	 */
	override fun invoke(): ViewModel {
		return fragment.getStateViewModel(qualifier, DsmPartnerStoreViewModel::class, state, owner, parameters)
	}

}
