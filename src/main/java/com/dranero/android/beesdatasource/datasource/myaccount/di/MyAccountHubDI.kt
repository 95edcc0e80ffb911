/*
 * Declares the Koin bindings for the My Account hub, wiring the repository to its remote-config
 * provider and that provider to the shared FirebaseRemoteConfigProvider. Both are factories, so
 * each resolution builds new instances, including a fresh provider for every repository.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.di

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.myaccount.provider.MyAccountHubFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.myaccount.provider.MyAccountHubFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.myaccount.repository.MyAccountHubRepository
import com.dranero.android.beesdatasource.datasource.myaccount.repository.MyAccountHubRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

public object MyAccountHubDI {
  public val module: Module = module {
    factory<MyAccountHubRepository> {
      // The two nulls pass no qualifier and no parameters, so the default unqualified binding is
      // resolved.
      MyAccountHubRepositoryImpl(firebaseRemoteConfigProvider = get<MyAccountHubFirebaseRemoteConfigProvider>(null, null))
    }

    factory<MyAccountHubFirebaseRemoteConfigProvider> {
      // FirebaseRemoteConfigProvider must be bound in some loaded Koin module, or this lookup
      // fails when the factory runs.
      MyAccountHubFirebaseRemoteConfigProviderImpl(
          firebaseProvider = get<FirebaseRemoteConfigProvider>(null, null))
    }
  }
}
