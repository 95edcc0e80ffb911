/*
 * Koin factory that creates RouterViewModel with the configuration use case resolved from the
 * scope.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.RouterViewModel
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RouterViewModelFactory : Function2<Scope, ParametersHolder, RouterViewModel> {
    /**
     * Call-site parameters in it are unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = RouterViewModel(
        configurationUseCase = scope.get()
    )
}
