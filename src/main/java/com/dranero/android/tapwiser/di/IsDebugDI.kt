package com.dranero.android.tapwiser.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

object IsDebugDI {

    internal val isDebugModule = module {
        // Always false; callers must resolve it with the named("isDebug") qualifier.
        single(qualifier = named("isDebug")) { false }
    }
}
