/*
 * Supplies Koin with a DealsMessagingViewModel built from the DealsMessagesBuilder bound in the
 * resolving scope.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.productdetails.DealsMessagingViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DealsMessagesBuilder
import org.koin.core.parameter.ParametersHolder

internal object DealsMessagingViewModelDefinition : Lambda<DealsMessagingViewModel>(2), Function2<Scope, ParametersHolder, DealsMessagingViewModel> {
    /**
     * The explicit type argument fixes the lookup, and call-site parameters are ignored.
     */
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): DealsMessagingViewModel =
        DealsMessagingViewModel(scope.get<DealsMessagesBuilder>())
}
