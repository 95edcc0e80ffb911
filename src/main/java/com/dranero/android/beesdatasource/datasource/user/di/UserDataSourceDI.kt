/*
 * Registers the user data-source bindings in a Koin module, so that consumers get the provider and
 * repositories through their interfaces.
 */
package com.dranero.android.beesdatasource.datasource.user.di

import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProviderImpl
import com.dranero.android.beesdatasource.datasource.user.repository.IdentitySegmentInterface
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepositoryImpl
import org.koin.dsl.module

object UserDataSourceDI {

    val module = module {
        // A factory builds a new UserDatabaseProviderImpl on every request and fills its argument
        // with get() from the matching binding.
        factory<UserDatabaseProvider> { UserDatabaseProviderImpl(get()) }
        factory<UserRepository> {
            UserRepositoryImpl(
                get()
            )
        }
        // Resolving IdentitySegmentInterface builds its own UserRepositoryImpl rather than reusing
        // the one given out for UserRepository, because factory bindings are never shared.
        factory<IdentitySegmentInterface> {
            UserRepositoryImpl(
                get()
            )
        }
    }

}
