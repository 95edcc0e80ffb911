/*
 * Koin module that binds RemoteConfigUpdateRepository to its implementation; get() supplies the
 * SharedPreferencesProvider.
 */
package com.dranero.android.beesdatasource.datasource.remoteconfigupdate.di

import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepository
import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepositoryImpl
import org.koin.dsl.module

object RemoteConfigUpdateDataSourceDI {
    val module = module {
        factory<RemoteConfigUpdateRepository> { RemoteConfigUpdateRepositoryImpl(get()) }
    }
}
