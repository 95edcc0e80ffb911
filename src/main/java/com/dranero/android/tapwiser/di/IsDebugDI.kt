package com.dranero.android.tapwiser.di

import com.dranero.android.tapwiser.BuildConfig
import org.koin.core.qualifier.named
import org.koin.dsl.module

object IsDebugDI {

    internal val isDebugModule = module {
        // Whether this is a debug build: BuildConfig's DEBUG, or the build's setting app.debug (false
        // unless set); callers must resolve it with the named("isDebug") qualifier.
        single(qualifier = named("isDebug")) { BuildConfig.DEBUG || System.getProperty("app.debug") == "true" }
    }
}
