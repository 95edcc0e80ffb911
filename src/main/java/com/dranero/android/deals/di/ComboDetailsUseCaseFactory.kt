/*
 * Builds a ComboDetailsUseCase for Koin from seven collaborators in the current scope. Each get
 * call names its type explicitly, so the type argument, not the parameter name, picks the binding
 * for each argument. A missing binding fails when the use case is requested.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.combodetails.domain.ComboDetailsUseCase
import org.koin.core.definition.Definition
import unnamed.BrowseFlags
import unnamed.ComboCartStore
import unnamed.ComboInventoryRepository
import unnamed.DealsRepository
import unnamed.ProductTracker
import unnamed.PromotionAnalyticsMapper

internal val ComboDetailsUseCaseFactory: Definition<ComboDetailsUseCase> = {
    ComboDetailsUseCase(
        browseFlags = get<BrowseFlags>(),
        truckRepository = get<TruckRepository>(),
        promoFusionRepository = get<DealsRepository>(),
        promoFusionRepositoryV3 = get<ComboInventoryRepository>(),
        segmentExecutor = get<ProductTracker>(),
        comboPropsMapper = get<ComboCartStore>(),
        analyticsDataMapper = get<PromotionAnalyticsMapper>()
    )
}
