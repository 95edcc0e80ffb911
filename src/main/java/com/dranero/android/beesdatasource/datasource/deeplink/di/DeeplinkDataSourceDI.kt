/*
 * Registers the deeplink repository in Koin, so each request builds a new DeeplinkRepositoryImpl
 * from one dependency that Koin resolves.
 */
package com.dranero.android.beesdatasource.datasource.deeplink.di

import com.dranero.android.beesdatasource.datasource.deeplink.DeeplinkRepository
import com.dranero.android.beesdatasource.datasource.deeplink.DeeplinkRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object DeeplinkDataSourceDI {
    val module: Module = module {
        factory<DeeplinkRepository> { DeeplinkRepositoryImpl(get()) }
    }
}
