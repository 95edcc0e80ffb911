/*
 * Resolves PersonalInfoViewModel through Koin as a state view model of the fragment, so saved
 * state can be passed to it, while the owner function decides which store keeps the instance.
 */
package com.dranero.account_info.ui.personal_information

import androidx.fragment.app.Fragment
import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PersonalInfoViewModelProvider(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val state: Function0<Bundle>?,
	private val owner: Function0<ViewModelOwner>,
	private val parameters: Function0<ParametersHolder>?
) : Function0<PersonalInfoViewModel> {
	override fun invoke(): PersonalInfoViewModel {
		// When no state function is given, Koin's emptyState is used instead.
		return fragment.getStateViewModel(
				qualifier = qualifier,
				state = state ?: emptyState(),
				owner = owner,
				clazz = PersonalInfoViewModel::class,
				parameters = parameters
		)
	}
}
