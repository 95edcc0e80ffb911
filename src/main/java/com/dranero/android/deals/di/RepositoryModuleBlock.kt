/*
 * Binds TruckRepository as a factory, creating a new repository for each resolution.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.data.core.TruckRepository
import org.koin.core.module.Module

internal val RepositoryModuleBlock: Module.() -> Unit = {
    factory<TruckRepository>(definition = TruckRepositoryFactory)
}
