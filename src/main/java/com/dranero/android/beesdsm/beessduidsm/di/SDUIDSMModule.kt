/*
 * Declares the Koin bindings for the two screen use cases and the token manager, resolving most of
 * their dependencies from the Koin graph.
 */
package com.dranero.android.beesdsm.beessduidsm.di

import com.dranero.android.beesdsm.beessduidsm.domain.ComposeComponentUseCase
import com.dranero.android.beesdsm.beessduidsm.domain.ComposeComponentUseCaseImpl
import com.dranero.android.beesdsm.beessduidsm.domain.ScreenPartialUpdateUseCase
import com.dranero.android.beesdsm.beessduidsm.domain.ScreenPartialUpdateUseCaseImpl
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.brisafen.sdk.renderui.data.partialupdate.PartialUpdateEventManager
import org.koin.dsl.module

object SDUIDSMModule {
    val modules = module {
        factory<ComposeComponentUseCase> {
            ComposeComponentUseCaseImpl(
                renderUIUseCase = get(),
                componentFactory = get()
            )
        }
        // single keeps one TokenManager for the Koin context, and Koin resolves its two arguments
        // by the types of its constructor parameters.
        single {
            TokenManager(
                get(),
                get()
            )
        }
        factory<ScreenPartialUpdateUseCase> {
            // The PartialUpdateEventManager object is passed directly instead of looked up, so
            // every use case built here posts to that one instance.
            ScreenPartialUpdateUseCaseImpl(PartialUpdateEventManager)
        }
    }
}
