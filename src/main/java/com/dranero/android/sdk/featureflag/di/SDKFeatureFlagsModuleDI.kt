package com.dranero.android.sdk.featureflag.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.FeatureFlagClient
import unnamed.FeatureFlagProvider
import unnamed.SdkFeatureFlags

object SDKFeatureFlagsModuleDI {

    val module: Module = module {
        // One flag manager for the app; its sources are added at start (SdkFeatureFlagsManager).
        single { SdkFeatureFlags(androidContext(), getOrNull<Boolean>(named("isDebug"))) }
        single<FeatureFlagProvider> { get<SdkFeatureFlags>() }
        // The experiment client that the browse commons' experiment use cases decide variations with.
        single<FeatureFlagClient> { get<SdkFeatureFlags>() }
    }

    val modules: List<Module> = listOf(module)
}
