/*
 * Registers LogoutRepository with Koin as a factory, so each injection builds a new
 * LogoutRepositoryImpl.
 */
package com.dranero.android.beesdatasource.datasource.logout.di

import com.dranero.android.beesdatasource.datasource.logout.repository.LogoutRepository
import com.dranero.android.beesdatasource.datasource.logout.repository.LogoutRepositoryImpl

import org.koin.core.module.Module
import org.koin.dsl.module

object LogoutDataSourceDI {
    val module: Module = module {
        factory<LogoutRepository> {
            LogoutRepositoryImpl(
                get(), get(), get(), get(), get(), get()
            )
        }
    }
}
