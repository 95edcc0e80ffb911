/*
 * Creates DiscountTableViewModel for Koin from four dependencies resolved from the calling scope.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.deals.features.details.deals.discount.table.DiscountTableViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CheckSteppedDiscountPriceUseCase
import org.koin.core.parameter.ParametersHolder
import unnamed.DiscountTableMapper
import unnamed.TruckMapper

internal object DiscountTableViewModelDefinition : Lambda<DiscountTableViewModel>(2), Function2<Scope, ParametersHolder, DiscountTableViewModel> {
    /**
     * Types come from the constructor's parameter positions. Call-site parameters in
     * instanceContext are ignored, and a missing binding makes get() throw during this call.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): DiscountTableViewModel =
        DiscountTableViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
