/*
 * Koin module that creates a new SortFilterRepositoryImpl on each injection of
 * SortFilterRepository, its Firebase provider resolved by type.
 */
package com.dranero.android.beesdatasource.datasource.shopex.di

import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepositoryImpl
import org.koin.dsl.module

object SortFilterDataSourceDI {
    val module = module {
        factory<SortFilterRepository> { SortFilterRepositoryImpl(firebaseProvider = get()) }
    }
}
