/*
 * Builds TruckRepository from two dependencies whose types are inferred from the constructor
 * parameters.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.data.core.TruckRepository
import org.koin.core.definition.Definition

internal val TruckRepositoryFactory: Definition<TruckRepository> = {
    TruckRepository(
        cartRepository = get(),
        analyticsDataMapper = get()
    )
}
