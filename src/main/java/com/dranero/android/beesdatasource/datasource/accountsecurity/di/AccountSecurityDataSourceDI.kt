/*
 * Registers the account security providers and repositories in a Koin module. Each binding maps an
 * interface to its implementation and resolves the single constructor argument with get(). Those
 * dependencies must therefore be defined in some loaded module.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.di

import com.dranero.android.beesdatasource.datasource.accountsecurity.provider.AccountSecurityFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountsecurity.provider.AccountSecurityFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.accountsecurity.provider.AccountSecuritySharedPrefsProvider
import com.dranero.android.beesdatasource.datasource.accountsecurity.provider.AccountSecuritySharedPrefsProviderImpl
import com.dranero.android.beesdatasource.datasource.accountsecurity.repository.AccountSecurityRepository
import com.dranero.android.beesdatasource.datasource.accountsecurity.repository.AccountSecurityRepositoryImpl
import com.dranero.android.beesdatasource.datasource.accountsecurity.repository.AccountSecuritySharedPrefsRepository
import com.dranero.android.beesdatasource.datasource.accountsecurity.repository.AccountSecuritySharedPrefsRepositoryImpl
import org.koin.dsl.module

object AccountSecurityDataSourceDI {
    val module = module {
        // factory builds a new instance on every request rather than sharing one, so no state
        // carries over between injections.
        factory<AccountSecurityFirebaseRemoteConfigProvider> { AccountSecurityFirebaseRemoteConfigProviderImpl( get() ) }
        factory<AccountSecuritySharedPrefsProvider> { AccountSecuritySharedPrefsProviderImpl( get() ) }
        // Each get() infers its type from the constructor parameter; a missing definition fails
        // only when this binding is first requested.
        factory<AccountSecurityRepository> { AccountSecurityRepositoryImpl( get() ) }
        factory<AccountSecuritySharedPrefsRepository> { AccountSecuritySharedPrefsRepositoryImpl( get() ) }
    }
}
