package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.productdetails.DealsMessagingViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DealsMessagesBuilder
import unnamed.InstanceContext

/**
 * Definition for DealsMessagingViewModel. Its single dependency, DealsMessagesBuilder, must be
 * bound in the scope or resolution throws.
 */
internal object DealsMessagingViewModelDefinition : Lambda<DealsMessagingViewModel>(2), Function2<Scope, InstanceContext, DealsMessagingViewModel> {
    override fun invoke(scope: Scope, instanceContext: InstanceContext): DealsMessagingViewModel =
        DealsMessagingViewModel(scope.get<DealsMessagesBuilder>())
}
