package com.dranero.android.tapwiser.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

object IsDebugDI {

    internal val isDebugModule = module {
        // Whether this is a debug build: the build's setting app.debug, false (release) unless set;
        // callers must resolve it with the named("isDebug") qualifier.
        single(qualifier = named("isDebug")) { System.getProperty("app.debug") == "true" }
    }
}
