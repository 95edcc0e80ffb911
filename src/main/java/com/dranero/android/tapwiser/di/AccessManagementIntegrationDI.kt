/*
 * Combines the access-management library's Koin module with bindings that build a new Startable
 * integration and a new CountryUseCase on each injection, the latter from three dependencies
 * resolved by type.
 */
package com.dranero.android.tapwiser.di

import com.dranero.android.accessmanagement.iam.business.country.CountryUseCase
import com.dranero.android.accessmanagement.iam.core.AccessManagementDI
import org.koin.dsl.module
import unnamed.CountryUseCaseImpl
import unnamed.Startable
import unnamed.TapwiserAccessManagementIntegration

object AccessManagementIntegrationDI {
    val modules = AccessManagementDI.module + module {
        factory<Startable> { TapwiserAccessManagementIntegration(context = get()) }
        factory<CountryUseCase> { CountryUseCaseImpl(
            get(),
            get(),
            get()
        )}
    }
}
