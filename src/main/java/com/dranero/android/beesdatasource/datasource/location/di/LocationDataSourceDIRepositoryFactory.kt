/*
 * Creates the LocationRepository that the location module hands out, backed by a
 * LocationRepositoryImpl over the SharedPreferencesProvider found in the resolving scope.
 */
package com.dranero.android.beesdatasource.datasource.location.di

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepository
import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationDataSourceDIRepositoryFactory : Function2<Scope, ParametersHolder, LocationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepository {
        // The provider must be registered in another module, and because this is a factory, each
        // injection builds a new repository around it.
        return LocationRepositoryImpl(scope.get<SharedPreferencesProvider>())
    }
}
