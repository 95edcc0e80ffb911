/*
 * Registers the coupons feature's Koin bindings and appends the account hub module to them. The
 * view model, URL provider, analytics and auth provider all resolve their dependencies from this
 * one list.
 */
package com.dranero.android.bees_coupons.di

import com.dranero.android.bees_coupons.analytics.CouponsAnalyticsImpl
import com.dranero.android.bees_coupons.provider.RemoteProvider
import com.dranero.android.bees_coupons.ui.CouponsWebViewViewModel
import com.dranero.android.beesdatasource.datasource.myaccount.di.MyAccountHubDI
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AuthProvider
import unnamed.AuthProviderImpl
import unnamed.CouponsAnalytics
import unnamed.getAppVersionName

object CouponsDI {
    /**
     * Passing override = true lets these definitions replace earlier ones for the same type
     * instead of failing when the modules load.
     */
    var modules: List<Module> = module(override = true) {
        // A factory builds a new analytics wrapper on every injection, while the single below
        // hands every RemoteProvider the same AuthProvider instance.
        factory<CouponsAnalytics> {
            CouponsAnalyticsImpl(get())
        }
        single<AuthProvider> {
            AuthProviderImpl()
        }
        factory {
            // The app version is read from the Android context each time a provider is created; if
            // that yields null, RemoteProvider uses its own fallback.
            RemoteProvider(
                userRepository = get(),
                couponsRepository = get(),
                beesConfigurationRepository = get(),
                sdkLogsDI = get(),
                sdkFeatureFlagsDI = get(),
                sdkAnalyticsDI = get(),
                authProvider = get(),
                appVersion = androidContext().getAppVersionName()
            )
        }
        // Both view model arguments are resolved by type, either from the bindings above or from
        // the added modules.
        viewModel {
            CouponsWebViewViewModel(
                get(),
                get()
            )
        }
    } + MyAccountHubDI.module
}
