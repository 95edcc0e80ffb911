/*
 * Resolves the Navigator from Koin's root scope with the optional qualifier and parameters, so any
 * scope tied to the component itself is not consulted.
 */
package com.dranero.account_info.ui.personal_information

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.dranero.account_info.navigation.Navigator

internal class PersonalInfoNavigatorProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Navigator> {
	/**
	 * The root scope is reached through the scope registry, which Koin marks as internal API.
	 */
	@OptIn(KoinInternalApi::class)
	override fun invoke(): Navigator {
		return callbacks.getKoin().scopeRegistry.rootScope.get(
				Navigator::class,
				qualifier,
				parameters
		)
	}
}
