/*
 * Binds DynamicFiltersRepository in Koin to a new DynamicFiltersRepositoryImpl on each request,
 * with its search repository and browse remote config resolved by type.
 */
package com.dranero.android.beesdatasource.datasource.dynamicFilters.di

import com.dranero.android.beesdatasource.datasource.dynamicFilters.repository.DynamicFiltersRepository
import com.dranero.android.beesdatasource.datasource.dynamicFilters.repository.DynamicFiltersRepositoryImpl
import org.koin.dsl.module

object DynamicFiltersDataSourceDI {
    val module = module {
        factory<DynamicFiltersRepository> { DynamicFiltersRepositoryImpl(get(), get()) }
    }
}
