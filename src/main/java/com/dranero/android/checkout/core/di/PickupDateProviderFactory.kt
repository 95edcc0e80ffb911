package com.dranero.android.checkout.core.di

import com.dranero.android.beesdatasource.datasource.checkout.repository.PickupDatesRepository
import com.dranero.android.checkout.data.provider.PickupDateProvider
import org.koin.core.scope.Scope
import unnamed.PickupDateDataProvider
import org.koin.core.parameter.ParametersHolder

internal object PickupDateProviderFactory: Function2<Scope, ParametersHolder, PickupDateDataProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PickupDateDataProvider {
        // The repository comes from the scope; callers see the result only through the
        // PickupDateDataProvider type.
        return PickupDateProvider(scope.get<PickupDatesRepository>())
    }
}
