/*
 * Resolves DtaasOnlyAccountUseCase from the Koin container of the given component on each invoke,
 * with the stored qualifier and parameters; whether the same instance comes back depends on its
 * Koin definition.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.dranero.android.beeshome.usecases.DtaasOnlyAccountUseCase

class DtaasOnlyAccountUseCaseProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> DtaasOnlyAccountUseCase {

	override fun invoke(): DtaasOnlyAccountUseCase {
		return callbacks.getKoin().get(DtaasOnlyAccountUseCase::class, qualifier, parameters)
	}

}
