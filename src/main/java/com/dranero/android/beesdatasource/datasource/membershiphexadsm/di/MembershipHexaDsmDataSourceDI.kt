/*
 * Registers the HEXA membership provider and repository with Koin as factories, so each injection
 * builds a fresh instance. Each constructor argument is resolved with get() from whatever the
 * loaded Koin modules register, and fails at injection time when nothing matching is bound.
 */
package com.dranero.android.beesdatasource.datasource.membershiphexadsm.di

import com.dranero.android.beesdatasource.datasource.membershiphexadsm.provider.MembershipHexaDsmFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.provider.MembershipHexaDsmFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.repository.MembershipHexaDsmRepository
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.repository.MembershipHexaDsmRepositoryImpl
import org.koin.dsl.module

object MembershipHexaDsmDataSourceDI {
    val module = module {
        factory<MembershipHexaDsmFirebaseRemoteConfigProvider> { MembershipHexaDsmFirebaseRemoteConfigProviderImpl(get()) }
        factory<MembershipHexaDsmRepository> { MembershipHexaDsmRepositoryImpl(get()) }
    }
}
