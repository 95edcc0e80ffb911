/*
 * Creates a GetSignedUrlUseCase whose ssoInterface is resolved from the Koin scope by type;
 * resolution fails if no definition is registered.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val GetSignedUrlUseCaseFactory: (Scope, ParametersHolder) -> GetSignedUrlUseCase = { scope,
    _,
    ->
    GetSignedUrlUseCase(
        ssoInterface = scope.get()
    )
}
