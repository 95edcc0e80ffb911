/*
 * Supplies ShortcutsViewModel lazily: nothing is resolved until invoke, which hands the stored
 * arguments to Koin's getStateViewModel.
 */
package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Obtains ShortcutsViewModel through Koin's getStateViewModel, forwarding fragment, qualifier, state, owner
 * and parameters as given.
 */
class ShortcutsViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: BundleDefinition, private val owner: ViewModelOwnerDefinition, private val parameters: ParametersDefinition?) : () -> ViewModel {

	/**
	 * The declared type is ViewModel rather than ShortcutsViewModel, so the caller casts; a null
	 * qualifier means the unqualified definition, and null parameters means none are injected.
	 */
	override fun invoke(): ViewModel {
		return fragment.getStateViewModel(qualifier, ShortcutsViewModel::class, state, owner, parameters)
	}

}
