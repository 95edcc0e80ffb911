/*
 * Binds the update-app remote-config provider and repository as Koin factories. The repository's
 * second get() needs a SharedPreferencesProvider bound in another loaded module, since none is
 * bound here.
 */
package com.dranero.android.beesdatasource.datasource.updateapp.di

import com.dranero.android.beesdatasource.datasource.updateapp.UpdateAppRepository
import com.dranero.android.beesdatasource.datasource.updateapp.UpdateAppRepositoryImpl
import com.dranero.android.beesdatasource.datasource.updateapp.provider.firebaseremoteconfig.UpdateAppFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.updateapp.provider.firebaseremoteconfig.UpdateAppFirebaseRemoteConfigProviderImpl
import org.koin.dsl.module

object UpdateAppDataSourceDI {
    val module = module {
        factory<UpdateAppFirebaseRemoteConfigProvider> { UpdateAppFirebaseRemoteConfigProviderImpl(get()) }
        factory<UpdateAppRepository> { UpdateAppRepositoryImpl(get(), get()) }
    }
}
