/*
 * Declares the location module's only definition: LocationRepository as a Koin factory, built on
 * each injection by LocationDataSourceDIRepositoryFactory.
 */
package com.dranero.android.beesdatasource.datasource.location.di

import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepository
import org.koin.core.module.Module

internal object LocationDataSourceDIModuleDefinition: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<LocationRepository> {
            LocationDataSourceDIRepositoryFactory(this, it)
        }
    }
}
