package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.RouterViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.nz2

internal object RouterViewModelFactory : Function2<Scope, nz2, RouterViewModel> {
    /**
     * Builds RouterViewModel with only the configuration use case, resolved from the scope by
     * type.
     */
    override fun invoke(scope: Scope, it: nz2) = RouterViewModel(
        fetchConfigurationUseCase = scope.get()
    )
}
