/*
 * Koin module for the redirect button. The concrete classes are registered without interfaces, so
 * consumers inject them by class.
 */
package com.dranero.android.beesdatasource.datasource.redirectbutton.di

import com.dranero.android.beesdatasource.datasource.redirectbutton.provider.RedirectButtonFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.redirectbutton.repository.RedirectButtonRepository
import org.koin.dsl.module

object RedirectButtonDataSourceDI {
    val module = module {
        factory { RedirectButtonFirebaseRemoteConfigProvider(get()) }
        // get() here resolves the provider factory above.
        factory { RedirectButtonRepository(get()) }
    }
}
