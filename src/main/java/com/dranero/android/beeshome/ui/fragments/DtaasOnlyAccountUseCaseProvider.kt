package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.beeshome.usecases.DtaasOnlyAccountUseCase
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Resolves DtaasOnlyAccountUseCase from the root Koin scope on every call, passing through the
 * qualifier and parameters without change.
 */
class DtaasOnlyAccountUseCaseProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> DtaasOnlyAccountUseCase {

	override fun invoke(): DtaasOnlyAccountUseCase {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(DtaasOnlyAccountUseCase::class, qualifier, parameters)
	}

}
